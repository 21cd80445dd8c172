/*
 * Handles one page of parts. It adds the page size to a shared count, inserts the parts through
 * the inventory DAO, and writes the continue flag and the resume timestamp into Refs shared with
 * the caller. When the page had rows, it saves that timestamp as the sync time.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

class PartsSuccessHandler(
    private val recordssize: Ref.IntRef,
    private val repository: TimeULFRepositoryImpl,
    private val callAgain: Ref.BooleanRef,
    private val timeStamp: Ref.LongRef,
    private val lastSyncTime: SyncTimeEntity
) {
    suspend operator fun invoke(
        body: ULFResponse<PartsEntity>
    ) {
        recordssize.element += body.data.size
        repository.inventoryDAO.insertAllParts(body.data)
        // Any hasMoreRecords value other than 1 stops further requests.
        callAgain.element = body.hasMoreRecords == 1
        // Resume from the server's last update time while more pages remain, otherwise from now
        val lastTimeStamp =
            if (body.hasMoreRecords == 1 && body.maxLastUpdatedAt != null)
                // A non-positive maxLastUpdatedAt gives the current epoch seconds instead.
                if (body.maxLastUpdatedAt > 0) body.maxLastUpdatedAt
                else System.currentTimeMillis() / 1000
            else System.currentTimeMillis() / 1000
        timeStamp.element = lastTimeStamp
        // With an empty page the stored sync time stays as it was.
        if (body.data.isNotEmpty()) {
            lastSyncTime.lastUpdatedTime = timeStamp.element
            repository.syncDAO.updateTime(lastSyncTime)
        }
        Log.d("ULF_COUNT_PARTS", "$recordssize")
    }
}
