/*
 * Builds a help-and-settings screen in Compose as a column of clickable rows. Some rows open email
 * or a browser link, and three rows each open a dialog. Each dialog's visibility is its own
 * saveable boolean state. The state starts false, its row sets it to true, and its dialog's
 * dismiss callback sets it back to false. Confirming the delete-data dialog reads the current
 * user, logs an event, then runs sync dispatch, worker cancellation and sign-out in that order on
 * a coroutine.
 */
package help

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.auth.ui.DashboardViewModel
import app.ui.main.findActivity
import components.InfoAlertDialog
import components.GenericDialog
import components.Priority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import screens.signInAndSignUp.RequestDemoDialog

@Composable
fun HelpApp(mainActivityViewModel: DashboardViewModel) {
    // The user is kept as a State rather than unwrapped here, so onDeleteDataClick reads whatever
    // value the flow holds at click time, not at composition time.
    val user = mainActivityViewModel.currentUser.collectAsState()
    val context = LocalContext.current
    // This scope is tied to this composition, so work launched from the delete confirmation is
    // cancelled if HelpApp leaves the composition.
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps each flag across configuration changes, so a dialog that was open
    // before a rotation is still open after it.
    val helpOpen = rememberSaveable {
        createHelpState()
    }
    val deleteDataOpen = rememberSaveable {
        createPanelState()
    }
    val demoRequestOpen = rememberSaveable {
        createSectionState()
    }


    Column {
        SettingItem(R.string.mail, R.string.send_us_mail) { sendEmail(context) }
        SettingItem(R.string.help, R.string.help_description) { openHelpLink(context) }
        // The help flag reaches this dialog through dismissOnBackPress, and onDismiss clears it
        // again.
        GenericDialog(
            dismissOnBackPress = isHelpOpen(helpOpen),
            message = stringResource(R.string.need_help_text),
            titleRes = null,
            onDismiss = { collapseHelp(helpOpen) },
            buttonRes = R.string.ok
        )
        SettingItem(R.string.need_help, R.string.need_help_decs) {
            expandHelp(helpOpen)
        }
        SettingItem(R.string.support, R.string.support_decs) {
            openSupportLink(context)
        }
        // Confirming only runs the delete flow, and the panel flag is cleared only through
        // onDismiss.
        InfoAlertDialog(
            titleRes = R.string.delete_data,
            messageRes = R.string.delete_data_content,
            onConfirm = {
                onDeleteDataClick(user, context, scope, mainActivityViewModel)
            },
            onDismiss = { collapsePanel(deleteDataOpen) },
            validate = isPanelOpen(deleteDataOpen),
            alertLevel = Priority.HIGH
        )
        SettingItem(R.string.delete_data, R.string.delete_data_decs) {
            expandPanel(deleteDataOpen)
        }
        // RequestDemoDialog takes the open flag and the close callback by position.
        RequestDemoDialog(isSectionOpen(demoRequestOpen), { collapseSection(demoRequestOpen) })
        SettingItem(R.string.demo, R.string.demo_desc) {
            expandSection(demoRequestOpen)
        }
    }
}

/**
 * These readers and the setters below work on any MutableState<Boolean>, so only the caller
 * decides which dialog a flag belongs to.
 */
private fun isPanelOpen(deleteDataOpen: MutableState<Boolean>) = deleteDataOpen.value

private fun isSectionOpen(demoRequestOpen: MutableState<Boolean>) = demoRequestOpen.value

private fun isHelpOpen(helpOpen: MutableState<Boolean>) = helpOpen.value

private fun setSectionOpen(demoRequestOpen: MutableState<Boolean>, open: Boolean) {
    demoRequestOpen.value = open
}

private fun setHelpOpen(helpOpen: MutableState<Boolean>, open: Boolean) {
    helpOpen.value = open
}

private fun setPanelOpen(deleteDataOpen: MutableState<Boolean>, open: Boolean) {
    deleteDataOpen.value = open
}


/**
 * Because clickable comes before padding in the modifier chain, the padded margin also responds to
 * taps.
 */
@Composable
fun SettingItem(titleId: Int, descriptionId: Int, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(titleId),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = stringResource(descriptionId),
            style = MaterialTheme.typography.bodySmall
        )
        // The divider is inside the spaced column, so it sits 10dp below the description.
        Divider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant
        )
    }
}

private fun onDeleteDataClick(
    user: State<UserItem?>,
    context: Context,
    scope: CoroutineScope,
    mainActivityViewModel: DashboardViewModel
) {
    // Both lets must pass, so nothing happens when the user is null or has no email: there is no
    // log and no sign-out. For example, a user whose email is null confirms and nothing changes.
    user.value?.let { item ->
        item.email?.let {
            (context.findActivity() as MainActivityCompose?)?.logEventWithAction(
                category = "delete_data",
                action = it
            )
            // The three calls run one after another on a single coroutine, so sign-out comes only
            // after the pending sync has been dispatched and the workers cancelled.
            scope.launch {
                mainActivityViewModel.dispatchPendingSync()
                mainActivityViewModel.cancelWorkers()
                mainActivityViewModel.signOut()
            }
        }
    }
}

/**
 * Opens the support URL from resources with ACTION_VIEW. On Android, startActivity throws
 * ActivityNotFoundException when no app handles the intent.
 */
private fun openSupportLink(context: Context) = context.startActivity(
    Intent(
        Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.support_link))
    )
)

private fun openHelpLink(context: Context) = context.startActivity(
    Intent(
        Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.help_link))
    )
)

/**
 * A mailto URI with ACTION_SENDTO limits the handlers to email apps. The chooser lists them every
 * time, titled by chooser_text.
 */
private fun sendEmail(context: Context) {
    val intent = Intent(
        Intent.ACTION_SENDTO, Uri.parse("mailto:${context.getString(R.string.support_mail)}")
    )
    // EXTRA_EMAIL is put as a single String here, not a String array.
    intent.putExtra(Intent.EXTRA_EMAIL, context.getString(R.string.support_mail))
    context.startActivity(
        Intent.createChooser(
            intent, context.getString(R.string.chooser_text)
        )
    )
}

private fun expandSection(demoRequestOpen: MutableState<Boolean>) =
    setSectionOpen(demoRequestOpen, true)

private fun collapseSection(demoRequestOpen: MutableState<Boolean>) =
    setSectionOpen(demoRequestOpen, false)

private fun expandPanel(deleteDataOpen: MutableState<Boolean>) =
    setPanelOpen(deleteDataOpen, true)

private fun collapsePanel(deleteDataOpen: MutableState<Boolean>) =
    setPanelOpen(deleteDataOpen, false)

private fun expandHelp(helpOpen: MutableState<Boolean>) = setHelpOpen(helpOpen, true)

private fun collapseHelp(helpState: MutableState<Boolean>) = setHelpOpen(helpState, false)

/**
 * Each factory returns a new false state, so all three dialogs start closed.
 */
private fun createPanelState() = mutableStateOf(false)
private fun createSectionState() = mutableStateOf(false)
private fun createHelpState() = mutableStateOf(false)
