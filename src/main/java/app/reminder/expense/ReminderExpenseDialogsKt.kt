/*
 * Provides two Compose UIs for reminder expenses: a dialog that edits the due-on date, time and
 * odometer of a ReminderExpenseItem, and a bottom sheet that lists expense tasks with a search
 * bar. The dialog keeps its odometer text and due date in remembered state keyed by the item. On
 * OK it checks the odometer, then passes a modified copy to updateData and calls onDismiss. The
 * sheet sends query text to search, and a row tap calls onTaskSelect before it hides and
 * dismisses. Both draw nothing while isVisible is false, so the caller owns that flag.
 */
package app.reminder.expense

import app.format.rememberDecimalInputPattern
import app.format.rememberDecimalPattern
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.format.ComposeUtils
import app.format.DateTimeUtils
import app.format.UnitConversions
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseTaskItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
import components.OdometerTextField
import components.DatePickerTextField
import components.TimePickerTextField
import components.GenericModalBottomSheet
import components.SearchBar
import androidx.compose.material3.SheetState

/**
 * Dismissing never hides the dialog by itself; it only calls onDismiss, and the caller must set
 * isVisible to false.
 */
@Composable
fun EditDueOnDialog(
    isVisible: Boolean,
    reminderExpenseItem: ReminderExpenseItem,
    vehicle: ActiveVehicleInfo?,
    updateData: (ReminderExpenseItem) -> Unit,
    onDismiss: () -> Unit
) {
    val cxt = LocalContext.current
    val odoPattern = rememberDecimalPattern()
    val odoInputPattern = rememberDecimalInputPattern()
    // Keyed on reminderExpenseItem, so passing a different item resets the text to that item's
    // first reminder odometer, or to blank when there is none; edits to the same item survive
    // recomposition.
    val odoInput = remember(reminderExpenseItem) { mutableStateOf(reminderExpenseItem.firstReminder?.reminderOdo?.toString() ?: "") }
    // Same keying as the odometer text; starts as null when the item has no first reminder, and
    // the pickers then fall back to the current time.
    val dueDate = remember(reminderExpenseItem) { mutableStateOf(reminderExpenseItem.firstReminder?.reminderDate) }
    // Not keyed on the item, so the error would outlive a reopen if the effect below did not clear
    // it.
    var odoError by rememberSaveable { mutableStateOf("") }

    // Runs again on every visibility change; clearing the error on hide means a reopened dialog
    // never shows the message from the previous attempt.
    LaunchedEffect(isVisible) {
        if (!isVisible) odoError = ""
    }

    if (isVisible) {
        AlertDialog(
            onDismissRequest = { onDismiss() },
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .wrapContentHeight()
                .background(
                    color = MaterialTheme.colorScheme.surface, shape = MaterialTheme.shapes.large
                )
                .padding(horizontal = 14.dp, vertical = 20.dp),
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Column {
                Text(
                    text = cxt.getString(R.string.select_date_and_meter),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Row(modifier = Modifier.padding(vertical = 8.dp)) {
                    // Any keystroke clears the error. Text that fails the input pattern is
                    // dropped, so the field keeps its previous value instead of showing invalid
                    // characters.
                    OdometerTextField(modifier = Modifier
                        .fillMaxWidth(),
                        hint = { R.string.enter_odo_for_due_date },
                        odo = { odoInput.getOdoInput() },
                        activeVehicleInfo = { vehicle },
                        showLastOdo = false,
                        enabled = reminderExpenseItem.dueOdo != null && reminderExpenseItem.dueOdo != BigDecimal("0.00"),
                        onChange = { odo ->
                            odoError = ""
                            if (odoInputPattern.matches(odo)) odoInput.setOdoInput(odo)
                        })
                }
                if (odoError.isNotEmpty()) {
                    Row(modifier = Modifier.padding(vertical = 2.dp)) {
                        Text(
                            text = odoError,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                Row(modifier = Modifier.padding(vertical = 8.dp)) {
                    // Both pickers are enabled only when dueDays is set and non-zero. The picked
                    // date is combined with the current value, or with the current time when there
                    // is none, through DateTimeUtils.copyTimeOfDay.
                    DatePickerTextField(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 8.dp),
                        enabled = reminderExpenseItem.dueDays != null && reminderExpenseItem.dueDays != 0,
                        value = dueDate.getDueDate(),
                        minDate = null,
                    ) { dt ->
                        dueDate.setDueDate(DateTimeUtils.copyTimeOfDay(dueDate.getDueDate() ?: System.currentTimeMillis(), dt))
                    }
                    // Works like the date picker, but merges the picked time into the current
                    // value, or into the current time, through DateTimeUtils.withTimeOfDay.
                    TimePickerTextField(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp),
                        enabled = reminderExpenseItem.dueDays != null && reminderExpenseItem.dueDays != 0,
                        value = dueDate.getDueDate(),
                    ) { time ->
                        dueDate.setDueDate(DateTimeUtils.withTimeOfDay(dueDate.getDueDate() ?: System.currentTimeMillis(), time))
                    }
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    OutlinedButton(onClick = { onDismiss() }, shape = MaterialTheme.shapes.large) {
                        Text(text = stringResource(android.R.string.cancel), style = MaterialTheme.typography.labelLarge)
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // The check runs only when dueOdo is set and the input is non-empty and
                    // matches the full pattern; partial text that passed the input pattern but not
                    // odoPattern is saved as no odometer. The item is then copied, given the date
                    // and parsed odometer, and made to recompute its first reminder from the same
                    // two values before updateData and onDismiss run.
                    Button(onClick = {
                        var input = odoInput.getOdoInput()
                        // reject an odometer input below the due odometer
                        if (reminderExpenseItem.dueOdo != null && (input.isNotEmpty() && odoPattern.matches(
                                odoInput.getOdoInput()
                            ))
                        ) {
                            // Blank input skips this check and is saved as no odometer.
                            val odo = UnitConversions.parseScaledOrZero(input)
                            // compareTo ignores scale, so 15000 and 15000.00 count as equal and
                            // pass. With dueOdo 15000 and input 12000 the result is positive, the
                            // error is shown, and the early return keeps the dialog open without
                            // saving.
                            if (reminderExpenseItem.dueOdo!!.compareTo(odo) > 0) {
                                odoError = cxt.getString(R.string.must_be_more_then_due_odometer)
                                return@Button
                            }
                        }
                        val item = reminderExpenseItem.copy()
                        item.dueOnDate = dueDate.getDueDate()
                        item.dueOnOdo = (if (odoPattern.matches(odoInput.getOdoInput())) UnitConversions.parseScaledOrZero(odoInput.getOdoInput()) else null)
                        item.calculateFirstReminder(if (odoPattern.matches(odoInput.getOdoInput())) UnitConversions.parseScaledOrZero(odoInput.getOdoInput()) else null, dueDate.getDueDate())
                        updateData(item)
                        onDismiss()
                    }, shape = MaterialTheme.shapes.large) {
                        Text(text = stringResource(android.R.string.ok), style = MaterialTheme.typography.labelLarge)
                    }
                }
            }
        }
    }
}

/**
 * These helpers only read and write the state's value. They let the dialog's callbacks work on the
 * shared holders without property delegation.
 */
private fun MutableState<String>.getOdoInput(): String = value
private fun MutableState<String>.setOdoInput(input: String) {
    value = input
}
private fun MutableState<Long?>.getDueDate(): Long? = value
private fun MutableState<Long?>.setDueDate(date: Long?) {
    value = date
}

/**
 * Filtering happens outside this function: the sheet reports queries through search and shows
 * whatever expenseTasks the caller passes back.
 */
@Composable
fun ExpenseTaskSelectionBottomSheet(
    expenseTasks: List<ExpenseTaskItem>,
    isVisible: Boolean,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    search: (String) -> Unit,
    onTaskSelect: (ExpenseTaskItem) -> Unit
) {
    val scope = rememberCoroutineScope()

    if(isVisible) {
        // A dismissal started by the sheet itself, such as a swipe or an outside tap, also resets
        // the search to an empty query, so the next open starts from the unfiltered list.
        GenericModalBottomSheet(onDismissRequest = { onDismiss.invoke(); search.invoke("") }, sheetState = sheetState) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.select),
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            SearchBar(onSearch = search)
            LazyColumn(modifier = Modifier.padding(bottom = 2.dp)) {
                // Rows are keyed by expenseTaskId, and Compose lazy lists reject duplicate keys,
                // so each id in expenseTasks must be unique.
                itemsIndexed(expenseTasks, key = { _, item -> item.expenseTaskId }) { _, expense ->
                    Row(modifier = Modifier
                        .clickable {
                            // The selection is reported at once, before the hide animation.
                            // sheetState.hide suspends until the sheet is hidden, and only then
                            // does onDismiss run. Unlike a swipe dismissal, this path does not
                            // clear the search query.
                            onTaskSelect.invoke(expense)
                            scope.launch(Dispatchers.Main){
                                sheetState.hide()
                                onDismiss.invoke()
                            }
                        }
                        .padding(PaddingValues(horizontal = 12.dp, vertical = 6.dp))
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = expense.expenseTaskName, style = MaterialTheme.typography.bodyLarge
                            )
                            Text(
                                text = expense.lastExpensed, style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
                // A trailing item adds space below the last row, so it does not sit on the sheet's
                // bottom edge.
                item {
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }
}
