/*
 * Loads one page of work order list items for the vehicles in a group and its subgroups. The sort
 * filter chooses the descending or ascending DAO query, and the rows are then mapped to list
 * items.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.common.pagingHelper.WorkOrderSortFilter
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.toListItems

suspend fun CoroutineScope.loadPageItems(repository: WorkOrderRepositoryImpl, groupListItem: GroupListItem, workOrderSortFilter: WorkOrderSortFilter, limit: Int, offset: Int, searchQuery: String): List<WorkOrderListItem> {
    // The vehicle lookup runs before either query, and only work orders of these vehicle IDs are
    // queried.
    val vehicleIds = repository.getVehiclesInGroupAndSubGroupsUseCase(groupListItem).map{it.vehId}
    return if (workOrderSortFilter.isDesc){
        // sortByDate goes to the DAO as 1 when the filter sorts by date and as 2 otherwise. Limit,
        // offset, status and search text are passed through unchanged.
        repository.workOrderDAO.getListItemsDesc(limit=limit, offset=offset,workOrderStatus = workOrderSortFilter.workOrderStatus, sortByDate  = if (workOrderSortFilter.sortByDate) 1 else 2, vehicleId = vehicleIds, searchQuery = searchQuery).toListItems()
    }
    else{
        repository.workOrderDAO.getListItemsAsc(limit=limit, offset=offset,workOrderStatus = workOrderSortFilter.workOrderStatus, sortByDate  = if (workOrderSortFilter.sortByDate) 1 else 2, vehicleId = vehicleIds, searchQuery = searchQuery).toListItems()
    }
}
