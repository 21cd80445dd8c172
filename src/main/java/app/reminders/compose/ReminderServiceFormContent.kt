package app.reminders.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import dalsaLor.VehicleDropdown
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import java.math.BigDecimal

/**
 * The service reminder form (written from its caller, ReminderServiceCompose): the vehicle, the
 * service task, the interval in odometer and in days, the work order switch, the technician, the
 * email recipients and the comments. Every edit hands [updateData] a copy of [reminderServiceItem].
 */
@Composable
fun ReminderServiceItemContent(
    modifier: Modifier,
    reminderServiceItem: ReminderServiceItem,
    vehicleList: LazyPagingItems<VehicleListItem>,
    vehicleBaseUrl: String,
    activeVehicleInfo: ActiveVehicleInfo,
    onVehicleSelect: (VehicleListItem) -> Unit,
    updateData: (ReminderServiceItem) -> Unit,
    imageLoader: ImageLoader,
    searchVehicle: (String) -> Unit,
    decimalInputPattern: Regex,
    decimalPattern: Regex,
    vehicleMaxOdoEntity: VehicleMaxOdoEntity?,
    isProTrial: State<Boolean>,
    showProDialog: () -> Unit,
    isTrial: State<Boolean>,
    isTrialOrProDialog: MutableState<Boolean>,
    selectTask: () -> Unit,
    showEmailRecipientSheet: () -> Unit,
    showTechnicianSelectionSheet: () -> Unit
) {
    val item = reminderServiceItem
    Column(modifier = modifier.padding(horizontal = 12.dp)) {
        VehicleDropdown(
            list = vehicleList, imagePrefix = vehicleBaseUrl, activeVehicleInfo = activeVehicleInfo,
            onSelectionChanged = onVehicleSelect, onTextChanged = searchVehicle, imageLoader = imageLoader
        )
        OutlinedButton(onClick = selectTask, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text(item.serviceTaskListItem?.serviceTaskName ?: stringResource(R.string.select))
        }
        // The interval is kept both as typed text and as its value; text the pattern refuses is
        // not taken.
        OutlinedTextField(
            value = item.dueOdoDisp,
            onValueChange = { text ->
                if (decimalInputPattern.matches(text)) {
                    val copy = item.copy(dueOdoDisp = text, dueOdo = if (decimalPattern.matches(text)) BigDecimal(text) else null)
                    vehicleMaxOdoEntity?.maxOdo?.let { copy.calculateFirstReminder(it) }
                    updateData(copy)
                }
            },
            label = { Text(stringResource(R.string.odometer)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        )
        OutlinedTextField(
            value = item.dueDays?.toString() ?: "",
            onValueChange = { text ->
                if (text.isEmpty() || text.all { it.isDigit() }) {
                    val copy = item.copy(dueDays = text.toIntOrNull())
                    vehicleMaxOdoEntity?.maxOdo?.let { copy.calculateFirstReminder(it) }
                    updateData(copy)
                }
            },
            label = { Text(stringResource(R.string.days)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        )
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.work_order), modifier = Modifier.weight(1f))
            Switch(checked = item.createWorkOrder, onCheckedChange = { updateData(item.copy(createWorkOrder = it)) })
        }
        if (item.createWorkOrder) {
            OutlinedButton(onClick = showTechnicianSelectionSheet, modifier = Modifier.fillMaxWidth()) {
                Text(item.technicianInfo?.userName ?: stringResource(R.string.select))
            }
        }
        OutlinedButton(onClick = showEmailRecipientSheet, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text(stringResource(R.string.email) + " (" + item.email.size + ")")
        }
        OutlinedTextField(
            value = item.comments,
            onValueChange = { updateData(item.copy(comments = it)) },
            label = { Text(stringResource(R.string.comments)) },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        )
    }
}
