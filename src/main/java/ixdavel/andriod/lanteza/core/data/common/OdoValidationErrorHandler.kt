/*
 * Turns a validation failure, given as a code and a message, into a RepoError written into a
 * shared Ref; the code is dropped.
 */
package ixdavel.andriod.lanteza.core.data.common

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent

class OdoValidationErrorHandler(private val repoResponse: Ref.ObjectRef<RepoEvent>) : suspend (Int, String?)->Unit {
    override suspend fun invoke(code: Int, message: String?) {
        repoResponse.element = RepoError(
            error = message,
        )
    }
}
