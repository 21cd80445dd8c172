/*
 * Emits a RepoError carrying the given message to the collecting flow, without setting a duration.
 */
package ixdavel.andriod.lanteza.core.data.sfAI

import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.data.RepoError

internal suspend fun FlowCollector<Any>.emitRemainingCreditsFailure(
    statusCode: Int,
    message: String
) {
    emit(
        RepoError(
            error = message
        )
    )
}
