/*
 * Groups the status changes on a work order (accept, pause, resume and close), and each one
 * forwards straight to the repository method of the same name.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder.usecase

import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

class UpdateWorkOrderStatusUseCase (private val workOrderRepository: WorkOrderRepository) {

    suspend fun acceptWorkOrder(workOrderItem: WorkOrderItem) =
        workOrderRepository.acceptWorkOrder(workOrderItem)

    /**
     * pauseReason is passed through as given, and an empty reason is not checked here.
     */
    suspend fun pauseWorkOrder(workOrderItem: WorkOrderItem, pauseReason: String) =
        workOrderRepository.pauseWorkOrder(workOrderItem, pauseReason)

    suspend fun resumeWorkOrder(workOrderItem: WorkOrderItem) =
        workOrderRepository.resumeWorkOrder(workOrderItem)

    /**
     * makeVehicleActive is forwarded unchanged, and its effect is left to the repository.
     */
    suspend fun closeWorkOrder(workOrderItem: WorkOrderItem, makeVehicleActive: Boolean) =
        workOrderRepository.closeWorkOrder(workOrderItem, makeVehicleActive)

}
