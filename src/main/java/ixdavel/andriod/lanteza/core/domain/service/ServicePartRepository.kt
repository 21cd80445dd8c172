/*
 * Declares the contract for service part details: pushing part records to the server for one
 * parent record, and reconciling consumed parts when service tasks change. The two
 * handleServicePartsDetail overloads differ only in the owner they take, a ServiceEntity or a
 * WorkOrderEntity, and both receive the current task infos plus the removed tasks.
 */
package ixdavel.andriod.lanteza.core.domain.service

import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

interface ServicePartRepository {
    /**
     * The parent is identified by table name and record id, so the same call can serve different
     * owning tables.
     */
    suspend fun sendServicePartDetailToServer(
        token: String,
        parentTableName: String,
        parentRecordId: String
    ): SyncResult

    suspend fun handleServicePartsDetail(
        serviceEntity: ServiceEntity,
        serviceTaskInfos: List<ServiceTaskInfo>,
        removedTasks: List<ServiceTaskDetailEntity>
    ): List<PartConsumedEntity>

    suspend fun handleServicePartsDetail(
        workOrderEntity: WorkOrderEntity,
        serviceTaskInfos: List<ServiceTaskInfo>,
        removedTasks: List<ServiceTaskDetailEntity>
    ): List<PartConsumedEntity>
}
