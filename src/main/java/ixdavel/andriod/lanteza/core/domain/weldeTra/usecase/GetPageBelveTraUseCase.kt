package ixdavel.andriod.lanteza.core.domain.weldeTra.usecase

import ixdavel.andriod.lanteza.core.common.pagingHelper.BelveTraSortFilter
import ixdavel.andriod.lanteza.core.domain.weldeTra.WeldeTraRepository
import ixdavel.andriod.lanteza.core.domain.weldeTra.model.BelveTraListItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

class GetPageBelveTraUseCase(
    private val weldeTraRepository: WeldeTraRepository
) {
    /**
     * Passes paging, sort and search straight through, with no user filter.
     */
    suspend operator fun invoke(limit : Int, offset: Int, sortFilter: BelveTraSortFilter, searchQuery : String) : List<BelveTraListItem> {
        return weldeTraRepository.getPageBelveTra(limit, offset, sortFilter, searchQuery)
    }

    /**
     * Filters by userListItem. The repository takes the user before searchQuery, the reverse of
     * this signature's order, so keep arguments aligned when editing.
     */
    suspend operator fun invoke(limit : Int, offset: Int, sortFilter: BelveTraSortFilter, searchQuery : String, userListItem : UserListItem) : List<BelveTraListItem> {
        return weldeTraRepository.getPageBelveTra(limit, offset, sortFilter, userListItem, searchQuery)
    }
}
