/*
 * Supplies pages of expense reminder list items by turning a filter list into one call of
 * GetPageReminderExpenseUseCase with the given limit and offset. The filters are fixed at
 * construction, so every page uses the same vehicle, group, search and sort choices. The
 * getEntities override resolves them on each call and picks one of three use-case overloads.
 */
package ixdavel.andriod.lanteza.core.domain.reminder

import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseListItem
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.GetPageReminderExpenseUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class ReminderExpensePagingSource(
    private val getPageReminderExpenseUseCase: GetPageReminderExpenseUseCase,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase,
    private val pagingFilters: List<PagingFilter>

): PagingSourceHelper() {

    override suspend fun getEntities(limit: Int, offset: Int): List<ReminderExpenseListItem> {

        val isVehicleFilterApplied = pagingFilters.any { filter -> filter.isVehicleFilter() }
        val isGroupFilterApplied = pagingFilters.any { filter -> filter.isGroupFilter() }
        // find stops at the first hit, so with duplicates only the first search or sort filter
        // counts; a missing search filter becomes an empty query and a missing sort filter a
        // default ReminderSortFilter.
        val searchQuery = pagingFilters.find { filter -> filter.isSearchQueryFilter() } as SearchQueryFilter?
        val searchQueryToApply = searchQuery?.searchQuery ?: ""
        val sortCriteria = pagingFilters.find { filter -> filter.isReminderSortFilter() } as ReminderSortFilter? ?: ReminderSortFilter()

        // The first condition reduces to isVehicleFilterApplied, so a vehicle filter wins over a
        // group one. Example: [GroupFilter, VehicleFilter, SearchQueryFilter "oil"] takes this
        // branch, drops the group and passes "oil" with the default sort.
        return when{
            (isVehicleFilterApplied && isGroupFilterApplied) || isVehicleFilterApplied -> {
                // The non-null cast expects the filter that made isVehicleFilter() true to be a
                // VehicleFilter instance.
                val vehicleFilter = pagingFilters.find { filter -> filter is VehicleFilter
                } as VehicleFilter
                getPageReminderExpenseUseCase(limit =limit, offset = offset, remindersSort = sortCriteria, vehicleListItem = vehicleFilter.vehicleListItem, searchQuery = searchQueryToApply)
            }

            isGroupFilterApplied -> {
                val groupFilter = pagingFilters.find { filter -> filter is GroupFilter
                } as GroupFilter
                getPageReminderExpenseUseCase(limit =limit, offset = offset, remindersSort = sortCriteria, groupListItem = groupFilter.groupListItem, searchQuery = searchQueryToApply)
            }
            else -> getPageReminderExpenseUseCase(limit =limit, offset = offset, remindersSort = sortCriteria, searchQuery = searchQueryToApply)
        }
    }

    override suspend fun getEntitiesFromServer() {
    }

}
