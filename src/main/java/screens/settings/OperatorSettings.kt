/*
 * Shows and edits organisation-wide operator settings: whether starting and ending mileage is
 * required, whether a daily timesheet is required, and the reminder times for each. Every switch
 * or time change builds a new copy of the organisation item and hands it to
 * organisationViewModel.setOrganisationItem, so nothing is sent until the app bar save action
 * calls updateOrganisation. The result arrives through idealState, which both turns into a
 * snackbar message and disables the save button while loading. DashboardViewModel supplies the
 * current user for the role check, the snackbar, the hidden FAB and the shared pull-to-refresh
 * flag.
 */
package screens.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.appbar.AppBarConfiguration
import app.appbar.AppBarState
import app.auth.ui.DashboardViewModel
import theme.appBarIconColor
import app.format.simpleVerticalScrollbar
import app.format.DateTimeUtils.withTimeOfDay
import app.ui.main.VisibilityState
import components.TimePickerTextField
import components.equalSpaceModifier
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.onSuccess
import organisation.OrganisationViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OperatorSettings(
    mainActivityViewModel: DashboardViewModel,
    organisationViewModel: OrganisationViewModel
) {
    val context = LocalContext.current
    // Read on every recomposition and in every callback, so the editors and the save action always
    // work on the latest item held by the view model.
    val organisationItem = organisationViewModel.organisationItemState.collectAsState()
    val userItem = mainActivityViewModel.currentUser.collectAsState()
    // Kept as Compose state only for the loading check that enables the save button and tints its
    // icon; messages come from the separate collector below.
    val repoEvent = organisationViewModel.idealState.collectAsState()

    // Keyed on Unit, so the collector starts once when the screen enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(Unit) {
        // drop(1) skips the value the state flow already holds when collection starts, so an old
        // success or error is not shown again on opening the screen; collectLatest cancels
        // handling of an event if a newer one arrives.
        organisationViewModel.idealState.drop(1).collectLatest { repoEvent ->
            repoEvent.onSuccess {
                mainActivityViewModel.showSnackBarDefault(it)
            }.onError {
                mainActivityViewModel.showSnackBarDefault(it)
            }
        }
    }

    // Registers the title and actions for the shared app bar; the actions lambda reads userItem,
    // so the save button appears once the current user is known.
    AppBarConfiguration(
        appBarState = AppBarState(
            title = context.getString(R.string.operator_settings),
            actions = {
                userItem.value?.let {
                    // The save action is offered only to role ids 1 and 2
                    if (it.roleId == 1 || it.roleId == 2) {
                        // The checks run in order and stop at the first failure. For example, if
                        // both flags are on, the ending mileage time is null and the timesheet
                        // time is null, only the mileage message is shown and nothing is saved.
                        IconButton(
                            onClick = {
                                if (organisationItem.value.startingEndingMileageRequired && (organisationItem.value.startingMileageReminderTime == null || organisationItem.value.endingMileageReminderTime == null)) {
                                    // Reminder times are required only while their switch is on; a
                                    // time left over from an earlier setting does not block
                                    // saving.
                                    mainActivityViewModel.showSnackBarDefault(
                                        message = context.getString(R.string.please_provide_starting_ending_mileage_reminder_time)
                                    )
                                } else if (organisationItem.value.dailyTimesheetRequired && organisationItem.value.dailyTimesheetReminderTime == null) {
                                    mainActivityViewModel.showSnackBarDefault(
                                        message = context.getString(R.string.please_provide_daily_timesheet_reminder_time)
                                    )
                                } else {
                                    // Sends the whole item held in the view model, including any
                                    // reminder time whose section is currently hidden.
                                    organisationViewModel.updateOrganisation(organisationItem.value)
                                }
                            },
                            enabled = !repoEvent.value.isLoading()
                        ) {
                            // The tint uses the same loading flag as enabled, so the icon looks
                            // disabled exactly while an update is in progress.
                            Icon(
                                Icons.Filled.Save,
                                null,
                                tint = appBarIconColor(!repoEvent.value.isLoading())
                            )
                        }
                    }
                }
            }
        )
    )

    // Hides the FAB once on entry, because this screen has no action for it.
    LaunchedEffect(Unit) {
        mainActivityViewModel.setFabVisible(VisibilityState.Hidden)
    }

    val sheetState = mainActivityViewModel.isRefreshing.collectAsState()
    val state = rememberLazyListState()

    // Pulling only sets the shared refreshing flag to true; the indicator follows isRefreshing, so
    // the flag must be set back to false elsewhere before it disappears.
    PullToRefreshBox(
        isRefreshing = sheetState.value,
        onRefresh = { mainActivityViewModel.setRefreshing(true) }) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .simpleVerticalScrollbar(state),
            state = state
        ) {
            // Heading, switch and both mileage reminder fields are in one lazy item, so they
            // appear and disappear together as one unit of the list.
            item {
                Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        modifier = equalSpaceModifier(),
                        text = stringResource(id = R.string.mimeage_at_start_and_end),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        modifier = equalSpaceModifier(),
                        text = stringResource(id = R.string.mileage_at_start_and_end_required),
                    )
                    // copy with a named argument changes only the flag; turning it off leaves the
                    // stored reminder times as they are.
                    Switch(
                        checked = organisationItem.value.startingEndingMileageRequired,
                        onCheckedChange = {
                            organisationViewModel.setOrganisationItem(
                                organisationItem.value.copy(
                                    startingEndingMileageRequired = it
                                )
                            )
                        },
                        modifier = Modifier.padding(horizontal = 8.dp)
                    )
                }
                // Only hides the time fields. Their values stay in the item and are still saved
                // with it.
                AnimatedVisibility(
                    visible = organisationItem.value.startingEndingMileageRequired,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Column {
                        Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                            TimePickerTextField(
                                modifier = equalSpaceModifier(),
                                value = organisationItem.value.startingMileageReminderTime,
                                label = stringResource(id = R.string.starting_mileage_reminder_time),
                                onTimeChange = {
                                    organisationViewModel.setOrganisationItem(
                                        organisationItem.value.copy().apply {
                                            // apply runs on the new copy, so
                                            // startingMileageReminderTime here reads the copy's
                                            // current value. When it is null the current time is
                                            // used as the base, so the first pick still yields a
                                            // value; the state object itself is not mutated.
                                            startingMileageReminderTime = withTimeOfDay(startingMileageReminderTime ?: System.currentTimeMillis(), it)
                                        }
                                    )
                                }
                            )
                        }
                        Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                            TimePickerTextField(
                                modifier = equalSpaceModifier(),
                                value = organisationItem.value.endingMileageReminderTime,
                                label = stringResource(id = R.string.ending_mileage_reminder_time),
                                onTimeChange = {
                                    organisationViewModel.setOrganisationItem(
                                        organisationItem.value.copy().apply {
                                            // Same pattern as the starting time: the picked time
                                            // is combined with the existing ending time, or with
                                            // the current time when none is set yet.
                                            endingMileageReminderTime = withTimeOfDay(endingMileageReminderTime ?: System.currentTimeMillis(), it)
                                        }
                                    )
                                }
                            )
                        }
                    }
                }
            }
            // The timesheet heading and switch form a separate lazy item from the time field
            // below, which sits in its own item.
            item {
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.daily_timesheet),
                        modifier = equalSpaceModifier(),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.daily_timesheet_required),
                        modifier = equalSpaceModifier()
                    )
                    // Only dailyTimesheetRequired changes; dailyTimesheetReminderTime stays
                    // untouched when the switch is turned off.
                    Switch(
                        checked = organisationItem.value.dailyTimesheetRequired,
                        onCheckedChange = {
                            organisationViewModel.setOrganisationItem(organisationItem.value.copy(dailyTimesheetRequired = it))
                        },
                        modifier = Modifier.padding(horizontal = 8.dp)
                    )
                }
            }
            // Separate item so the reminder field fades in and out below the switch without
            // rebuilding the switch row.
            item {
                AnimatedVisibility(
                    visible = organisationItem.value.dailyTimesheetRequired,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                        TimePickerTextField(
                            modifier = equalSpaceModifier(),
                            value = organisationItem.value.dailyTimesheetReminderTime,
                            label = stringResource(id = R.string.daily_timesheet_reminder_time),
                            onTimeChange = {
                                organisationViewModel.setOrganisationItem(
                                    organisationItem.value.copy().apply {
                                        // Follows the mileage fields: a null stored time falls
                                        // back to System.currentTimeMillis() as the base before
                                        // the picked time is applied to the copy.
                                        dailyTimesheetReminderTime = withTimeOfDay(dailyTimesheetReminderTime ?: System.currentTimeMillis(), it)
                                    }
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
