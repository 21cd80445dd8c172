/*
 * Loads pages of inspection schedule list items for a paging helper by reading the filter list on
 * each page request and routing to the matching use-case overload. Filters are looked up by kind
 * in pagingFilters: search query, reminder sort, vehicle and group. An empty search and a new
 * ReminderSortFilter are used when those are absent. getEntities serves the page itself, while
 * getEntitiesFromServer starts a date-based worker for the INSPECTION_SCHEDULE table unless a
 * group filter is present.
 */
package ixdavel.andriod.lanteza.core.domain.inspection

import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleListItem
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetPageInspectionScheduleUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

/**
 * pagingFilters is fixed at construction, so a changed filter needs a new paging source.
 */
class InspectionSchedulePagingSource (
    private val getPageInspectionScheduleUseCase: GetPageInspectionScheduleUseCase,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase,
    private val pagingFilters: List<PagingFilter>,
) : PagingSourceHelper() {

    override suspend fun getEntities(limit: Int, offset: Int): List<InspectionScheduleListItem> {
        val shouldApplyVehicleFilter = pagingFilters.any {
            it.isVehicleFilter()
        }
        val shouldApplyUserGroupFilter = pagingFilters.any {
            it.isGroupFilter()
        }
        // The cast is nullable, so a list with no search filter yields null rather than throwing;
        // a present filter whose searchQuery is null also ends as the empty string.
        val searchString = pagingFilters.find {
            it.isSearchQueryFilter()
        } as SearchQueryFilter?
        var searchQuery = ""
        searchString?.let {
            searchQuery = it.searchQuery ?: ""
        }
        var remindersSort = pagingFilters.find {
            it.isReminderSortFilter()
        } as ReminderSortFilter?
        if (remindersSort == null) {
            // Falls back to a default-constructed sort so every use-case call below gets a
            // non-null sort.
            remindersSort = ReminderSortFilter()
        }
        // A vehicle filter takes precedence over a group filter
        return if ((shouldApplyVehicleFilter && shouldApplyUserGroupFilter) || shouldApplyVehicleFilter) {
            // The non-null cast relies on isVehicleFilter() matching an actual VehicleFilter
            // instance; if none is found, find returns null and the cast throws.
            val vehicleFilter = pagingFilters.find { it is VehicleFilter } as VehicleFilter
            getPageInspectionScheduleUseCase.invoke(
                limit,
                offset,
                remindersSort,
                searchQuery,
                vehicleFilter.vehicleListItem,
            )
        } else if (shouldApplyUserGroupFilter) {
            val groupFilter = pagingFilters.find { it is GroupFilter } as GroupFilter
            // The group item is passed by name so it binds to the group parameter, which the
            // positional vehicle call above does not reach.
            getPageInspectionScheduleUseCase.invoke(
                limit,
                offset,
                remindersSort,
                searchQuery,
                groupListItem = groupFilter.groupListItem,
            )
        } else {
            // With neither filter present, only limit, offset, sort and search reach the use case.
            getPageInspectionScheduleUseCase.invoke(
                limit = limit,
                offset = offset,
                remindersSort = remindersSort,
                searchQuery = searchQuery,
            )
        }
    }

    override suspend fun getEntitiesFromServer() {
        val shouldApplyUserGroupFilter = pagingFilters.any {
            it.isGroupFilter()
        }
        // Group-filtered lists return at once without a server refresh and keep only the data
        // already held.
        if(shouldApplyUserGroupFilter){
            return
        }
        // Passes INSPECTION_SCHEDULE as the scrolling table; vehicle, search and sort filters play
        // no part in this call.
        executeDateULFWorkerUseCase.invoke(
            scrollingTable = "INSPECTION_SCHEDULE",
        )
    }
}
