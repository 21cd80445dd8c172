package ixdavel.andriod.lanteza.core.domain.issue.usecase

import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem

/**
 * Use case for validating whether an issue can be closed
 */
class ValidateIssueUseCase(
    private val issueRepository: IssueRepository
) {
    /**
     * Calls validateIssueForClosing only; nothing here closes the issue, which CloseIssueUseCase
     * does.
     */
    suspend operator fun invoke(issueItem: IssueItem) = issueRepository.validateIssueForClosing(issueItem)
}
