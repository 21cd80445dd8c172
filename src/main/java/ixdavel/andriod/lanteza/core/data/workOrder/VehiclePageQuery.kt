/*
 * Loads one page of work orders for a single vehicle. The sort code and direction come from the
 * filter as in getPageQuery, but it calls DAO overloads that also take a list of vehicle ids.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import ixdavel.andriod.lanteza.core.common.pagingHelper.WorkOrderSortFilter
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.toListItems

internal suspend fun WorkOrderRepositoryImpl.getVehiclePageQuery(
    workOrderSortFilter: WorkOrderSortFilter,
    limit: Int,
    offset: Int,
    vehicleListItem: VehicleListItem,
    searchQuery: String
): List<WorkOrderListItem> {

    // sort code passed to the DAO: 1 when sorting by date, otherwise 2
    val sortBy: Int =
        if (workOrderSortFilter.sortByDate) 1 else 2

    // The DAO takes a list of ids, but only this vehicle's id is put in, so the list always holds
    // exactly one element.
    val vehIds = listOf(vehicleListItem.vehId)

    // isDesc picks the DAO method. For example, sortByDate true with isDesc false calls
    // getListItemsAsc with sortBy 1 and the one-id list.
    return if (workOrderSortFilter.isDesc)
            workOrderDAO.getListItemsDesc(
                limit,
                offset,
                workOrderSortFilter.workOrderStatus,
                sortBy,
                vehIds, searchQuery
            ).toListItems()
    else
            workOrderDAO.getListItemsAsc(
                limit,
                offset,
                workOrderSortFilter.workOrderStatus,
                sortBy, vehIds, searchQuery
            )
                .toListItems()
}
