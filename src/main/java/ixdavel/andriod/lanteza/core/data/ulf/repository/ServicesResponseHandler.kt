/*
 * Returns a suspend callback that saves one page of service data and updates sync state shared
 * with the caller through Ref holders. Part-consumed details are updated, and task details and
 * services are inserted, but the count grows by the service rows only. The next timestamp is the
 * server's maxLastUpdatedAt when more pages remain and it is positive, and the current epoch
 * seconds otherwise.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti3

internal fun servicesResponseHandler(
    recordsSize: Ref.IntRef,
    repository: TimeULFRepositoryImpl,
    timeStamp: Ref.LongRef,
    callAgain: Ref.BooleanRef,
    lastSyncTime: SyncTimeEntity
): suspend (ULFResponseMulti3<ServiceEntity, ServiceTaskDetailEntity, PartConsumedEntity>) -> Unit = { response ->
    recordsSize.element += response.data.size
    repository.partConsumedDAO.updateAll(response.detailsData2)
    repository.serviceTaskDetailDAO.insertAll(response.detailsData)
    repository.serviceDAO.insertAll(response.data)
                    timeStamp.element = System.currentTimeMillis() / 1000
                    callAgain.element = response.hasMoreRecords == 1
                    timeStamp.element = if (response.hasMoreRecords == 1 && response.maxLastUpdatedAt != null && response.maxLastUpdatedAt > 0L)
                        response.maxLastUpdatedAt ?: (System.currentTimeMillis() / 1000)
                    else
                        System.currentTimeMillis() / 1000
                    if (response.data.isNotEmpty()) {
                        // The sync time is written only when the page has service rows, so a page
                        // carrying only details leaves it unchanged. For example, maxLastUpdatedAt
                        // 500 with more pages stores 500.
                        lastSyncTime.lastUpdatedTime = timeStamp.element
                        repository.syncDAO.updateTime(lastSyncTime)
                    }
                    Log.d("ULF_COUNT_SERVICE", recordsSize.element.toString())
}
