package ixdavel.andriod.lanteza.core.data.issue

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.issue.model.toIssueItem

/**
 * Loads the issue record with the given id and maps it to an [IssueItem].
 */
class GetRecordLambda(
    private val repository: IssueRepositoryImpl,
    private val issueId: String,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): IssueItem {
        // The DAO result goes to toIssueItem unchecked, so how an unknown id is handled rests on
        // those two calls.
        val record = repository.issueDAO.getRecord(issueId)
        return record.toIssueItem()
    }
}
