/*
 * Error event carrying an optional message, a show flag, a snackbar duration and a follow-up
 * action.
 */
package ixdavel.andriod.lanteza.core.data

import androidx.compose.material3.SnackbarDuration

data class RepoError(
    var error: String?,
    var showToast: Boolean = true,
    var duration: SnackbarDuration = SnackbarDuration.Short,
    var errorAction: RepoErrorAction = RepoErrorAction.NONE
) :
    RepoEvent()
