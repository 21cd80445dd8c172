package ixdavel.andriod.lanteza.core.data.common

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException

/**
 * A lambda function that is responsible for handling exceptions that occur while validating the odometer reading.
 *
 * This class takes in two parameters: [repoResponse] and [repository].
 * [repoResponse] is a reference to a [RepoEvent] object that will be updated with the error message.
 * [repository] is an instance of [CommonRepositoryImpl] used to retrieve the error message string from the resources.
 *
 * If the exception is a [NoInternetException], its message is assigned to the [repoResponse] object.
 * Otherwise, the error message string from the resources is assigned to the [repoResponse] object.
 */
internal class ValidateOdoExceptionLambda(
    private val repoResponse: Ref.ObjectRef<RepoEvent>,
    private val repository: CommonRepositoryImpl
) {
    suspend operator fun invoke(e: Exception) {
        if (e is NoInternetException) {
            // For a NoInternetException, the exception's own message is used as the error text, so
            // the user sees that cause.
            repoResponse.element = RepoError(e.message)
        } else {
            // Every other exception becomes the same generic resource message, and its details are
            // dropped.
            repoResponse.element =
                RepoError(repository.context.getString(R.string.odo_validation_excp))
        }
    }
}
