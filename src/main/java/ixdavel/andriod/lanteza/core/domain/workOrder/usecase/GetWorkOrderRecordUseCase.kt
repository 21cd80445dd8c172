/*
 * Loads one work order by id from the repository and returns it as a non-null item.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder.usecase

import ixdavel.andriod.lanteza.core.domain.workOrder.WorkOrderRepository
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem

class GetWorkOrderRecordUseCase (private val workOrderRepository: WorkOrderRepository) {

    suspend operator fun invoke(workOrderId: String): WorkOrderItem {
        // A null result throws NullPointerException here, so callers must pass an id that exists.
        return workOrderRepository.getRecord(workOrderId)!!
    }

}
