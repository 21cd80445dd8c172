package ixdavel.andriod.lanteza.core.domain.weldeTra

import ixdavel.andriod.lanteza.core.common.pagingHelper.BelveTraSortFilter
import ixdavel.andriod.lanteza.core.domain.weldeTra.model.BelveTraListItem
import ixdavel.andriod.lanteza.core.domain.weldeTra.model.BelveTraUserOrganisationRef
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

/**
 * Pages are addressed by limit and offset; both page queries take the same sort and search inputs.
 */
interface WeldeTraRepository {
    suspend fun getPageBelveTra(
        limit: Int,
        offset: Int,
        sortFilter: BelveTraSortFilter,
        searchQuery :String
    ):List<BelveTraListItem>

    /**
     * Same as the other page query, but restricted to the given user.
     */
    suspend fun getPageBelveTra(
        limit: Int,
        offset: Int,
        sortFilter: BelveTraSortFilter,
        userListItem: UserListItem,
        searchQuery: String
    ):List<BelveTraListItem>
    suspend fun getOverdueDocumentsRenewal():List<BelveTraUserOrganisationRef>

    companion object{
        const val TAG = "WeldeTraRepository"
    }

}
