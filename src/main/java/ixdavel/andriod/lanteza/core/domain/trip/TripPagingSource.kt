/*
 * Loads one page of trips for a paging helper, choosing the query from the active filters, and
 * starts a server refresh unless a group filter is present.
 */
package ixdavel.andriod.lanteza.core.domain.trip

import ixdavel.andriod.lanteza.core.common.pagingHelper.GroupFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingSourceHelper
import ixdavel.andriod.lanteza.core.common.pagingHelper.TripStatusFilter
import ixdavel.andriod.lanteza.core.common.pagingHelper.VehicleFilter
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetPageTripUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class TripPagingSource(
    private val getPageTripUseCase: GetPageTripUseCase,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase,
    private val pagingFilters: List<PagingFilter>
): PagingSourceHelper() {

    /**
     * A vehicle filter wins over a group filter. For example, filters [group g, status [2]] lead
     * to getPageTripUseCase(limit, offset, g, [2]).
     */
    override suspend fun getEntities(limit: Int, offset: Int) : Any?{

        val isVehicle = pagingFilters.any { it.isVehicleFilter() }

        val isGroup = pagingFilters.any { it.isGroupFilter() }

        val statusFilter = pagingFilters.firstOrNull { it.isTripStatusFilter() } as? TripStatusFilter

        // Every branch passes statusList, so without a status filter all three default codes are
        // queried.
        val statusList = statusFilter?.tripStatus ?: listOf(1,2,3)

        if(isVehicle){

            val vehicleFilter: VehicleFilter? = pagingFilters.firstOrNull { it is VehicleFilter } as VehicleFilter

            return getPageTripUseCase(limit, offset, vehicleFilter!!.vehicleListItem, statusList)
        } else if (isGroup) {

            val groupFilter: GroupFilter? = pagingFilters.firstOrNull { it is GroupFilter } as GroupFilter

            return getPageTripUseCase(limit, offset, groupFilter!!.groupListItem, statusList)

        }

        // Neither a vehicle nor a group filter is present, so only limit, offset and statuses
        // reach the query.
        return getPageTripUseCase(limit, offset, statusList)

    }

    override suspend fun getEntitiesFromServer(){

        // Group-filtered lists return without starting the worker; all others run it with false,
        // false and "TRIPS".
        val isGroup = pagingFilters.any { it.isGroupFilter() }

        if (isGroup) {
            return
        }

        executeDateULFWorkerUseCase(false, false, "TRIPS")
    }

}
