/*
 * Delegates issue deletion to IssueRepository.deleteIssue without adding logic.
 */
package ixdavel.andriod.lanteza.core.domain.issue.usecase

import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem

class DeleteIssueUseCase(
    private val issueRepository: IssueRepository
) {
    /**
     * deleteService is passed on as given; what it changes is decided by the repository.
     */
    suspend operator fun invoke(issueItem: IssueItem, deleteService: Boolean) = issueRepository.deleteIssue(issueItem, deleteService)
}
