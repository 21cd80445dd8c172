/*
 * Looks up one issue by id through IssueRepository.getRecord.
 */
package ixdavel.andriod.lanteza.core.domain.issue.usecase

import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem

class GetIssueRecordUseCase(
    private val issueRepository: IssueRepository
) {
    /**
     * Whatever getRecord returns, null included, reaches the caller unchanged.
     */
    suspend operator fun invoke(issueId: String): IssueItem? = issueRepository.getRecord(issueId)
}
