/*
 * Hands an edited issue unchanged to IssueRepository.editIssue and returns that call's result,
 * with no validation here.
 */
package ixdavel.andriod.lanteza.core.domain.issue.usecase

import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem

class EditIssueUseCase(
    private val issueRepository: IssueRepository
) {
    suspend operator fun invoke(issueItem: IssueItem) = issueRepository.editIssue(issueItem)
}
