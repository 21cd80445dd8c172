package ixdavel.andriod.lanteza.core.domain.documentRenewal

import ixdavel.andriod.lanteza.core.common.pagingHelper.DocumentRenewalSortFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.UserFilter
import ixdavel.andriod.lanteza.core.domain.documentRenewal.model.DocumentRenewalListItem
import ixdavel.andriod.lanteza.core.domain.documentRenewal.usecase.GetPageDocumentRenewalUseCase

class DocumentRenewalPagingSource(
    private val getPageDocumentRenewalUseCase: GetPageDocumentRenewalUseCase,
    private val pagingFilters: List<PagingFilter>,
): PagingSourceHelper() {

    override suspend fun getEntitiesFromServer() {
    }

    /**
     * Filters are optional. With no search filter the query is "", and with no sort filter a
     * default DocumentRenewalSortFilter is used.
     */
    override suspend fun getEntities(limit: Int, offset: Int): List<DocumentRenewalListItem> {
        val hasUserFilter = pagingFilters.any { it.isUserFilter() }
        val searchQuery =
            (pagingFilters.firstOrNull { it.isSearchQueryFilter() } as SearchQueryFilter?)?.searchQuery ?: ""
        val sortFilter = (pagingFilters.firstOrNull { it.isDocumentRenewalSortFilter() } as DocumentRenewalSortFilter?)
            ?: DocumentRenewalSortFilter()
        // Only the first UserFilter is used. isUserFilter must be true only on UserFilter
        // instances; otherwise the lookup yields null and the cast throws.
        return if (hasUserFilter) {
            val userFilter = pagingFilters.firstOrNull { it is UserFilter }
            getPageDocumentRenewalUseCase(limit, offset, sortFilter,searchQuery, (userFilter as UserFilter).userListItem)
        } else getPageDocumentRenewalUseCase(limit, offset, sortFilter,searchQuery)
    }

}
