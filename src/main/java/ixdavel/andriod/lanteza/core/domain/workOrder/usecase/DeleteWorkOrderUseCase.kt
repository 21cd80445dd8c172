/*
 * Deletes a work order through the repository's deleteRecord, passing the item and both flags in
 * the same order and returning the result, with no checks here.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder.usecase

import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

class DeleteWorkOrderUseCase (private val workOrderRepository: WorkOrderRepository) {

    suspend operator fun invoke(workOrderItem: WorkOrderItem, makeVehicleActive : Boolean, deleteServiceRecord : Boolean) =
        workOrderRepository.deleteRecord(workOrderItem,makeVehicleActive, deleteServiceRecord)

}
