/*
 * Stores one page of fill-ups from a ULF response and advances paging state the caller reads back
 * from the Ref holders. The running count grows by the page size, the rows are inserted, and the
 * next timestamp in epoch seconds comes from the server or the clock.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun TimeULFRepositoryImpl.handleFillUpResponse(
    response: ULFResponse<FillUpEntity>,
    repository: TimeULFRepositoryImpl,
    recordsSize: Ref.IntRef,
    callAgain: Ref.BooleanRef,
    timeStamp: Ref.LongRef,
    lastSyncTime: SyncTimeEntity
) {
    recordsSize.element += response.data.size
    repository.fillUpDAO.insertAll(response.data)
    timeStamp.element = (System.currentTimeMillis() / 1000)
    // Only a flag equal to 1 triggers another request; other values stop paging.
    callAgain.element = response.hasMoreRecords == 1
    // While more pages remain, continue from the server's latest update time; otherwise use now (seconds)
    val effectiveTimestamp = if (response.hasMoreRecords == 1 && response.maxLastUpdatedAt != null && response.maxLastUpdatedAt!! > 0) {
        // For example, hasMoreRecords 1 with maxLastUpdatedAt 1500 yields 1500; hasMoreRecords 0
        // yields the current seconds.
        response.maxLastUpdatedAt ?: (System.currentTimeMillis() / 1000)
    } else {
        System.currentTimeMillis() / 1000
    }
    timeStamp.element = effectiveTimestamp
    // An empty page skips the sync-time write, keeping the previous stored value.
    if (response.data.isNotEmpty()) {
        lastSyncTime.lastUpdatedTime = timeStamp.element
        repository.syncDAO.updateTime(lastSyncTime)
    }
    Log.d("ULF_COUNT_FILLUP", recordsSize.element.toString())
}
