/*
 * Serves pages of issue list items to the PagingSourceHelper base and decides on each call which
 * scope to query, using the filter list given at construction. getEntities reads the search text
 * and sort order from the filters. It then calls GetPageIssueUseCase with a vehicle, a group or no
 * scope, and passes limit and offset through unchanged. getEntitiesFromServer starts the date
 * worker for issues unless a group filter is present. The filter list is read on every call and is
 * not modified here.
 */
package ixdavel.andriod.lanteza.core.domain.issue

import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.IssueSortFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueListItem
import ixdavel.andriod.lanteza.core.domain.issue.usecase.GetPageIssueUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class IssuePagingSource(
    private val getPageIssueUseCase: GetPageIssueUseCase,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase,
    private val pagingFilters: List<PagingFilter>,
) : PagingSourceHelper() {

    override suspend fun getEntities(
        limit: Int,
        offset: Int
    ): List<IssueListItem> {
        // Only the presence of each filter is checked here, and the branch that needs a filter
        // fetches the object again.
        val isVehicleFilterApplied = pagingFilters.any { it.isVehicleFilter() }
        val isGroupListFilterApplied = pagingFilters.any { it.isGroupFilter() }
        // With no search filter the query falls back to an empty string, which is still passed to
        // every getPage call.
        val searchQueryFilter = pagingFilters.firstOrNull { it.isSearchQueryFilter() } as SearchQueryFilter?
        val searchQuery = searchQueryFilter?.searchQuery ?: ""

        // When no sort filter is given, a default-constructed IssueSortFilter is used, so the use
        // case always receives a sort.
        val issueSortFilter = ((pagingFilters.firstOrNull {it.isIssueSortFilter()} as IssueSortFilter?)
            ?: IssueSortFilter())
        // A vehicle filter takes precedence over a group filter
        return if ((isVehicleFilterApplied && isGroupListFilterApplied) || isVehicleFilterApplied) {
            // This branch runs whenever a vehicle filter exists, with or without a group filter,
            // and only the first vehicle filter is used.
            val vehicleFilter = pagingFilters.firstOrNull { it.isVehicleFilter() } as VehicleFilter
            getPageIssueUseCase.invoke(
                limit = limit,
                offset = offset,
                issueSortFilter = issueSortFilter,
                vehicleListItem = vehicleFilter.vehicleListItem,
                searchQuery = searchQuery
            )
        } else if (isGroupListFilterApplied) {
            // Reached only with a group filter and no vehicle filter, and again only the first
            // group filter counts.
            val groupFilter = pagingFilters.firstOrNull { it.isGroupFilter() } as GroupFilter
            getPageIssueUseCase.invoke(
                limit = limit,
                offset = offset,
                issueSortFilter = issueSortFilter,
                groupListItem = groupFilter.groupListItem,
                searchQuery = searchQuery
            )
        } else
            getPageIssueUseCase.invoke(
                limit = limit,
                offset = offset,
                issueSortFilter = issueSortFilter,
                searchQuery = searchQuery
            )
    }

    /**
     * Any group filter skips the worker, even alongside a vehicle filter, so a vehicle-plus-group
     * list pages by vehicle but does not start the sync.
     */
    override suspend fun getEntitiesFromServer() {
        // No server sync while a group filter is applied
        if (pagingFilters.any { it.isGroupFilter() })
            return
        executeDateULFWorkerUseCase.invoke(
            scrollingTable = "ISSUES"
        )
    }

}
