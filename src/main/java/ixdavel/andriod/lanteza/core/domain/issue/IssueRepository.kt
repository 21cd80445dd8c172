package ixdavel.andriod.lanteza.core.domain.issue

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.common.pagingHelper.IssueSortFilter
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Issue reads page by limit and offset. Writes return a Flow of Resource so callers can follow
 * progress and failure.
 */
interface IssueRepository {

    companion object {
        const val TAG = "IssueRepository"
    }

    suspend fun getPage(
        limit: Int,
        offset: Int,
        issueSortFilter: IssueSortFilter,
        searchQuery: String
    ): List<IssueListItem>

    /**
     * Same paging as the unfiltered overload, limited to one vehicle.
     */
    suspend fun getPage(
        limit: Int,
        offset: Int,
        issueSortFilter: IssueSortFilter,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ): List<IssueListItem>

    /**
     * Same paging as the unfiltered overload, limited to one group.
     */
    suspend fun getPage(
        limit: Int,
        offset: Int,
        issueSortFilter: IssueSortFilter,
        groupListItem: GroupListItem,
        searchQuery: String
    ): List<IssueListItem>

    suspend fun getRecord(issueId: String): IssueItem?

    suspend fun addIssue(
        issueItem: IssueItem
    ): Flow<Resource<String>>

    suspend fun editIssue(
        issueItem: IssueItem
    ): Flow<Resource<String>>

    suspend fun deleteIssue(
        issueItem: IssueItem,
        deleteService: Boolean
    ): Flow<Resource<String>>

    suspend fun closeIssue(
        issueItem: IssueItem
    ): Flow<Resource<String>>

    suspend fun closeIssueWithValidation(
        issueItem: IssueItem
    ): Flow<Resource<String>>

    suspend fun validateIssueForClosing(issueItem: IssueItem): Flow<Resource<Boolean>>

    /**
     * The result is nullable, so callers must handle a null SyncResult.
     */
    suspend fun sendRecordToServer(token: String, issueId: String, operation: SyncOperation): SyncResult?

    suspend fun getBaseUrl(): Flow<Resource<String>>

}
