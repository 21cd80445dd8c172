/*
 * Declares the contract for service task detail records: sending them to the server and
 * reconciling a list of task detail entities against either a service or a work order. Each
 * reconcile overload returns a Pair of two entity lists.
 */
package ixdavel.andriod.lanteza.core.domain.service

import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

interface ServiceTaskDetailRepository {
    /**
     * serviceId and workOrderId are both nullable, so a caller may pass the id of either owner.
     */
    suspend fun sendServiceTaskDetailToServer(
        token: String,
        serviceId: String?,
        workOrderId: String?
    ): SyncResult

    suspend fun handleServiceTaskDetails(
        serviceEntity: ServiceEntity,
        serviceTaskDetailEntities: List<ServiceTaskDetailEntity>
    ): Pair<List<ServiceTaskDetailEntity>, List<ServiceTaskDetailEntity>>

    suspend fun handleServiceTaskDetails(
        workOrderEntity: WorkOrderEntity,
        serviceTaskDetailEntities: List<ServiceTaskDetailEntity>
    ): Pair<List<ServiceTaskDetailEntity>, List<ServiceTaskDetailEntity>>
}
