/*
 * Applies one page of a work-order sync reply to the local database. It reports back through the
 * caller's Ref holders: the running record count, whether to request another page, and the
 * timestamp to resume from. Consumed parts are updated first, then task details and work orders
 * are inserted.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti3
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity

/**
 * Processes a work-orders sync response: updates consumed parts, upserts service task
 * details and work orders, tracks counters, and advances the sync timestamp.
 */
internal suspend fun TimeULFRepositoryImpl.handleWorkOrdersResponse(
    multiResponse: ULFResponseMulti3<WorkOrderEntity, ServiceTaskDetailEntity, PartConsumedEntity>,
    recordsSize: Ref.IntRef,
    timeStamp: Ref.LongRef,
    callAgain: Ref.BooleanRef,
    lastSyncTime: SyncTimeEntity
) {
    // Only work orders are counted; task details and consumed parts add nothing to the total.
    recordsSize.element += multiResponse.data.size

    partConsumedDAO.updateAll(multiResponse.detailsData2)
    serviceTaskDetailDAO.insertAll(multiResponse.detailsData)
    workOrderDAO.insertAll(multiResponse.data)

    timeStamp.element = System.currentTimeMillis() / 1000
    callAgain.element = multiResponse.hasMoreRecords == 1
    // The server's max update time is used only while more pages remain and it is positive. For
    // example, hasMoreRecords 1 with 500 gives 500; anything else gives the current epoch seconds.
    timeStamp.element =
        if (multiResponse.hasMoreRecords == 1 && (multiResponse.maxLastUpdatedAt ?: 0L) > 0L) {
            multiResponse.maxLastUpdatedAt ?: (System.currentTimeMillis() / 1000L)
        } else {
            System.currentTimeMillis() / 1000L
        }
    // An empty page leaves the stored sync time unchanged.
    if (multiResponse.data.isNotEmpty()) {
        lastSyncTime.lastUpdatedTime = timeStamp.element
        syncDAO.updateTime(lastSyncTime)
    }

    Log.d("ULF_COUNT_WORK_ORDER", "${recordsSize.element}")
}
