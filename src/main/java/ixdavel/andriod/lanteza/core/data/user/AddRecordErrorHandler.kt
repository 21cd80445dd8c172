/*
 * Handles an exception by writing a repository error into the shared reference; only
 * NoInternetException sets a RepoError, and any other exception leaves the reference as it was.
 */
package ixdavel.andriod.lanteza.core.data.user

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException

class AddRecordErrorHandler(
	private val checkEmailResponse: Ref.ObjectRef<RepoEvent?>,
	private val repo: UserRepositoryImpl
) {
	suspend operator fun invoke(e: Exception) {
		when (e) {
			is NoInternetException -> {
				checkEmailResponse.element =
					RepoError(repo.context.getString(2131755283))
			}
		}
	}
}
