/*
 * Shows app-update prompts driven by the upgrade info that the view model's ulfFlow emits. A keyed
 * effect turns each new info value into four saved states: whether the update dialog shows,
 * whether the alert dialog shows, whether dismissal is allowed, and the message text. Two
 * GenericDialog calls read those states on every recomposition. The private helpers only read or
 * write a single MutableState, so the effect has to finish writing before the dialogs reflect the
 * new values.
 */
package components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.appUpgrade.model.AppUpgradeInfo
import ixdavel.andriod.lanteza.core.data.appUpgrade.model.UPDATE_TYPE
import app.auth.ui.DashboardViewModel

@Composable
fun AppVersionDialog(
    mainActivityViewModel: DashboardViewModel,
) {
    val mContext = LocalContext.current
    val appVersion = mainActivityViewModel.ulfFlow.collectAsState()

    // The cancelable state starts true, and both dialog-visibility states start false. No dialog
    // shows until an upgrade value arrives, and rememberSaveable keeps all four across
    // configuration changes.
    val cancelable = rememberSaveable { createDialogVisibleState() }
    val showDialog = rememberSaveable { createDismissableState() }
    val mMandatoryAlertUpdate = rememberSaveable { createUpdateFlagState() }
    val openAlertDialog = rememberSaveable { createMessageState() }

    // The effect is keyed on the current upgrade info, so it restarts whenever the flow emits a
    // different value. A null value leaves every state untouched.
    LaunchedEffect(getAppUpgradeInfo(appVersion)) {
        getAppUpgradeInfo(appVersion)?.let {
            // For example, FORCE_UPDATE sets showDialog true, the alert flag false and cancelable
            // false. UPDATE sets showDialog true and cancelable true. ALERT sets only the alert
            // flag true and cancelable true.
            val updateAvailable = it.updateType == UPDATE_TYPE.UPDATE.ordinal || it.updateType == UPDATE_TYPE.FORCE_UPDATE.ordinal
            setUpdateAvailable(showDialog, updateAvailable)
            setAlertUpdate(mMandatoryAlertUpdate, it.updateType == UPDATE_TYPE.ALERT.ordinal)
            setCancelable(cancelable, it.updateType != UPDATE_TYPE.FORCE_UPDATE.ordinal)
            // The choice reads the state written just above: non-cancelable (forced) updates get
            // simpler_version_message, and others get simpler_version. Any non-empty server
            // message is appended after a blank line.
            var message = if (!isCancelable(cancelable))
                mContext.getString(R.string.simpler_version_message)
            else
                mContext.getString(R.string.simpler_version)

            if (!it.message.isNullOrEmpty()) {
                message += " \n \n ${it.message}"
            }

            setMessage(openAlertDialog, message)
            // For ALERT, the text written just above is replaced by the server message alone, so
            // the alert dialog shows no localized prefix.
            if (it.updateType == UPDATE_TYPE.ALERT.ordinal) {
                setMessage(openAlertDialog,it.message.toString())
            }
            mainActivityViewModel.clearSelection()
        }
    }

    // The update dialog blocks back-press and outside-tap dismissal and omits the cancel button
    // whenever cancelable is false, so a forced update can only be confirmed.
    GenericDialog(
        isDismissable(showDialog),
        DialogProperties(
            dismissOnBackPress = isCancelable(cancelable),
            dismissOnClickOutside = isCancelable(cancelable),
            usePlatformDefaultWidth = false
        ),
        onConfirm = { openPlayStore(mContext) },
        onDismiss = { dismissIfCancelable(cancelable, showDialog) },
        message = getMessage(openAlertDialog),
        buttonRes = R.string.update,
        dismissRes = if (isCancelable(cancelable)) R.string.cancel else null
    )

    // The alert dialog shares the same message state as the update dialog and only has an OK
    // action, which clears the alert flag.
    GenericDialog(
        isUpdateFlagSet(mMandatoryAlertUpdate),
        DialogProperties(
            usePlatformDefaultWidth = false
        ),
        onDismiss = { hideDialog(mMandatoryAlertUpdate) },
        message = getMessage(openAlertDialog),
        buttonRes = R.string.ok,
        dismissRes = null)
}

private fun readUpgradeInfo(state: androidx.compose.runtime.State<AppUpgradeInfo?>): AppUpgradeInfo? {
    return state.value
}

private fun getAppUpgradeInfo(state: androidx.compose.runtime.State<AppUpgradeInfo?>): AppUpgradeInfo? {
    return readUpgradeInfo(state)
}

private fun createDismissableState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

private fun isDismissable(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setUpdateAvailable(state: MutableState<Boolean>, value: Boolean) {
    setVisible(state, value)
}

private fun createUpdateFlagState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

private fun isUpdateFlagSet(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writeBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setAlertUpdate(state: MutableState<Boolean>, value: Boolean) {
    writeBooleanState(state, value)
}

private fun createMessageState(): MutableState<String> {
    return mutableStateOf("")
}

private fun getMessage(state: MutableState<String>): String {
    return state.value
}

private fun writeMessageState(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setMessage(state: MutableState<String>, value: String) {
    writeMessageState(state, value)
}

/**
 * The app is opened through the market scheme first. If no activity handles that scheme,
 * ActivityNotFoundException triggers a retry with the Play Store web URL.
 */
private fun openPlayStore(context: Context) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "ixdavel.andriod.lanteza")))
    } catch (exception: ActivityNotFoundException) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "ixdavel.andriod.lanteza")))
    }
}

private fun createDialogVisibleState(): MutableState<Boolean> {
    return mutableStateOf(true)
}

private fun isCancelable(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writeCancelableState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun setCancelable(state: MutableState<Boolean>, value: Boolean) {
    writeCancelableState(state, value)
}

/**
 * When the dialog is not cancelable, a dismiss request does nothing, so the forced-update dialog
 * stays visible.
 */
private fun dismissIfCancelable(cancelable: MutableState<Boolean>, dismissable: MutableState<Boolean>) =
    if (isCancelable(cancelable)) setVisible(dismissable, false) else { /* ignore */ }

private fun hideDialog(state: MutableState<Boolean>) {
    writeBooleanState(state, false)
}
