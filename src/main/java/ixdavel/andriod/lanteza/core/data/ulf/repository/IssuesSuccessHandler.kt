/*
 * Handles one page of issues. It adds the page size to a shared count, inserts the issues through
 * the issue DAO, and writes the continue flag and the resume timestamp into Refs shared with the
 * caller. It also saves the sync time when the page had rows.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

class IssuesSuccessHandler(
    private val recordssize: Ref.IntRef,
    private val repository: TimeULFRepositoryImpl,
    private val timeStamp: Ref.LongRef,
    private val callAgain: Ref.BooleanRef,
    private val lastSyncTime: SyncTimeEntity
) {
    suspend operator fun invoke(body: ULFResponse<IssueEntity>) {
        recordssize.element += body.data.size
        repository.issueDAO.insertAll(body.data)
        timeStamp.element = System.currentTimeMillis() / 1000
        callAgain.element = body.hasMoreRecords == 1
        // Resume from the server's last update time while more pages remain, otherwise from now
        val lastTimeStamp =
            if (body.hasMoreRecords == 1 && body.maxLastUpdatedAt != null)
                // A zero or negative value falls back to the current epoch seconds, just like a
                // null.
                if (body.maxLastUpdatedAt > 0) body.maxLastUpdatedAt
                else System.currentTimeMillis() / 1000
            else System.currentTimeMillis() / 1000
        timeStamp.element = lastTimeStamp
        // An empty page leaves the stored sync time untouched, so the next run starts from the
        // last saved point.
        if (body.data.isNotEmpty()) {
            lastSyncTime.lastUpdatedTime = timeStamp.element
            repository.syncDAO.updateTime(lastSyncTime)
        }
        Log.d("ULF_COUNT_ISSUE", "$recordssize")
    }
}
