/*
 * Supplies one page of UserListItem values to the shared PagingSourceHelper. It calls either the
 * search-aware or the plain page query on GetPageUserUseCase, depending on the filters passed in.
 */
package ixdavel.andriod.lanteza.core.domain.user

import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetPageUserUseCase
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

class UserPagingSource(
    private val getPageUserUseCase: GetPageUserUseCase,
    private val pagingFilters: List<PagingFilter>
): PagingSourceHelper() {

    override suspend fun getEntities(limit: Int, offset: Int): List<UserListItem> {

        val hasSearchQuery = pagingFilters.any{ it.isSearchQueryFilter() }

        val srQuery = if (hasSearchQuery) {
            // The cast assumes any filter reporting isSearchQueryFilter() is a SearchQueryFilter,
            // and it throws ClassCastException otherwise. When several such filters are present,
            // only the first one's query is used.
            val query = pagingFilters.firstOrNull { it.isSearchQueryFilter() } as SearchQueryFilter
            query.searchQuery
        } else null

        val pageTripDMS = if (hasSearchQuery) {
            getPageUserUseCase.invoke(srQuery!!,limit,offset)
        }else {
            getPageUserUseCase.invoke(limit,offset)
        }

        return pageTripDMS
    }

    override suspend fun getEntitiesFromServer() { }
}
