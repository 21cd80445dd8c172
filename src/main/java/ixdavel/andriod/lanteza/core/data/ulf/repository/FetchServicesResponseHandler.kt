/*
 * Saves one fetched page of services together with its task details and consumed parts. Only the
 * services add to the running count shared through an IntRef. The sync marker then takes the
 * page's earliest serviceDate as its minimum date.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti3
import kotlin.jvm.internal.Ref

internal suspend fun fetchServicesResponseHandler(
    multi: ULFResponseMulti3<ServiceEntity, ServiceTaskDetailEntity, PartConsumedEntity>,
    recordsSize: Ref.IntRef,
    repository: DateULFRepositoryImpl,
    lastSyncTime: SyncTimeEntity
) {
    // Only main service rows are counted; the detail lists are not.
    recordsSize.element += multi.data.size
    // Consumed parts go through updateAll, while the other two lists go through insertAll.
    repository.partConsumedDAO.updateAll(multi.detailsData2)
    repository.serviceTaskDetailDAO.insertAll(multi.detailsData)
    repository.serviceDAO.insertAll(multi.data)

    // The guard is needed because minOf throws on an empty list.
    if (multi.data.isNotEmpty()) {
        lastSyncTime.minDate =
            multi.data.minOf { it.serviceDate }
        repository.syncDAO.updateTime(lastSyncTime)
    }
    Log.d("ULF_COUNT_SERVICE", recordsSize.element.toString())
}
