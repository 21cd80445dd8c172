/*
 * Passes each ulf status to handleUlfStatus along with three caller-owned flags it may set;
 * handleUlfStatus does not suspend, so collectLatest never has work to cancel.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectStatus(
    compose: MainActivityCompose,
    logoutFlag: MutableState<Boolean>,
    dialogFlag: MutableState<Boolean>,
    secondaryFlag: MutableState<Boolean>,
) {
    compose.mainViewModel.ulf
        .collectLatest { ulfStatus ->
            handleUlfStatus(compose, ulfStatus, logoutFlag, dialogFlag, secondaryFlag)
        }
}
