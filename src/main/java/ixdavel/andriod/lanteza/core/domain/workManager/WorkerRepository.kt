/*
 * Declares how background workers are started, stopped, checked and observed. The two ULF starters
 * suspend and return a Boolean, while the sync, file and trip starters return nothing. Progress is
 * read from Flows of ULFStatus or SyncResult.
 */
package ixdavel.andriod.lanteza.core.domain.workManager

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFStatus

interface WorkerRepository {
    suspend fun executeTimeULFWorker(executeRequired : Boolean, forceRefresh : Boolean = false) : Boolean
    /**
     * scrollingTable is nullable here and defaults to an empty string, but the date use case
     * always passes a non-null String.
     */
    suspend fun executeDateULFWorker(isLogin : Boolean = false, invalidate : Boolean = false, scrollingTable : String? = "") : Boolean
    fun executeSyncWorker()
    fun executeFileWorker()
    fun executeTripTrackWorker()
    fun stopTripWorker()
    fun isTimeWorkerInQueueOrRunning(): Boolean
    fun isDateWorkerInQueueOrRunning(): Boolean
    fun isSyncWorkerInQueueOrRunning(): Boolean
    fun observeTimeULFWorker(): Flow<ULFStatus>
    fun observeDateULFWorker(): Flow<ULFStatus>
    fun observeSyncWorker(): Flow<SyncResult>

    companion object {
        // Each worker kind has its own id, and the five values 2000 to 2004 do not overlap.
        const val TIME_ULF_NOTIFICATION_ID = 2001
        const val DATE_ULF_NOTIFICATION_ID = 2000
        const val TRIP_NOTIFICATION_ID = 2004
        const val FILE_NOTIFICATION_ID = 2002
        const val SYNC_NOTIFICATION_ID = 2003
    }
}
