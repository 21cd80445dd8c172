/*
 * Fetches one page of work order list items from the repository. The three invoke overloads differ
 * only in an extra VehicleListItem or GroupListItem argument, and each forwards to the matching
 * getPage overload.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder.usecase

import ixdavel.andriod.lanteza.core.common.pagingHelper.WorkOrderSortFilter
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderListItem

class GetPageWorkOrderUseCase (private val workOrderRepository: WorkOrderRepository) {

    /**
     * limit and offset go through unchecked; with limit 20, offset 40 skips two earlier pages of
     * 20.
     */
    suspend operator fun invoke(limit: Int, offset: Int, workOrderSortFilter: WorkOrderSortFilter, searchQuery : String): List<WorkOrderListItem> {
        return workOrderRepository.getPage(limit,offset,workOrderSortFilter, searchQuery)
    }

    /**
     * Kotlin picks this overload by the type of the fourth argument, a VehicleListItem.
     */
    suspend operator fun invoke(limit: Int, offset: Int, workOrderSortFilter: WorkOrderSortFilter, vehicleListItem: VehicleListItem, searchQuery : String): List<WorkOrderListItem> {
        return workOrderRepository.getPage(limit,offset,workOrderSortFilter,vehicleListItem, searchQuery)
    }

    /**
     * Chosen when the fourth argument is a GroupListItem; sort filter and search query are
     * forwarded the same way.
     */
    suspend operator fun invoke(limit: Int, offset: Int, workOrderSortFilter: WorkOrderSortFilter, groupListItem: GroupListItem, searchQuery : String): List<WorkOrderListItem> {
        return workOrderRepository.getPage(limit,offset,workOrderSortFilter,groupListItem, searchQuery)
    }
}
