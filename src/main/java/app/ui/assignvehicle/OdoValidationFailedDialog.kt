package app.ui.assignvehicle

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.GenericDialog
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess

/**
 * Written from EditUserCompose's call: after a save whose user came back with a failed odometer
 * check, the save's message is shown with one OK, which dismisses it.
 */
@Composable
fun OdoValidationFailedDialog(event: RepoEvent, show: Boolean, onDismiss: () -> Unit) {
    GenericDialog(
        dismissOnBackPress = show,
        title = stringResource(R.string.error),
        message = (event as? RepoSuccess)?.message,
        dismissRes = null,
        onConfirm = onDismiss,
        onDismiss = onDismiss
    )
}
