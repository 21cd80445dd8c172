/*
 * Delegates to IssueRepository.addIssue and returns that call's result unchanged, with no
 * validation of its own.
 */
package ixdavel.andriod.lanteza.core.domain.issue.usecase

import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem

/**
 * Use case for adding a new issue
 */
class AddIssueUseCase(
    private val issueRepository: IssueRepository
) {
    suspend operator fun invoke(issueItem: IssueItem) = issueRepository.addIssue(issueItem)
}
