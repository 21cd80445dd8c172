package ixdavel.andriod.lanteza.core.domain.weldeTra

import ixdavel.andriod.lanteza.core.common.pagingHelper.BelveTraSortFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.UserFilter
import ixdavel.andriod.lanteza.core.domain.weldeTra.model.BelveTraListItem
import ixdavel.andriod.lanteza.core.domain.weldeTra.usecase.GetPageBelveTraUseCase

class BelveTraPagingSource(
    private val getPageBelveTraUseCase: GetPageBelveTraUseCase,
    private val pagingFilters: List<PagingFilter>,
): PagingSourceHelper() {

    override suspend fun getEntitiesFromServer() {
    }

    /**
     * Filters are optional. With no search filter the query is "", and with no sort filter a
     * default BelveTraSortFilter is used.
     */
    override suspend fun getEntities(limit: Int, offset: Int): List<BelveTraListItem> {
        val hasUserFilter = pagingFilters.any { it.isUserFilter() }
        val searchQuery =
            (pagingFilters.firstOrNull { it.isSearchQueryFilter() } as SearchQueryFilter?)?.searchQuery ?: ""
        val sortFilter = (pagingFilters.firstOrNull { it.isBelveTraSortFilter() } as BelveTraSortFilter?)
            ?: BelveTraSortFilter()
        // Only the first UserFilter is used. isUserFilter must be true only on UserFilter
        // instances; otherwise the lookup yields null and the cast throws.
        return if (hasUserFilter) {
            val userFilter = pagingFilters.firstOrNull { it is UserFilter }
            getPageBelveTraUseCase(limit, offset, sortFilter,searchQuery, (userFilter as UserFilter).userListItem)
        } else getPageBelveTraUseCase(limit, offset, sortFilter,searchQuery)
    }

}
