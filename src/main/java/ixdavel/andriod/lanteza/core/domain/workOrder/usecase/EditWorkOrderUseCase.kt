/*
 * Sends an edited work order to the repository's editRecord in a suspending call and returns its
 * result unchanged; nothing is validated here.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder.usecase

import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

class EditWorkOrderUseCase (private val workOrderRepository: WorkOrderRepository) {

    suspend operator fun invoke(workOrderItem: WorkOrderItem,) =
        workOrderRepository.editRecord(workOrderItem)

}
