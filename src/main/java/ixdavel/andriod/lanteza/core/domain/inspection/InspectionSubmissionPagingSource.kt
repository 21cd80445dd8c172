package ixdavel.andriod.lanteza.core.domain.inspection

import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchQueryFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionListItem
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetPageInspectionSubmissionUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class InspectionSubmissionPagingSource (
    private val getPageInspectionSubmissionUseCase: GetPageInspectionSubmissionUseCase,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase,
    private val pagingFilters: List<PagingFilter>,
) : PagingSourceHelper() {
    /**
     * Same filter resolution as the schedule source, but no sort is applied.
     */
    override suspend fun getEntities(limit: Int, offset: Int): List<InspectionSubmissionListItem> {
        val shouldApplyVehicleFilter = pagingFilters.any {
            it.isVehicleFilter()
        }
        val shouldApplyUserGroupFilter = pagingFilters.any {
            it.isGroupFilter()
        }
        val searchString = pagingFilters.find {
            it.isSearchQueryFilter()
        } as SearchQueryFilter?
        var searchQuery = ""
        searchString?.let {
            // A null query becomes "", so searchString is never null.
            searchQuery = it.searchQuery ?: ""
        }
        // A vehicle filter takes precedence over a group filter
        return if ((shouldApplyVehicleFilter && shouldApplyUserGroupFilter) || shouldApplyVehicleFilter) {
            val vehicleFilter = pagingFilters.find { it is VehicleFilter } as VehicleFilter
            getPageInspectionSubmissionUseCase.invoke(
                limit = limit,
                offset = offset,
                searchQuery = searchQuery,
                vehicleListItem = vehicleFilter.vehicleListItem,
            )
        } else if (shouldApplyUserGroupFilter) {
            // Assumes isGroupFilter() matches only GroupFilter instances, otherwise this cast
            // throws.
            val groupFilter = pagingFilters.find { it is GroupFilter } as GroupFilter
            getPageInspectionSubmissionUseCase.invoke(
                limit = limit,
                offset = offset,
                searchQuery = searchQuery,
                groupListItem = groupFilter.groupListItem,
            )
        } else {
            getPageInspectionSubmissionUseCase.invoke(
                limit = limit,
                offset = offset,
                searchQuery = searchQuery,
            )
        }
    }

    override suspend fun getEntitiesFromServer() {
        // The server fetch runs only when no filter at all is set. Any search, vehicle or group
        // filter keeps this list local, which is stricter than the schedule source.
        if(pagingFilters.isEmpty()){
            executeDateULFWorkerUseCase.invoke(
                scrollingTable = "INSPECTIONS",
            )
        }
    }
}
