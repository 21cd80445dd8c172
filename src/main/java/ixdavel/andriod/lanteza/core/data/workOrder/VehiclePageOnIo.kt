/*
 * Runs the single-vehicle work order page query on the IO dispatcher, keeping the DAO work off the
 * calling thread. Every argument, including the vehicle item, is forwarded unchanged.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.common.pagingHelper.WorkOrderSortFilter
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem

internal suspend fun WorkOrderRepositoryImpl.getVehiclePageOnIo(
    workOrderSortFilter: WorkOrderSortFilter,
    limit: Int,
    offset: Int,
    vehicleListItem: VehicleListItem,
    searchQuery: String
): List<WorkOrderListItem> = withContext(Dispatchers.IO) {

    getVehiclePageQuery(workOrderSortFilter, limit, offset, vehicleListItem, searchQuery)
}
