/*
 * Returns the repository's issue list for a work order id, vehicle id and search query, passing
 * all three through unchanged with no filtering or sorting here.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder.usecase

import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository

class GetIssuesWithVehIdForWorkOrderUseCase (private val workOrderRepository: WorkOrderRepository) {

    suspend operator fun invoke(workOrderId: String, vehId: String, searchQuery: String): List<IssueItem> {
        return workOrderRepository.getIssuesForVehIdWithWorkOrder(workOrderId, vehId, searchQuery)
    }

}
