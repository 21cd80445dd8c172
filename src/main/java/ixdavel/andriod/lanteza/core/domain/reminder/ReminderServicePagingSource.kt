/*
 * Builds pages of service reminder list items for PagingSourceHelper by reading a fixed filter
 * list and calling GetPageReminderServiceUseCase with the requested limit and offset. On each
 * getEntities call it derives the search text and sort, then chooses the vehicle, group or
 * unfiltered overload of the use case. The filter list does not change after construction, so all
 * pages share one set of criteria.
 */
package ixdavel.andriod.lanteza.core.domain.reminder

import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceListItem
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetPageReminderServiceUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class ReminderServicePagingSource (
    private val getPageReminderServiceUseCase: GetPageReminderServiceUseCase,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase,
    private val pagingFilters: List<PagingFilter>

): PagingSourceHelper() {

    override suspend fun getEntities(limit: Int, offset: Int): List<ReminderServiceListItem> {

        val isVehicleFilterApplied = pagingFilters.any { filter -> filter.isVehicleFilter() }
        val isGroupFilterApplied = pagingFilters.any { filter -> filter.isGroupFilter() }
        // Only the first search and first sort filter found are used; without them the query is an
        // empty string and the sort is a default ReminderSortFilter.
        val searchQuery = pagingFilters.find { filter -> filter.isSearchQueryFilter() } as SearchQueryFilter?
        val searchQueryToApply = searchQuery?.searchQuery ?: ""
        val sortCriteria = pagingFilters.find { filter -> filter.isReminderSortFilter() } as ReminderSortFilter? ?: ReminderSortFilter()

        // Since the first condition equals isVehicleFilterApplied, vehicle takes priority and the
        // group branch runs only without one. Example: [GroupFilter, ReminderSortFilter] with no
        // search goes to the group branch with an empty query and that sort.
        return when{
            (isVehicleFilterApplied && isGroupFilterApplied) || isVehicleFilterApplied -> {
                val vehicleFilter = pagingFilters.find { filter -> filter is VehicleFilter
                } as VehicleFilter
                getPageReminderServiceUseCase(limit =limit, offset = offset, remindersSort = sortCriteria, vehicleListItem = vehicleFilter.vehicleListItem, searchQuery = searchQueryToApply)
            }

            isGroupFilterApplied -> {
                // The non-null cast expects the filter that made isGroupFilter() true to be a
                // GroupFilter instance.
                val groupFilter = pagingFilters.find { filter -> filter is GroupFilter
                } as GroupFilter
                getPageReminderServiceUseCase(limit =limit, offset = offset, remindersSort = sortCriteria, groupListItem = groupFilter.groupListItem, searchQuery = searchQueryToApply)
            }
            else -> getPageReminderServiceUseCase(limit =limit, offset = offset, remindersSort = sortCriteria, searchQuery = searchQueryToApply)
        }

    }

    override suspend fun getEntitiesFromServer() {
    }
}
