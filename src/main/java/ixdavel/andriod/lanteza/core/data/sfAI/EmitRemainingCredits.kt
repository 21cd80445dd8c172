/*
 * Wraps the credits from a remaining-credits response in a RepoSuccessWithData and emits it to the
 * collecting flow.
 */
package ixdavel.andriod.lanteza.core.data.sfAI

import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.sfAI.remote.response.RemainingCreditsResponse

internal suspend fun FlowCollector<Any>.emitRemainingCredits(
    response: RemainingCreditsResponse
) {
    emit(
        RepoSuccessWithData(
            "",
            response.credits
        )
    )
}
