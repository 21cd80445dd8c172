/*
 * Returns the repository's base URL through a single suspending call and adds nothing of its own.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder.usecase

import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository

class GetWorkOrderBaseUrlUseCase (private val workOrderRepository: WorkOrderRepository) {

    suspend operator fun invoke() =
         workOrderRepository.getBaseUrl()
}
