package ixdavel.andriod.lanteza.core.domain.issue.usecase

import ixdavel.andriod.lanteza.core.data.issue.IssueDAO
import kotlin.coroutines.cancellation.CancellationException

class CheckIssueExistsUseCase(
    private val issueDAO: IssueDAO
) {
    /**
     * A missing record or entity, mAction 3 or a thrown error gives false.
     */
    suspend operator fun invoke(issueId: String): Boolean {
        return try {
            issueDAO.getRecord(issueId)
                ?.entity
                ?.let { entity -> entity.mAction != 3 } // an mAction of 3 means the issue no longer exists
                ?: false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }
}
