/*
 * Decides whether sign-up may go ahead for an email by asking the server and turning its reply
 * into a RepoEvent. Transport failures become a RepoError carrying the raw code and message or the
 * exception's message. A successful reply is judged only by the code of its first entry, and the
 * user-facing text comes from string resources read through the held Context.
 */
package ixdavel.andriod.lanteza.core.domain.auth.usecase

import android.content.Context

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.domain.auth.repository.AuthRepository

class SignUpPossibleUseCase(
    private val context: Context,
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(email: String): RepoEvent {
        return when (val result = authRepository.checkEmailOnServer(email)) {
            is ApiError -> {
                RepoError(error = "${result.code} : ${result.message}")
            }

            is ApiException -> {
                RepoError(error = "${result.e.message}")
            }

            is ApiSuccess -> {
                // An empty list yields a fixed English message rather than a string resource.
                if (result.data.isEmpty()) {
                    RepoError("Unknown error")
                } else {
                    // Only 11 lets sign-up proceed; 12 and 13 share one message, and any other
                    // code, such as 99, gives the generic unknown-error string.
                    when (result.data[0].code) {
                        10 -> RepoError(context.getString(R.string.email_already_exists))
                        11 -> RepoSuccess()
                        12 -> RepoError(context.getString(R.string.email_invalidation))
                        13 -> RepoError(context.getString(R.string.email_invalidation))
                        else -> RepoError(context.getString(R.string.unknown_error))
                    }
                }
            }
        }
    }
}
