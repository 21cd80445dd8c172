/*
 * Adds a work order by passing the item straight to the repository's addRecord in a suspending
 * call and returning that call's result unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder.usecase

import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

class AddWorkOrderUseCase(private val workOrderRepository: WorkOrderRepository) {

    suspend operator fun invoke(workOrderItem: WorkOrderItem) =
        workOrderRepository.addRecord(workOrderItem)

}
