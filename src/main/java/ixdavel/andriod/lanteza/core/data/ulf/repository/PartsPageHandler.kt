/*
 * Consumes parts one page at a time and steers the next request. Caller-owned refs carry the
 * running record count, whether another page should be fetched, and the timestamp to resume from.
 * When a page has parts, that timestamp is also saved as lastUpdatedTime through syncDAO.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Updates the in-memory counters, inserts the parts, advances [callAgain] / [timeStamp] /
 * [lastSyncTime], and keeps the latest `hasMoreRecords` flag on that caller-owned [callAgain] ref.
 */
internal class PartsPageHandler(
    private val recordsSize: Ref.IntRef,
    private val repository: DateULFRepositoryImpl,
    private val callAgain: Ref.BooleanRef,
    private val timeStamp: Ref.LongRef,
    private val lastSyncTime: SyncTimeEntity
) : suspend (ULFResponse<PartsEntity>) -> Unit {

    override suspend fun invoke(partsResponse: ULFResponse<PartsEntity>) {
        recordsSize.element += partsResponse.data.size
        repository.inventoryDAO.insertAllParts(partsResponse.data)
        callAgain.element = partsResponse.hasMoreRecords == 1
        val maxLastUpdatedAt = partsResponse.maxLastUpdatedAt
        // The server's maxLastUpdatedAt is used only while more records remain and only if it is
        // positive. Otherwise the current time in epoch seconds is used, so hasMoreRecords 0 with
        // a maxLastUpdatedAt of 1700 still gives the current time.
        timeStamp.element = if (partsResponse.hasMoreRecords == 1 && maxLastUpdatedAt != null && maxLastUpdatedAt > 0) {
            maxLastUpdatedAt
        } else {
            System.currentTimeMillis() / 1000
        }
        if (partsResponse.data.isNotEmpty()) {
            lastSyncTime.lastUpdatedTime = timeStamp.element
            repository.syncDAO.updateTime(lastSyncTime)
        }
        Log.d("ULF_COUNT_PARTS", recordsSize.element.toString())
    }
}
