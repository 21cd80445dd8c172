/*
 * Emits a RepoError carrying the exception's message, which may be null, with an indefinite
 * snackbar duration so it stays until dismissed.
 */
package ixdavel.andriod.lanteza.core.data.sfAI

import kotlinx.coroutines.flow.FlowCollector
import ixdavel.andriod.lanteza.core.data.RepoError
import androidx.compose.material3.SnackbarDuration

internal suspend fun FlowCollector<Any>.emitRemainingCreditsError(
    e: Exception
) {
    emit(
        RepoError(
            error = e.message,
            duration = SnackbarDuration.Indefinite
        )
    )
}
