package ixdavel.andriod.lanteza.core.domain.issue.usecase

import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem

/**
 * Use case for closing an issue
 */
class CloseIssueUseCase(
    private val issueRepository: IssueRepository
) {
    /**
     * Calls closeIssue directly, whereas validateAndClose goes through the repository's
     * closeIssueWithValidation; both pass the item on unchanged.
     */
    suspend operator fun invoke(issueItem: IssueItem) = issueRepository.closeIssue(issueItem)
    
    /**
     * Validate if an issue can be closed and then close it
     * @param issueItem The issue to close
     */
    suspend fun validateAndClose(issueItem: IssueItem) = issueRepository.closeIssueWithValidation(issueItem)
}
