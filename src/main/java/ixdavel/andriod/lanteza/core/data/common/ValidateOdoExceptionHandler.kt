/*
 * Writes a RepoError for a thrown exception into a shared Ref holder, which the caller reads after
 * the handler returns.
 */
package ixdavel.andriod.lanteza.core.data.common

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException

class ValidateOdoExceptionHandler(private val repoResponse: Ref.ObjectRef<RepoEvent>,
                                  private val repo: CommonRepositoryImpl) : suspend (Exception) -> Unit {
    override suspend fun invoke(exception: Exception) {
        // A NoInternetException keeps its own message; any other exception becomes the generic
        // request_fail string from the repository's context.
        repoResponse.element = if (exception !is NoInternetException) RepoError(
            error = repo.context.getString(R.string.request_fail),
        ) else RepoError(
            error = exception.message,
        )
    }
}
