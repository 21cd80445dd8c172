/*
 * Persists one page of work-order sync data: it bumps a shared record counter, writes consumed
 * parts, task details and work orders through the repository's DAOs, and for a non-empty page
 * saves its earliest createDate as minDate. The counter and SyncTimeEntity live across calls, so
 * totals build up over pages.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti3
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity

class WorkOrdersBatchHandler(private val repo: DateULFRepositoryImpl, private val recordsSize: Ref.IntRef, private val lastSyncTime: SyncTimeEntity) {
    suspend fun handle(multi: ULFResponseMulti3<WorkOrderEntity, ServiceTaskDetailEntity, PartConsumedEntity>) {
        // Counts only main work-order rows, not detail rows; the IntRef lets the caller read the
        // running total.
        recordsSize.element += multi.data.size
        
        repo.partConsumedDAO.apply {
            updateAll(multi.detailsData2)
        }
        
        repo.serviceTaskDetailDAO.apply {
            insertAll(multi.detailsData)
        }
        
        repo.workOrderDAO.apply {
            insertAll(multi.data)
        }
        
        // Store the oldest work order create date of this batch
        if (multi.data.isNotEmpty()) {
            // minOf throws on an empty list, hence the guard; minDate is overwritten each page
            // rather than compared with the previous value.
            lastSyncTime.minDate = multi.data.minOf { it.createDate }
            repo.syncDAO.updateTime(lastSyncTime)
        }
        
        Log.d("ULF_COUNT_WORK_ORDER", recordsSize.element.toString())
    }
}
