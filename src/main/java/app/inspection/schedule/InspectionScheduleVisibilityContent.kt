/*
 * Renders the editing form for one inspection schedule item inside an animated visibility block,
 * and keeps no state of its own. Every edit builds an updated item and hands it to onItemChange,
 * so the caller must feed that item back in for the change to appear. The recurring and one-time
 * chips decide whether the recurring threshold and footer sections are shown. Odometer and day
 * threshold edits recompute the first reminder whenever a maximum odometer reading is known. The
 * state, maxOdo and onConfirm fields are used only by the email row's trailing button.
 */
package app.inspection.schedule

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.format.ComposeUtils.outlinedTextFieldColors
import app.reminder.expense.ReminderExpenseButtonContent
import app.reminders.compose.DaysIntervalField
import app.util.parseDecimal
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem
import components.OdometerTextField
import components.Tooltip
import components.equalSpaceModifier
import java.math.BigDecimal

/**
 * All inputs arrive through the constructor and are read on each composition, so a new instance
 * with the updated item is needed for the form to reflect an edit.
 */
internal class InspectionScheduleVisibilityContent(
    private val modifier: Modifier,
    private val item: InspectionScheduleItem,
    private val onItemChange: (InspectionScheduleItem) -> Unit,
    private val info: ActiveVehicleInfo,
    private val odoRegex: Regex,
    private val decimalRegex: Regex,
    private val maxOdoEntity: VehicleMaxOdoEntity?,
    private val state: State<Boolean>,
    private val maxOdo: MutableState<Boolean>,
    private val onConfirm: () -> Unit
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column {
            HorizontalDivider(modifier = modifier.fillMaxWidth(), thickness = 1.dp)
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2131755682),
                    modifier = equalSpaceModifier(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = equalSpaceModifier())
            }
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both chips are enabled only while inspectionScheduleId is empty, so the
                // recurring or one-time choice can be changed only for an item without an id. A
                // click builds an item with the chosen flag, calls reset() on it and passes it up
                // even when that chip is already selected.
                FilterChip(
                    selected = item.isRecurring,
                    onClick = {
                        val updated = item.copy(isRecurring = true)
                        updated.reset()
                        onItemChange(updated)
                    },
                    label = { Text(text = "Recurring") },
                    modifier = Modifier.padding(horizontal = 8.dp),
                    enabled = item.inspectionScheduleId.isEmpty(),
                    leadingIcon = if (item.isRecurring) {
                        { Icon(imageVector = Icons.Default.Check, contentDescription = null) }
                    } else null
                )
                // Exactly one chip is selected at a time, because this one shows the negation of
                // the flag the first chip shows; the check icon follows the same rule.
                FilterChip(
                    selected = !item.isRecurring,
                    onClick = {
                        val updated = item.copy(isRecurring = false)
                        updated.reset()
                        onItemChange(updated)
                    },
                    label = { Text(text = "One time") },
                    enabled = item.inspectionScheduleId.isEmpty(),
                    leadingIcon = if (!item.isRecurring) {
                        { Icon(imageVector = Icons.Default.Check, contentDescription = null) }
                    } else null
                )
            }
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2131755672),
                    modifier = equalSpaceModifier(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = equalSpaceModifier())
            }
            // Package-qualified so the unscoped AnimatedVisibility is used instead of the ColumnScope one
            androidx.compose.animation.AnimatedVisibility(visible = item.isRecurring) {
                // Shown only for recurring items; these rows collapse away when the one-time chip
                // is picked.
                RecurringThresholdContent(modifier, item, info, onItemChange, odoRegex, decimalRegex, maxOdoEntity)
            }
            HorizontalDivider(modifier = modifier.fillMaxWidth(), thickness = 1.dp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131755673),
                    modifier = Modifier.padding(start = 8.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                Tooltip(2131755674)
                Spacer(modifier = equalSpaceModifier())
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131755675),
                    modifier = equalSpaceModifier(),
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = equalSpaceModifier())
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The field is enabled for every one-time item, and for a recurring item only when
                // dueOdo is non-null and not equal to BigDecimal("0.00"). For example, a recurring
                // item with a null dueOdo gets a disabled odometer field.
                val odoEnabled = (item.dueOdo != null && item.dueOdo != BigDecimal("0.00")) || !item.isRecurring
                OdometerTextField(
                    equalSpaceModifier(),
                    { 2131755933 },
                    { item.odoThresholdDisp },
                    { info },
                    false,
                    odoEnabled,
                    { value ->
                        val updated = item.copy()
                        // The display text and the numeric value are checked against different
                        // regexes, so an input can change one without the other. The display text
                        // is kept only when it matches odoRegex.
                        if (odoRegex.matches(value)) {
                            updated.odoThresholdDisp = value
                        }
                        // An empty input also reaches parseDecimal, so clearing the field still
                        // passes a value to odoThreshold instead of keeping the old number.
                        if (value.isEmpty() || decimalRegex.matches(value)) {
                            updated.odoThreshold = parseDecimal(value, 2)
                        }
                        // The first reminder is recalculated only when both maxOdoEntity and its
                        // maxOdo are non-null. Otherwise the item is passed on with its earlier
                        // reminder values.
                        maxOdoEntity?.maxOdo?.let { updated.calculateFirstReminder(it) }
                        onItemChange(updated)
                    }
                )
                Text(text = "or", style = MaterialTheme.typography.titleSmall)
                // Same rule as the odometer field, using dueDays: always enabled for one-time
                // items, and for recurring items only when dueDays is non-null and non-zero.
                val daysEnabled = (item.dueDays != null && item.dueDays != 0) || !item.isRecurring
                DaysIntervalField(
                    equalSpaceModifier(),
                    daysEnabled,
                    item.daysThreshold,
                    item.daysThresholdUnit,
                    { days ->
                        val updated = item.copy()
                        // The day count and the unit arrive through separate callbacks. Each
                        // callback updates only its own property and then repeats the same
                        // first-reminder recalculation and hand-off as the odometer field.
                        updated.daysThreshold = days
                        maxOdoEntity?.maxOdo?.let { updated.calculateFirstReminder(it) }
                        onItemChange(updated)
                    },
                    { unit ->
                        val updated = item.copy()
                        // Only the unit changes here; the day count already on the item is kept.
                        updated.daysThresholdUnit = unit
                        maxOdoEntity?.maxOdo?.let { updated.calculateFirstReminder(it) }
                        onItemChange(updated)
                    }
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131755667),
                    modifier = equalSpaceModifier(),
                    style = MaterialTheme.typography.labelSmall
                )
            }
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2131755680),
                    modifier = equalSpaceModifier(),
                    style = MaterialTheme.typography.titleSmall
                )
            }
            // The trailing icon is a separate button that receives state, maxOdo and onConfirm
            // unchanged; this row does nothing with them itself.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Read-only list of recipients; edited through the trailing icon
                OutlinedTextField(
                    value = item.email.joinToString(", "),
                    onValueChange = { },
                    modifier = equalSpaceModifier(),
                    enabled = false,
                    label = { Text(text = "Email") },
                    trailingIcon = { ReminderExpenseButtonContent(state, maxOdo, onConfirm).renderContent() },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 3,
                    colors = outlinedTextFieldColors(true)
                )
            }
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2131755671),
                    modifier = equalSpaceModifier(),
                    style = MaterialTheme.typography.titleSmall
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Every keystroke sends a new item with the edited comments. Because the field
                // displays item.comments, typed text shows only after the caller passes the
                // updated item back.
                OutlinedTextField(
                    value = item.comments,
                    onValueChange = { onItemChange(item.copy(comments = it)) },
                    modifier = equalSpaceModifier(),
                    label = { Text(text = "Comments") },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 3
                )
            }
            // Without package qualification, this call inside the Column resolves to the
            // ColumnScope version of AnimatedVisibility. The footer appears only for recurring
            // items, like the threshold section above.
            AnimatedVisibility(visible = item.isRecurring) {
                RecurringFooterContent(modifier, item, info, onItemChange)
            }
        }
    }
}
