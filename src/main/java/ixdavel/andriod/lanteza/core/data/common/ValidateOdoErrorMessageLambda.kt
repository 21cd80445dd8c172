package ixdavel.andriod.lanteza.core.data.common

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent

/**
 * A lambda function that handles an odometer validation error.
 * It takes in the error code and error message as parameters and stores the message in [repoResponse] as a [RepoError];
 * the code is not used.
 */
internal class ValidateOdoErrorMessageLambda(
    private val repoResponse: Ref.ObjectRef<RepoEvent>
) {
    suspend operator fun invoke(code: Int, message: String) {
        // The code is ignored, and the message is passed on unchanged as the error text.
        repoResponse.element = RepoError(message)
    }
}
