package ixdavel.andriod.lanteza.core.data.sfAI

import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.data.RepoError
import ui.ErrorInfo

/**
 * e.message may be null. The error is marked Indefinite.
 */
internal suspend fun FlowCollector<Any>.emitRemainingCreditsError(
    e: Exception
) {
    emit(
        RepoError(
            errorInfo = ErrorInfo.Indefinite,
            errorMessage = e.message
        )
    )
}
