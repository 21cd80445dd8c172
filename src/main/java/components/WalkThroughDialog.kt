/*
 * Renders a walkthrough dialog whose visibility depends on two inputs: the login status collected
 * from a DashboardViewModel and a nullable Boolean preference read through rememberNullPreference.
 * Both inputs are keys of the saveable showDialog flag, so a change to either one recomputes
 * whether the dialog appears. Inside a scrolling column the user sees the image, title and
 * description, plus a checkbox. The ticked state is written back to the preference only when the
 * confirm button is pressed, and dismissing the dialog any other way just hides it.
 */
package components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.datastore.preferences.core.Preferences
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.ui.DashboardViewModel
import app.format.ComposeUtils
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.rememberNullPreference
import ixdavel.andriod.lanteza.core.domain.auth.model.LoggedIn
import ixdavel.andriod.lanteza.core.domain.auth.model.LoginStatus

/**
 * Shows a walkthrough dialog with an image, a title and a description to a logged-in user while the
 * preference stored under [dataStoreKey] is not turned off. Ticking the checkbox before pressing the
 * button turns the preference off.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WalkThroughDialog(
        dataStoreKey: Preferences.Key<Boolean>,
        @DrawableRes image: Int,
        @StringRes title: Int,
        @StringRes description: Int
) {
    // ComposeUtils.activityLocal.current is passed as the store owner, so every caller that uses
    // the same owner receives one shared DashboardViewModel instance.
    val dashboardViewModel = hiltViewModel<DashboardViewModel>(viewModelStoreOwner = ComposeUtils.activityLocal.current)
    val loginStatus: LoginStatus by dashboardViewModel.loginStateHolder.collectAsState()
    val showAgainPreference = dataStoreKey.rememberNullPreference(defaultValue = true)

    // The saved flag is keyed on the login status and the preference value, so it is discarded and
    // recomputed when either changes. For example, LoggedIn with value true gives true, while
    // being logged out, value false or value null each give false.
    var showDialog by rememberSaveable(loginStatus, showAgainPreference.value) {
        mutableStateOf(loginStatus is LoggedIn && (showAgainPreference.value ?: false))
    }

    if (showDialog) {
        // A dismiss request only clears showDialog and leaves the preference as it was, so the
        // dialog can return once a key changes or the flag is recreated. usePlatformDefaultWidth
        // is off, so the 0.9 fraction applies to the whole window instead of the default dialog
        // width.
        AlertDialog(
                onDismissRequest = {
                    showDialog = false
                },
                modifier =
                Modifier
                        .fillMaxSize(0.9f)
                        .wrapContentHeight()
                        .border(
                                1.dp,
                                MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                                MaterialTheme.shapes.medium,
                        )
                        .background(
                                color =
                                MaterialTheme.colorScheme.background,
                                shape = MaterialTheme.shapes.medium,
                        )
                        .padding(horizontal = 14.dp, vertical = 20.dp),
                properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            // Scrolling keeps the checkbox and button reachable when the image and text are taller
            // than the dialog.
            Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(painter = painterResource(id = image), contentDescription = "WalkThrough Image")
                Text(
                        stringResource(title),
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium,
                )
                Text(
                        stringResource(description),
                        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                )
                // This state lives inside the dialog, so it is dropped whenever the dialog leaves
                // composition and starts unticked the next time the dialog is shown.
                val selectedState = rememberSaveable { mutableStateOf(false) }
                Row(
                        modifier = Modifier.padding(top = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(checked = selectedState.value, onCheckedChange = { selectedState.value = it })
                    // Tapping the label flips the same state as the checkbox, which widens the tap
                    // target without showing a ripple.
                    Text(
                            stringResource(2131755315),
                            modifier = Modifier.noRippleClickable { selectedState.value = !selectedState.value },
                            color = MaterialTheme.colorScheme.secondary,
                    )
                }
                // showDialog is cleared before the preference is checked, so pressing the button
                // always hides the dialog, whether or not the box was ticked.
                Button(
                        onClick = {
                            showDialog = false
                            if (selectedState.value) {
                                // Writing false also changes a key of showDialog, which then
                                // recomputes to false, so the dialog stays closed. Without a tick
                                // the preference is left untouched.
                                showAgainPreference.value = false
                            }
                        },
                        modifier = Modifier.padding(top = 20.dp).fillMaxSize(0.5f),
                        shape = MaterialTheme.shapes.medium,
                ) {
                    Text(stringResource(R.string.genericOK))
                }
            }
        }
    }
}
