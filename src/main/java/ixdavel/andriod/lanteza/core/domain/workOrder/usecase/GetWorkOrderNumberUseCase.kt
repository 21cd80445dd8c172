/*
 * Fetches a work order number string from the repository and returns it unchanged in a suspending
 * call.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder.usecase

import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository

class GetWorkOrderNumberUseCase (private val workOrderRepository: WorkOrderRepository) {

    suspend operator fun invoke(): String {
        return workOrderRepository.getWorkOrderNumber()
    }

}
