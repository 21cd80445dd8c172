/*
 * Consumes issues one page at a time. The caller-owned IntRef adds up the record count across
 * pages, and the issues are inserted through issueDAO. When a page has issues, its earliest
 * reportedDate is saved as minDate in the shared SyncTimeEntity.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Updates the in-memory [recordsSize] count, inserts the issues, and stores the earliest reported
 * date from the latest response batch.
 */
internal class IssuesPageHandler(
    private val recordsSize: Ref.IntRef,
    private val repository: DateULFRepositoryImpl,
    private val lastSyncTime: SyncTimeEntity
) : suspend (ULFResponse<IssueEntity>) -> Unit {

    override suspend fun invoke(issuesResponse: ULFResponse<IssueEntity>) {
        recordsSize.element += issuesResponse.data.size
        repository.issueDAO.insertAll(issuesResponse.data)
        // Empty pages are skipped because minOf throws on an empty list, and each non-empty page
        // replaces minDate with its own minimum.
        if (issuesResponse.data.isNotEmpty()) {
            lastSyncTime.minDate = issuesResponse.data.minOf { it.reportedDate }
            repository.syncDAO.updateTime(lastSyncTime)
        }
        Log.d("ULF_COUNT_ISSUE", recordsSize.element.toString())
    }
}
