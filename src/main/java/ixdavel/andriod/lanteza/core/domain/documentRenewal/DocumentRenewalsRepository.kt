package ixdavel.andriod.lanteza.core.domain.documentRenewal

import ixdavel.andriod.lanteza.core.common.pagingHelper.DocumentRenewalSortFilter
import ixdavel.andriod.lanteza.core.domain.documentRenewal.model.DocumentRenewalListItem
import ixdavel.andriod.lanteza.core.domain.documentRenewal.model.DocumentRenewalUserOrganisationRef
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

/**
 * Pages are addressed by limit and offset; both page queries take the same sort and search inputs.
 */
interface DocumentRenewalsRepository {
    suspend fun getPageDocumentRenewal(
        limit: Int,
        offset: Int,
        sortFilter: DocumentRenewalSortFilter,
        searchQuery :String
    ):List<DocumentRenewalListItem>

    /**
     * Same as the other page query, but restricted to the given user.
     */
    suspend fun getPageDocumentRenewal(
        limit: Int,
        offset: Int,
        sortFilter: DocumentRenewalSortFilter,
        userListItem: UserListItem,
        searchQuery: String
    ):List<DocumentRenewalListItem>
    suspend fun getOverdueDocumentsRenewal():List<DocumentRenewalUserOrganisationRef>

    companion object{
        const val TAG = "WeldeTraRepository"
    }

}
