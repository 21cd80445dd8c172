package components

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.format.ComposeUtils
import app.format.DateTimeUtils
import ixdavel.andriod.lanteza.R
import java.util.Calendar
import java.util.TimeZone

/**
 * A read-only field showing the date of [value] (empty when null); a tap opens a date picker that
 * starts on that date and allows no day before [minDate]. [onDateChange] gets the picked day at
 * local midnight; callers keep their own time of day.
 */
@Composable
fun DatePickerTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    value: Long?,
    minDate: Long? = null,
    label: String? = null,
    onDateChange: (Long) -> Unit
) {
    var open by remember { mutableStateOf(false) }
    PickerField(modifier, enabled, value?.let { DateTimeUtils.formatDateMedium(it) } ?: "", label) { open = true }
    if (open) {
        DateDialog(value, minDate, onDismiss = { open = false }, onDate = onDateChange)
    }
}

/**
 * A read-only field showing the date (and, with [enableTime], the time) of [initialDateTime]; a tap
 * opens a date picker and then, with [enableTime], a time picker. [onDateTimeChanged] gets the
 * picked day with the time of day of [initialDateTime] (or of now), or the picked time.
 */
@Composable
fun DateTimePickerTextField(
    modifier: Modifier = Modifier,
    enableTime: Boolean = true,
    initialDateTime: Long?,
    enabled: Boolean = true,
    label: String? = null,
    onDateTimeChanged: (Long) -> Unit
) {
    var step by remember { mutableStateOf(0) }
    val text = initialDateTime?.let {
        if (enableTime) DateTimeUtils.formatDateTimeLong(it) else DateTimeUtils.formatDateMedium(it)
    } ?: ""
    PickerField(modifier, enabled, text, label) { step = 1 }
    when (step) {
        1 -> DateDialog(initialDateTime, null, onDismiss = { step = 0 }) { day ->
            val picked = DateTimeUtils.copyTimeOfDay(initialDateTime ?: System.currentTimeMillis(), day)
            onDateTimeChanged(picked)
            step = if (enableTime) 2 else 0
        }
        2 -> TimeDialog(initialDateTime, onDismiss = { step = 0 }) { time ->
            onDateTimeChanged(DateTimeUtils.withTimeOfDay(initialDateTime ?: System.currentTimeMillis(), time))
        }
    }
}

/** The date picker dialog: starts on the day of [value], allows no day before [minDate]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DateDialog(value: Long?, minDate: Long?, onDismiss: () -> Unit, onDate: (Long) -> Unit) {
    // The picker works in UTC days: the local day of value in, the picked UTC day back to local.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = value?.let { toUtcDay(it, Calendar.getInstance(), utc()) },
        selectableDates = object : androidx.compose.material3.SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long) =
                minDate == null || utcTimeMillis >= toUtcDay(minDate, Calendar.getInstance(), utc())
        }
    )
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                state.selectedDateMillis?.let { onDate(toUtcDay(it, utc(), Calendar.getInstance())) }
            }) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    ) { DatePicker(state = state) }
}

/**
 * A read-only field showing the time of day of [value] (empty when null); a tap opens a time
 * picker, and [onTimeChange] gets the picked (hour of day, minute).
 */
@Composable
fun TimePickerTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    value: Long?,
    label: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onTimeChange: (Pair<Int, Int>) -> Unit
) {
    var open by remember { mutableStateOf(false) }
    PickerField(modifier, enabled, value?.let { DateTimeUtils.formatTime(it) } ?: "", label, trailingIcon) { open = true }
    if (open) {
        TimeDialog(value, onDismiss = { open = false }, onTime = onTimeChange)
    }
}

/** The time picker dialog: starts on the time of day of [value] (or of now). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TimeDialog(value: Long?, onDismiss: () -> Unit, onTime: (Pair<Int, Int>) -> Unit) {
    val calendar = Calendar.getInstance().apply { timeInMillis = value ?: System.currentTimeMillis() }
    val state = rememberTimePickerState(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onTime(state.hour to state.minute)
            }) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        text = { TimePicker(state = state) }
    )
}

/** The field both pickers show: disabled for typing, coloured by [enabled], opened by a tap. */
@Composable
private fun PickerField(
    modifier: Modifier, enabled: Boolean, text: String, label: String?,
    trailingIcon: (@Composable () -> Unit)? = null, onOpen: () -> Unit
) {
    Box(modifier = modifier) {
        OutlinedTextField(
            value = text,
            onValueChange = {},
            enabled = false,
            readOnly = true,
            singleLine = true,
            label = label?.let { { Text(it, maxLines = 1) } },
            trailingIcon = trailingIcon ?: {
                Icon(Icons.Filled.DateRange, null, tint = ComposeUtils.outlinedTextTrailingIconColor(enabled))
            },
            colors = ComposeUtils.outlinedTextFieldColors(enabled)
        )
        // a trailing icon of the caller's stays clickable: the tap area ends before it
        Box(modifier = Modifier.matchParentSize().padding(end = if (trailingIcon != null) 48.dp else 0.dp)
            .noRippleClickable { if (enabled) onOpen() })
    }
}

private fun utc(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

/** The same calendar day as [millis] in [from], at midnight in [to]. */
private fun toUtcDay(millis: Long, from: Calendar, to: Calendar): Long {
    from.timeInMillis = millis
    to.clear()
    to.set(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH))
    return to.timeInMillis
}
