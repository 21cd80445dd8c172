package ixdavel.andriod.lanteza.core.domain.issue.usecase

import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository

/**
 * Use case for retrieving the Base Url.
 */
class GetIssueBaseUrlUseCase(private val issueRepository: IssueRepository) {
    
    /**
     * Fetches the Base Url.
     */
    suspend operator fun invoke() = issueRepository.getBaseUrl()
}
