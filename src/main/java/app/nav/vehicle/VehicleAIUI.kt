/*
 * Shows the dialogs for a vehicle's AI-suggested service tasks, driven by the state flow of
 * AiReminderViewModel. VehicleAIUI collects three things: that state, the selected task uuids and
 * the organisation. It then picks one UI per state variant: a selectable task list, a success
 * snackbar, a loading dialog, a dismiss-confirmation prompt or an error dialog. Selection is kept
 * only in the view model, and the UI just sends selectAll, toggleTaskSelection, showLoadedTasks,
 * addSelectedReminders and clearState. ScheduleTaskItem draws one task row, with its interval text
 * in either the vehicle's meter unit or the organisation's distance unit.
 */
package app.nav.vehicle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.format.DateTimeUtils
import app.format.getUOMLabel
import app.auth.ui.DashboardViewModel
import app.vehicle.ui.VehicleViewModel
import ui.vehicle.viewmodel.AiReminderViewModel
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sfAI.outputModels.AIServiceTask
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import components.BaseAlertDialog
import components.DialogSize
import components.GenericDialog
import components.InfoAlertDialog
import components.Priority
import ixdavel.andriod.lanteza.screens.components.LoadingComposables
import components.noRippleClickable
import ui.vehicle.state.VehicleScheduleState as VehicleAIState

@Composable
fun VehicleAIUI(vehicleAIViewModel: AiReminderViewModel,
                   mainActivityViewModel: DashboardViewModel,
                   commonViewModel: VehicleViewModel
) {

    // collect states to update recomposition automatically
    val getState = vehicleAIViewModel.state.collectAsState()
    // The selected uuids set each row's checkbox, the select-all checkbox and whether the add
    // button is enabled, so any change in the view model recomposes all three.
    val getScheduleItems = vehicleAIViewModel.selectedTaskUuids.collectAsState()
    val getOrganisation = commonViewModel.orgState.collectAsState()

    // Back press and outside taps can't close these dialogs, and the platform default dialog width
    // is turned off, so each dialog sets its own width.
    val dialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false
    )

    // The state is matched once per composition. Any variant not listed here falls to the empty
    // else branch and draws nothing.
    when (val state = getState.value) {

        is VehicleAIState.VehicleScheduleList -> {
            // The empty onDismiss plus these properties means the list dialog is left only through
            // the close icon or the add button.
            BaseAlertDialog(
                onDismiss = {  },
                properties = dialogProperties,
                widthFraction = .95f
            ) {

                Box {
                    Column {

                        Row {

                            Text(
                                text = stringResource(R.string.ai_services_sugs, state.vehicleEntity.vehName),
                                modifier = Modifier.weight(1f).padding(bottom = 8.dp),
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleSmall
                            )

                            // The state is read again at click time and cast without a check, so
                            // the click expects the state to still be a schedule list. The click
                            // passes the current vehicle and tasks on to showLoadedTasks rather
                            // than clearing the state.
                            Icon(
                                imageVector = Icons.Default.Close, contentDescription = "", modifier = Modifier.noRippleClickable {
                                    val current = getState.value as VehicleAIState.VehicleScheduleList
                                    vehicleAIViewModel.showLoadedTasks(current.vehicleEntity, current.tasks)
                                })
                        }


                        // select all check box
                        val selectAll = state.tasks.size == getScheduleItems.value.size
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Select-all counts as checked when the numbers match. For example, 4
                            // tasks and 4 selected uuids gives true. Only sizes are compared, not
                            // which uuids are selected.
                            Checkbox(checked = selectAll,
                                     onCheckedChange = { check ->
                                         vehicleAIViewModel.selectAll(check)
                                     }
                            )

                            // Tapping the label sends the opposite of the current select-all
                            // value, so it matches what tapping the checkbox would do.
                            Text(
                                text = stringResource(R.string.sel_all),
                                modifier = Modifier.noRippleClickable { vehicleAIViewModel.selectAll(!selectAll) },
                                fontWeight = FontWeight.Bold
                            )
                        }

                        // The list re-reads the state with a safe cast, so it renders nothing
                        // rather than failing if the state is not a schedule list.
                        LazyColumn {
                            val scheduleList = getState.value as? VehicleAIState.VehicleScheduleList
                            if (scheduleList != null) {
                                for (task in scheduleList.tasks) {
                                    item {
                                        // Each row's callback captures its own task.uuid, and the
                                        // row is checked when that uuid is in the selection.
                                        ScheduleTaskItem(
                                            task = task,
                                            vehicleEntity = (getState.value as? VehicleAIState.VehicleScheduleList)?.vehicleEntity,
                                            organisation = getOrganisation.value,
                                            onCheckChange = { check ->
                                                vehicleAIViewModel.toggleTaskSelection(check, task.uuid)
                                            },
                                            checked = getScheduleItems.value.contains(task.uuid)
                                        )
                                    }
                                }
                                // keeps the last task clear of the button
                                item {
                                    Spacer(modifier = Modifier.height(56.dp))
                                }
                            }
                        }
                    }

                    // The button is drawn over the list, pinned to the bottom of the Box. It is
                    // enabled only when at least one uuid is selected. It sends the vehicle and
                    // the full task list, while the selection itself stays in the view model.
                    Button(
                        onClick = {
                            val current = getState.value as VehicleAIState.VehicleScheduleList
                            vehicleAIViewModel.addSelectedReminders(current.vehicleEntity, current.tasks)
                        },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth(),
                        enabled = getScheduleItems.value.isNotEmpty(),
                        shape = MaterialTheme.shapes.small
                    ) {
                        Text(text = stringResource(R.string.ai_suggestions_add))
                    }
                }
            }
        }
        is VehicleAIState.VehicleScheduleSuccess -> {
            // Both calls run directly during composition: the snackbar names the vehicle, and
            // clearState is called right after it.
            mainActivityViewModel.showSnackBarDefault(
                message = stringResource(
                    R.string.success_service_batch_suggestions,
                    state.vehicleEntity.vehName
                )
            )

            vehicleAIViewModel.clearState()
        }
        is VehicleAIState.VehicleScheduleLoading -> {
            // While loading, the progress dialog has a no-op dismiss and the same blocking
            // properties, so it stays until the state changes.
            BaseAlertDialog(
                onDismiss = {  },
                properties = dialogProperties
            ) {
                LoadingComposables.showProgress(stringResource(R.string.loading_vehicle_ai_suggestions))
            }
        }
        // dismiss confirm dialog
        is VehicleAIState.VehicleDismissConfirmPrompt -> {
            // Cancelling calls clearState. Confirming still adds the selected reminders, using the
            // vehicle and tasks carried by the prompt state, which is re-read and cast at click
            // time.
            GenericDialog(
                dismissOnBackPress = true,
                properties = dialogProperties,
                title = stringResource(R.string.dismiss_ai_create_services),
                message = stringResource(R.string.dismiss_ai_create_services_msg),
                onDismiss = { vehicleAIViewModel.clearState() },
                onConfirm = {
                    val prompt = getState.value as VehicleAIState.VehicleDismissConfirmPrompt
                    vehicleAIViewModel.addSelectedReminders(prompt.vehicleEntity, prompt.tasks)
                }
            )
        }

        is VehicleAIState.VehicleScheduleLoadingFailed -> {
            // The state's own message is shown when it is present, otherwise a generic error
            // string. Dismissing calls clearState.
            InfoAlertDialog(
                titleRes = R.string.there_was_an_error,
                message = state.message ?: stringResource(R.string.error_loading_schedules_failed),
                size = DialogSize.MEDIUM,
                alertLevel = Priority.HIGH,
                validate = true,
                onDismiss = {
                    vehicleAIViewModel.clearState()
                }
            )
        }
        else -> {  }
    }
}

/**
 * Stateless row: the caller supplies checked and gets the requested new value through
 * onCheckChange.
 */
@Composable
fun ScheduleTaskItem(
    task: AIServiceTask,
    vehicleEntity: VehicleEntity?,
    organisation: OrganisationEntity?,
    onCheckChange: (Boolean) -> Unit,
    checked: Boolean
) {

    // hour meters use the vehicle's own meter, otherwise the organisation's distance unit
    val unit = vehicleEntity?.primaryMeter?.getUOMLabel()
    // A non-null unit means vehicleEntity is non-null, so the !! below cannot hit null. For
    // example, a meter whose label is "hr" makes meter the vehicle's primaryMeter. Any other
    // label, or no vehicle, uses the organisation's distance, which may be null and then shows as
    // an empty label.
    val meter = if (unit == "hr")
        vehicleEntity!!.primaryMeter
    else
        organisation?.distance

    // Tapping anywhere in the row sends the opposite of checked. The checkbox itself sends its new
    // value through the same callback.
    Column(modifier = Modifier.clickable { onCheckChange(!checked) }.padding(vertical = 6.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Checkbox(
                checked = checked,
                onCheckedChange = onCheckChange
            )

            Text(
                text = task.taskName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
        }

        // There are three cases. With both intervals, the text is distance, unit, time and time
        // unit. With only a distance interval, it is distance and unit. With only a time interval,
        // it is time and time unit. With neither, only the name row is shown.
        if (task.hasTimeInterval() && task.hasOdoInterval()) {

            // The odometer interval is turned into text through toStringOrEmpty before it is
            // formatted.
            val interval = DateTimeUtils.toStringOrEmpty(task.odoInterval)
            val unitLabelKm = meter?.getUOMLabel()

            Text(
                text = stringResource(
                    R.string.select_spin_item,
                    interval,
                    unitLabelKm ?: "",
                    task.getParsedTime().toString(),
                    task.getParsedTimeUnit(LocalContext.current)
                ),
                modifier = Modifier.padding(start = 12.dp)
            )
        } else if (task.hasOdoInterval()){
            val interval = DateTimeUtils.toStringOrEmpty(task.odoInterval)
            val unitLabelKm = meter?.getUOMLabel()

            Text(
                text = stringResource(
                    R.string.due_in_within,
                    interval,
                    unitLabelKm ?: ""
                ),
                modifier = Modifier.padding(start = 12.dp)
            )
        }
        else if (task.hasTimeInterval() ) {
            // The same due_in_within string as the distance case is used, with the parsed time and
            // its unit in place of the distance and unit label.
            Text(
                text = stringResource(R.string.due_in_within, task.getParsedTime().toString(), task.getParsedTimeUnit(LocalContext.current) ),
                modifier = Modifier.padding(start = 12.dp)
            )
        }
    }
}
