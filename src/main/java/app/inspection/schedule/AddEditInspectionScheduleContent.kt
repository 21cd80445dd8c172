package app.inspection.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.format.UnitConversions
import coil.ImageLoader
import dalsaLor.DatePickerTextField
import dalsaLor.OdometerTextField
import dalsaLor.VehicleDropdown
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * The inspection-schedule form shared by the add and edit screens: vehicle, inspection form,
 * recurring interval (days / odometer) or one-time due date / odometer, email recipients and
 * comments. Each change goes out through [onScheduleChanged] as a new copy of [schedule]; the
 * recurring fields recalculate the first reminder from the vehicle's highest odometer. Schedules
 * are a paid feature: without a paid plan the form gives way to the way to billing.
 */
@Composable
fun AddEditInspectionScheduleContent(
    paymentItem: PaymentItem?,
    goToBilling: () -> Unit,
    baseUrl: String,
    vehicles: LazyPagingItems<VehicleListItem>,
    activeVehicleInfo: ActiveVehicleInfo,
    maxOdo: VehicleMaxOdoEntity?,
    onVehicleSelected: (VehicleListItem) -> Unit,
    schedule: InspectionScheduleItem,
    onScheduleChanged: (InspectionScheduleItem) -> Unit,
    onGroupSelected: (String) -> Unit,
    imageLoader: ImageLoader,
    onSelectEmails: () -> Unit,
    onSelectForm: () -> Unit,
) {
    if (paymentItem?.isPaid() != true) {
        Column(Modifier.padding(12.dp)) {
            Text(stringResource(R.string.title_premium_only))
            Button(onClick = goToBilling) { Text(stringResource(R.string.upgrade)) }
        }
        return
    }
    fun change(edit: InspectionScheduleItem.() -> Unit) = onScheduleChanged(schedule.copy().apply {
        edit()
        maxOdo?.let { if (isRecurring) calculateFirstReminder(it.maxOdo) }
    })
    Column(Modifier.padding(12.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        VehicleDropdown(
            modifier = Modifier.fillMaxWidth(),
            list = vehicles,
            imagePrefix = baseUrl,
            activeVehicleInfo = activeVehicleInfo,
            onSelectionChanged = onVehicleSelected,
            onTextChanged = onGroupSelected,
            imageLoader = imageLoader
        )
        OutlinedButton(onClick = onSelectForm, modifier = Modifier.fillMaxWidth()) {
            Text(schedule.dalvoVoItem?.formName ?: stringResource(R.string.inspection_form))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.common_recurring), Modifier.weight(1f))
            Switch(checked = schedule.isRecurring, onCheckedChange = { change { isRecurring = it } })
        }
        if (schedule.isRecurring) {
            OutlinedTextField(
                value = schedule.dueDays?.toString() ?: "",
                onValueChange = { text -> if (text.all(Char::isDigit)) change { dueDays = text.toIntOrNull() } },
                label = { Text(stringResource(R.string.days)) },
                modifier = Modifier.fillMaxWidth()
            )
            OdometerTextField(
                modifier = Modifier.fillMaxWidth(),
                odo = { schedule.dueOdoDisp },
                activeVehicleInfo = { activeVehicleInfo },
                showLastOdo = false,
                onChange = { text -> change { dueOdoDisp = text; dueOdo = UnitConversions.parseScaledOrZero(text) } }
            )
        } else {
            OdometerTextField(
                modifier = Modifier.fillMaxWidth(),
                hint = { R.string.dueon },
                odo = { schedule.dueOnOdoDisp },
                activeVehicleInfo = { activeVehicleInfo },
                onChange = { text ->
                    change { dueOnOdoDisp = text; dueOnOdo = UnitConversions.parseScaledOrZero(text); calculateFirstReminder(dueOnOdo, dueOnDate) }
                }
            )
            DatePickerTextField(
                modifier = Modifier.fillMaxWidth(),
                value = schedule.dueOnDate,
                label = stringResource(R.string.dueon),
                onDateChange = { date -> change { dueOnDate = date; calculateFirstReminder(dueOnOdo, dueOnDate) } }
            )
        }
        OutlinedButton(onClick = onSelectEmails, modifier = Modifier.fillMaxWidth()) {
            Text(schedule.email.joinToString().ifEmpty { stringResource(R.string.email) })
        }
        OutlinedTextField(
            value = schedule.comments,
            onValueChange = { text -> change { comments = text } },
            label = { Text(stringResource(R.string.comments)) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
