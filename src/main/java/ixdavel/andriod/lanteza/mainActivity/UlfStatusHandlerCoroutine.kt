/*
 * Maps a ULFStatus to UI effects. An error shows a default snackbar with the message text, and
 * trial success sets the logout flag. A deleted email sets the dialog flag, and an inactive email
 * sets the secondary flag. The flags are MutableStates owned by the caller, so setting one
 * recomposes whatever reads it.
 */
package ixdavel.andriod.lanteza.mainActivity

import androidx.compose.runtime.MutableState
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFStatus
import ixdavel.andriod.lanteza.core.domain.ulf.model.onEmailDeleted
import ixdavel.andriod.lanteza.core.domain.ulf.model.onEmailInactive
import ixdavel.andriod.lanteza.core.domain.ulf.model.onError
import ixdavel.andriod.lanteza.core.domain.ulf.model.onSuccessTrial

internal fun handleUlfStatus(
    compose: MainActivityCompose,
    ulfStatus: ULFStatus,
    logoutFlag: MutableState<Boolean>,
    dialogFlag: MutableState<Boolean>,
    secondaryFlag: MutableState<Boolean>,
) {
    // The handlers are chained; which of them run is decided by the ULFStatus extension functions.
    ulfStatus
        .onError { message ->
            with(compose) {
                // toString turns the error message into the snackbar text.
                mainViewModel.showSnackBarDefault(
                    message = message.toString()
                )
            }
        }
        .onSuccessTrial { isTrialEnd ->
            logoutFlag.value = true
        }
        .onEmailDeleted {
            // The flags are only ever set to true here; clearing them is left to their owner.
            dialogFlag.value = true
        }
        .onEmailInactive {
            secondaryFlag.value = true
        }
}
