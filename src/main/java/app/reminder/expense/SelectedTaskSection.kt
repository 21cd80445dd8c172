package app.reminder.expense

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.format.DateTimeUtils
import app.format.UnitConversions
import coil.ImageLoader
import dalsaLor.VehicleDropdown
import dalsaLor.noRippleClickable
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * The expense reminder form (written from its caller, [ReminderExpenseCompose]): the vehicle, the
 * expense task (picked in the task sheet through [selectedTask]) and, once a task is chosen, when
 * the reminder is due (every so many odometer units or days), who is emailed and comments. Each
 * edit goes to [updateData] as a copy whose first reminder is worked out again from the vehicle's
 * [maxOdo]. Email recipients are for paid plans: unpaid, the field raises [showBillingDialog].
 * Typed odometer text follows [numPattern]; only text matching [numPattern1] is stored as a value.
 */
@Composable
fun SelectedTaskSection(
    vehicleList: LazyPagingItems<VehicleListItem>,
    vehicleBaseUrl: String,
    activeVehicleInfo: ActiveVehicleInfo,
    onVehicleSelect: (VehicleListItem) -> Unit,
    searchVehicle: (String) -> Unit,
    imageLoader: ImageLoader,
    isSmallButton: () -> Boolean,
    item: ReminderExpenseItem,
    selectedTask: () -> Unit,
    updateData: (ReminderExpenseItem) -> Unit,
    numPattern: Regex,
    numPattern1: Regex,
    maxOdo: VehicleMaxOdoEntity?,
    isPaid: Boolean,
    showBillingDialog: MutableState<Boolean>,
    showEmailRecipientSheet: () -> Unit,
) {
    val fieldModifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)
    val update = { changed: ReminderExpenseItem ->
        maxOdo?.maxOdo?.let { changed.calculateFirstReminder(it) }
        updateData(changed)
    }
    Column {
        VehicleDropdown(
            modifier = fieldModifier,
            list = vehicleList,
            imagePrefix = vehicleBaseUrl,
            activeVehicleInfo = activeVehicleInfo,
            onSelectionChanged = onVehicleSelect,
            onTextChanged = searchVehicle,
            imageLoader = imageLoader,
        )
        Row(fieldModifier, verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(item.expenseTaskItem?.expenseTaskName.orEmpty(), style = MaterialTheme.typography.bodyLarge)
                Text(item.expenseTaskItem?.lastExpensed.orEmpty(), style = MaterialTheme.typography.bodySmall)
            }
            TextButton(onClick = selectedTask) { Text(stringResource(R.string.select_task)) }
        }
        if (item.expenseTaskId.isNullOrEmpty()) return@Column
        OutlinedTextField(
            value = item.dueOdoDisp,
            onValueChange = { text ->
                if (text.isEmpty() || numPattern.matches(text)) {
                    val changed = item.copy(dueOdoDisp = text)
                    if (text.isEmpty() || numPattern1.matches(text)) changed.dueOdo = UnitConversions.parseScaledOrZero(text)
                    update(changed)
                }
            },
            label = { Text(stringResource(R.string.reminders_odometer)) },
            singleLine = true,
            modifier = fieldModifier,
        )
        OutlinedTextField(
            value = item.dueDays?.takeIf { it != 0 }?.toString().orEmpty(),
            onValueChange = { text ->
                if (text.all { it.isDigit() }) update(item.copy(dueDays = text.toIntOrNull()))
            },
            label = { Text(stringResource(R.string.days)) },
            singleLine = true,
            modifier = fieldModifier,
        )
        Box(fieldModifier) {
            OutlinedTextField(
                value = item.email.joinToString(", "),
                onValueChange = {},
                readOnly = true,
                label = { Text(stringResource(R.string.email)) },
                modifier = Modifier.fillMaxWidth(),
            )
            Box(Modifier.matchParentSize().noRippleClickable {
                if (isPaid) showEmailRecipientSheet() else showBillingDialog.value = true
            })
        }
        OutlinedTextField(
            value = item.comments,
            onValueChange = { updateData(item.copy(comments = it)) },
            label = { Text(stringResource(R.string.comments)) },
            modifier = fieldModifier,
        )
        item.firstReminder?.let { first ->
            Text(
                stringResource(R.string.reminder_due_on) + " " +
                    listOfNotNull(first.reminderDate?.let { DateTimeUtils.formatDateMedium(it) }, first.reminderOdo?.toPlainString())
                        .joinToString(" / "),
                modifier = fieldModifier,
            )
        }
    }
}
