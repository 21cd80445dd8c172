/*
 * Declares the issue data contract that the domain layer calls: three page queries, a
 * single-record lookup, write operations, a per-record server send and a base URL stream. The page
 * overloads share limit, offset, sort and search text and differ only in scope, so
 * IssuePagingSource can choose one from the filters it holds.
 */
package ixdavel.andriod.lanteza.core.domain.issue

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.common.pagingHelper.IssueSortFilter
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Issue reads page by limit and offset. Writes return a Flow of RepoEvent so callers can follow
 * progress and failure.
 */
interface IssueRepository {

    companion object {
        const val TAG = "IssueRepository"
    }

    /**
     * Unscoped page, which IssuePagingSource uses when neither a vehicle nor a group filter is
     * present.
     */
    suspend fun getPage(
        limit: Int,
        offset: Int,
        issueSortFilter: IssueSortFilter,
        searchQuery: String
    ): List<IssueListItem>

    /**
     * Page limited to one vehicle, and IssuePagingSource passes an empty searchQuery when no text
     * search applies.
     */
    suspend fun getPage(
        limit: Int,
        offset: Int,
        issueSortFilter: IssueSortFilter,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ): List<IssueListItem>

    /**
     * Page limited to one group, used by IssuePagingSource only when no vehicle filter is set.
     */
    suspend fun getPage(
        limit: Int,
        offset: Int,
        issueSortFilter: IssueSortFilter,
        groupListItem: GroupListItem,
        searchQuery: String
    ): List<IssueListItem>

    /**
     * The result is nullable, so callers must handle a missing record.
     */
    suspend fun getRecord(issueId: String): IssueItem?

    suspend fun addIssue(
        issueItem: IssueItem
    ): Flow<RepoEvent>

    suspend fun editIssue(
        issueItem: IssueItem
    ): Flow<RepoEvent>

    suspend fun deleteIssue(
        issueItem: IssueItem,
        deleteService: Boolean
    ): Flow<RepoEvent>

    suspend fun closeIssue(
        issueItem: IssueItem
    ): Flow<RepoEvent>

    suspend fun closeIssueWithValidation(
        issueItem: IssueItem
    ): Flow<RepoEvent>

    suspend fun validateIssueForClosing(issueItem: IssueItem): Flow<RepoEvent>

    /**
     * Unlike the other writes, this returns a single nullable SyncResult rather than a Flow, and
     * the caller supplies the token.
     */
    suspend fun sendRecordToServer(token: String, issueId: String, operation: SyncOperation): SyncResult?

    suspend fun getBaseUrl(): Flow<String>

}
