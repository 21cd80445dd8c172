package ixdavel.andriod.lanteza.core.domain.documentRenewal.usecase

import ixdavel.andriod.lanteza.core.common.pagingHelper.DocumentRenewalSortFilter
import ixdavel.andriod.lanteza.core.domain.documentRenewal.DocumentRenewalsRepository
import ixdavel.andriod.lanteza.core.domain.documentRenewal.model.DocumentRenewalListItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

class GetPageDocumentRenewalUseCase(
    private val documentRenewalsRepository: DocumentRenewalsRepository
) {
    /**
     * Passes paging, sort and search straight through, with no user filter.
     */
    suspend operator fun invoke(limit : Int, offset: Int, sortFilter: DocumentRenewalSortFilter, searchQuery : String) : List<DocumentRenewalListItem> {
        return documentRenewalsRepository.getPageDocumentRenewal(limit, offset, sortFilter, searchQuery)
    }

    /**
     * Filters by userListItem. The repository takes the user before searchQuery, the reverse of
     * this signature's order, so keep arguments aligned when editing.
     */
    suspend operator fun invoke(limit : Int, offset: Int, sortFilter: DocumentRenewalSortFilter, searchQuery : String, userListItem : UserListItem) : List<DocumentRenewalListItem> {
        return documentRenewalsRepository.getPageDocumentRenewal(limit, offset, sortFilter, userListItem, searchQuery)
    }
}
