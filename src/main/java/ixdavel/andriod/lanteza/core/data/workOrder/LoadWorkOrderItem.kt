/*
 * Builds a full work order item from its stored record, the service tasks that record references,
 * and a page of users, all read through the repository in that order.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
import ixdavel.andriod.lanteza.core.domain.workOrder.model.toWorkOrderItem

suspend fun CoroutineScope.loadWorkOrderItem(repository: WorkOrderRepositoryImpl, workOrderId: String): WorkOrderItem{
    val workOrder = repository.workOrderDAO.getRecord(workOrderId = workOrderId)

    // Service tasks are fetched by the IDs listed in the record's service task details.
    val serviceTask = repository.serviceTaskDAO.getAllInTaskIds(workOrder.serviceTaskDetails.map { it.serviceTaskDetails.serviceTaskId })
    val allUsers = repository.getPageUserUseCase(10000, 0)
    return workOrder.toWorkOrderItem(serviceTasks=serviceTask, allUsers=allUsers)
}
