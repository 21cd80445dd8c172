/*
 * Saves one page of parts batches from a ULF response and updates paging state the caller keeps
 * across repeated calls through the Ref holders. Each call adds the page size to the running
 * count, inserts the rows, decides whether to request again and picks the next timestamp in epoch
 * seconds.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun TimeULFRepositoryImpl.handleBatchesResponse(
    response: ULFResponse<PartsBatchEntity>,
    repository: TimeULFRepositoryImpl,
    recordsSize: Ref.IntRef,
    callAgain: Ref.BooleanRef,
    timeStamp: Ref.LongRef,
    lastSyncTime: SyncTimeEntity
) {
    recordsSize.element += response.data.size
    repository.inventoryDAO.insertAllBatches(response.data)
    
    // Only a flag of exactly 1 asks for another page; any other value ends paging.
    callAgain.element = response.hasMoreRecords == 1
    // While more pages remain, continue from the server's latest update time; otherwise use now (seconds)
    val effectiveTimestamp = if (response.hasMoreRecords == 1 && response.maxLastUpdatedAt != null && response.maxLastUpdatedAt!! > 0) {
        response.maxLastUpdatedAt ?: (System.currentTimeMillis() / 1000)
    } else {
        System.currentTimeMillis() / 1000
    }
    timeStamp.element = effectiveTimestamp
    // An empty page leaves the stored sync time unchanged, though timeStamp still moves.
    if (response.data.isNotEmpty()) {
        lastSyncTime.lastUpdatedTime = timeStamp.element
        repository.syncDAO.updateTime(lastSyncTime)
    }
    Log.d("ULF_COUNT_BATCHES", recordsSize.element.toString())
}
