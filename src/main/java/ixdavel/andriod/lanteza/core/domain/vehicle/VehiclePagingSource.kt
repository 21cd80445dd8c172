/*
 * Loads vehicle pages for PagingSourceHelper by turning the filter list into one of four
 * GetPageVehicleUseCase calls. The helper calls getEntities with each limit and offset. The fixed
 * vehicleActiveType list and a status list go into every call, while the presence of a name filter
 * and of a group filter decides which overload runs. getEntitiesFromServer does nothing here, so
 * pages come only from the use case.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle

import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.SearchVehicleNameFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleStatusFilter
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetPageVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

class VehiclePagingSource (
    private val getPageVehicleUseCase: GetPageVehicleUseCase,
    private val pagingFilters: List<PagingFilter>,
    private val vehicleActiveType: List<VehicleActiveType>
) : PagingSourceHelper() {
    override suspend fun getEntitiesFromServer() {
        //NOOP
    }

    override suspend fun getEntities(
        limit: Int,
        offset: Int
    ): List<VehicleListItem> {
        // Only the first filter of each kind is used, so later duplicates of the same kind have no
        // effect.
        val isSearchNameFilterPresent = pagingFilters.any { it.isSearchVehicleNameFilter() }
        val isGroupFilterPresent = pagingFilters.any { it.isGroupFilter() }

        // Falls back to all statuses when no usable status filter is set
        val statusList = (pagingFilters.firstOrNull { it.isVehicleStatusFilter() } as? VehicleStatusFilter)?.vehicleStatus
            ?: listOf(0,1,2)

        // Cases are checked from most to least specific: name and group, name only, group only,
        // then neither. For example, a name filter "van" plus a group g with no status filter
        // calls the use case with "van", g and statuses 0, 1, 2.
        if (isSearchNameFilterPresent && isGroupFilterPresent) {
            val vehicleName = (pagingFilters.firstOrNull { it.isSearchVehicleNameFilter() } as SearchVehicleNameFilter).vehicleName
            val group =  pagingFilters.firstOrNull { it.isGroupFilter() } as GroupFilter
            return getPageVehicleUseCase(limit,offset,vehicleActiveType,vehicleName,group.groupListItem, statusList)
        }

        if (isSearchNameFilterPresent) {
            val vehicleName = pagingFilters.firstOrNull { it.isSearchVehicleNameFilter() } as SearchVehicleNameFilter
            return getPageVehicleUseCase(limit,offset,vehicleActiveType,vehicleName.vehicleName, statusList)
        }

        if (isGroupFilterPresent) {
            val group = pagingFilters.firstOrNull { it.isGroupFilter() } as GroupFilter
            return getPageVehicleUseCase(limit,offset,vehicleActiveType,"", group.groupListItem, statusList)
        }

        return getPageVehicleUseCase(limit,offset,vehicleActiveType, statusList)
    }
}
