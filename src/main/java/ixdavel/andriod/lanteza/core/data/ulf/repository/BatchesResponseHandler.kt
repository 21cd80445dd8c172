/*
 * Handles one page of parts-batch sync results by storing its records, updating counters held in
 * Ref boxes, and saving a resume timestamp. The Ref fields are shared with whoever built the
 * handler, so the running count, continue flag and timestamp it sets are visible there after each
 * call.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal class BatchesResponseHandler(
    private val recordsSize: Ref.IntRef,
    private val owner: DateULFRepositoryImpl,
    private val callAgain: Ref.BooleanRef,
    private val timeStamp: Ref.LongRef,
    private val lastSyncTime: SyncTimeEntity
) {

    suspend operator fun invoke(response: ULFResponse<PartsBatchEntity>) {

        recordsSize.element += response.data.size
        owner.inventoryDAO.insertAllBatches(response.data)

        // Only a value of exactly 1 asks for another page; any other value stops it.
        callAgain.element = (response.hasMoreRecords == 1)

        // While more pages remain, continue from the server's latest update time; otherwise use now (seconds)
        timeStamp.element = if ((response.hasMoreRecords == 1) && (response.maxLastUpdatedAt != null) && (response.maxLastUpdatedAt!! > 0L)) {
            response.maxLastUpdatedAt!!
        } else {
            System.currentTimeMillis() / 1000
        }

        // An empty page leaves the stored sync time unchanged, even though timeStamp was still
        // reset above.
        if (response.data.isNotEmpty()) {
            lastSyncTime.lastUpdatedTime = timeStamp.element
            owner.syncDAO.updateTime(lastSyncTime)
        }

        Log.d("ULF_COUNT_BATCHES", recordsSize.element.toString())
    }
}
