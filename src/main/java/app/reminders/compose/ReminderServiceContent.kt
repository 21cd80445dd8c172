/*
 * Renders an editor for one service reminder as a Compose column. It shows the due odometer or day
 * interval, a work order toggle that reveals extra fields with an animation, warning thresholds,
 * email and comments, and a preview of the upcoming reminder. Content reads the constructor values
 * and sends every input event to a handler in the companion object. Each handler copies the item,
 * applies the edit, may fill threshold defaults and recompute the first reminder, and then passes
 * the copy to onChange. The class never stores that copy, so the screen changes only when the
 * caller builds a new instance from the item it received.
 */
package app.reminders.compose

import app.format.UnitConversions
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem
import app.format.ThresholdDefaults
import app.format.ComposeUtils.outlinedTextFieldColors
import app.format.DateTimeUtils.toStringOrZeroDefault
import components.OdometerTextField
import components.Tooltip
import components.equalSpaceModifier

/**
 * All fields are read-only. An edit reaches the screen only after the caller rebuilds this object
 * with the item passed to onChange. odoRegex decides whether typed odometer text is kept for
 * display, and numberRegex decides whether it is parsed into the numeric value. entity supplies
 * maxOdo for the first-reminder recompute, and that step is skipped when entity or its maxOdo is
 * null.
 */
internal class ReminderServiceContent(
    private val modifier: Modifier,
    private val item: ReminderServiceItem,
    private val info: ActiveVehicleInfo,
    private val onChange: (ReminderServiceItem) -> Unit,
    private val odoRegex: Regex,
    private val numberRegex: Regex,
    private val entity: VehicleMaxOdoEntity?,
    private val workOrderState: State<Boolean>,
    private val onDismiss: () -> Unit,
    private val onEmailClick: () -> Unit,
    private val dueDateState: State<Boolean>,
    private val flagState: MutableState<Boolean>,
    private val onSave: () -> Unit,
) {
    /**
     * The operator lets callers write ReminderServiceContent(...)(scope), the same calling style
     * used for WorkOrderFieldsContent further down.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) = Content(scope)

    @Composable
    fun Content(scope: AnimatedVisibilityScope) {
        // The event lambdas below capture these local copies and pass them into the companion
        // handlers, which take every dependency as a parameter instead of reading the class.
        val mModifier = modifier
        val item = item
        val mInfo = info
        val maxOdoEntity = entity
        val onChangeClicked = onChange
        val regex1 = odoRegex
        val regex2 = numberRegex

        Column {
            HorizontalDivider(modifier = mModifier.fillMaxWidth(), thickness = 1.dp)
            Row(modifier = mModifier, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131756111),
                    modifier = equalSpaceModifier(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = equalSpaceModifier())
            }
            Row(modifier = mModifier, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131756110),
                    modifier = equalSpaceModifier(),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = equalSpaceModifier())
            }

            // Due odometer or due days
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Editing the due odometer goes through onDueOdoChanged, which can also reset or
                // default the odometer threshold within the same update.
                OdometerTextField(
                    modifier = equalSpaceModifier(),
                    hint = { getDueOdoLabelRes() },
                    odo = { dueOdoDisplayOf(item) },
                    activeVehicleInfo = { vehicleInfoForDueOdo(mInfo) },
                    showLastOdo = false,
                    onChange = { onDueOdoChanged(onChangeClicked, item, regex1, regex2, maxOdoEntity, it) },
                )
                Text(text = "or", style = MaterialTheme.typography.bodyMedium)
                // Day count and unit are edited separately and each goes to its own handler.
                // Either change may fill in the days threshold defaults.
                DaysIntervalField(
                    modifier = equalSpaceModifier(),
                    days = item.dueDays,
                    unit = item.dueDaysUnit,
                    onDaysChange = { onDueDaysChanged(onChangeClicked, item, maxOdoEntity, it) },
                    onUnitChange = { onDueDaysUnitChanged(onChangeClicked, item, maxOdoEntity, it) },
                )
            }

            // Work order toggle
            Row(modifier = mModifier, verticalAlignment = Alignment.CenterVertically) {
                // The box shows item.createWorkOrder and never changes by itself. A click asks
                // onWorkOrderToggled, which may refuse and dismiss instead.
                Checkbox(
                    checked = item.createWorkOrder,
                    onCheckedChange = { onWorkOrderToggled(onChangeClicked, item, onDismiss, workOrderState, it) },
                )
                // The label toggles as well, passing the negation of the current value so a tap
                // behaves like a tap on the box.
                Text(
                    text = stringResource(2131756108),
                    modifier = Modifier.composed {
                        // indication = null draws no ripple. The interaction source is remembered
                        // inside composed so it survives recomposition of this label.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) {
                            onWorkOrderToggled(onChangeClicked, item, onDismiss, workOrderState, !item.createWorkOrder)
                        }
                    },
                )
            }
            // createWorkOrder drives the animated show and hide. A new WorkOrderFieldsContent is
            // built on each recomposition and invoked with this AnimatedVisibilityScope.
            AnimatedVisibility(visible = item.createWorkOrder) {
                WorkOrderFieldsContent(mModifier, onEmailClick, item, onChangeClicked)(this)
            }
            HorizontalDivider(modifier = mModifier.fillMaxWidth(), thickness = 1.dp)

            // Time thresholds
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131756100),
                    modifier = Modifier.padding(start = 8.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Tooltip(2131756101)
                Spacer(modifier = equalSpaceModifier())
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131756103),
                    modifier = equalSpaceModifier(),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = equalSpaceModifier())
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The odometer threshold field is disabled until a due odometer exists, that is,
                // while dueOdo is null or equals the two-decimal zero.
                val isDueOdoSet = item.dueOdo != null && item.dueOdo != BigDecimal("0.00")
                OdometerTextField(
                    modifier = equalSpaceModifier(),
                    hint = { getOdoThresholdLabelRes() },
                    odo = { odoThresholdDisplayOf(item) },
                    activeVehicleInfo = { vehicleInfoForOdoThreshold(mInfo) },
                    showLastOdo = false,
                    enabled = isDueOdoSet,
                    onChange = { onOdoThresholdChanged(onChangeClicked, item, regex1, regex2, maxOdoEntity, it) },
                )
                Text(text = "or", style = MaterialTheme.typography.bodyMedium)
                // Likewise, the days threshold is editable only when dueDays is set and non-zero.
                // onDueDaysChanged also clears the threshold when dueDays becomes null or zero.
                val isDueDaysSet = item.dueDays != null && item.dueDays != 0
                DaysIntervalField(
                    modifier = equalSpaceModifier(),
                    enabled = isDueDaysSet,
                    days = item.daysThreshold,
                    unit = item.daysThresholdUnit,
                    onDaysChange = { onDaysThresholdChanged(onChangeClicked, item, maxOdoEntity, it) },
                    onUnitChange = { onDaysThresholdUnitChanged(onChangeClicked, item, maxOdoEntity, it) },
                )
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131756087),
                    modifier = equalSpaceModifier(),
                    style = MaterialTheme.typography.titleSmall,
                )
            }

            // Email and comments
            Row(modifier = mModifier, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131756109),
                    modifier = equalSpaceModifier(),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Emails are shown read-only as one comma-separated string, and typed text is
                // discarded. The edit icon sets flagState to true when dueDateState is true,
                // leaving the reaction to whoever observes flagState. Otherwise it calls onSave
                // directly.
                OutlinedTextField(
                    value = item.email.joinToString(", "),
                    onValueChange = { noopTextChange(it) },
                    modifier = equalSpaceModifier(),
                    enabled = false,
                    label = { Text(text = stringResource(R.string.email)) },
                    trailingIcon = {
                        IconButton(onClick = { if (dueDateState.value) flagState.value = true else onSave() }) {
                            Icon(imageVector = Icons.Default.Edit, contentDescription = null)
                        }
                    },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 3,
                    colors = outlinedTextFieldColors(true),
                )
            }
            Row(modifier = mModifier, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131756098),
                    modifier = equalSpaceModifier(),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A comment edit goes straight to onChange with only comments replaced. No default
                // filling or reminder recompute runs for it.
                OutlinedTextField(
                    value = item.comments,
                    onValueChange = { onCommentsChanged(onChangeClicked, item, it) },
                    modifier = equalSpaceModifier(),
                    label = { Text(text = stringResource(R.string.comments)) },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 3,
                )
            }
            HorizontalDivider(modifier = mModifier.fillMaxWidth().shadow(2.dp), thickness = 1.dp)

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(2131756106),
                    modifier = Modifier.padding(start = 8.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The tooltip text depends on whether a last service odometer is known. Through
                // the safe call, a null serviceTaskListItem counts as unknown.
                Tooltip(if (item.serviceTaskListItem?.lastServiceOdo == null) 2131756112 else 2131756113, true)
                Spacer(modifier = equalSpaceModifier())
            }
            // The upcoming reminder row is shown only while firstReminder is non-null.
            androidx.compose.animation.AnimatedVisibility(visible = item.firstReminder != null, label = "") {
                upcomingReminderItem(Modifier.padding(horizontal = 8.dp), item.firstReminder, mInfo)
            }
        }
    }

    /**
     * Each change handler works on item.copy() and sends that copy, not item, to onChange. Each
     * one ends by recomputing the first reminder when maxOdo is available, so the recompute sees
     * every field set earlier in the same call.
     */
    private companion object {
        /**
         * Both odometer fields use this same hint resource.
         */
        private fun getDueOdoLabelRes(): Int = R.string.reminders_odometer

        private fun getOdoThresholdLabelRes(): Int = R.string.reminders_odometer

        @Suppress("NOTHING_TO_INLINE")
        private inline fun odoThresholdDisplayOf(item: ReminderServiceItem): String = item.odoThresholdDisp

        @Suppress("NOTHING_TO_INLINE")
        private inline fun vehicleInfoForOdoThreshold(mInfo: ActiveVehicleInfo): ActiveVehicleInfo = mInfo

        @Suppress("NOTHING_TO_INLINE")
        private inline fun dueOdoDisplayOf(item: ReminderServiceItem): String = item.dueOdoDisp

        @Suppress("NOTHING_TO_INLINE")
        private inline fun vehicleInfoForDueOdo(mInfo: ActiveVehicleInfo): ActiveVehicleInfo = mInfo

        /**
         * Serves as the disabled email field's change handler, so input there has no effect on the
         * item.
         */
        private fun noopTextChange(it: String) = Unit

        private fun onWorkOrderToggled(
            onChange: (ReminderServiceItem) -> Unit,
            item: ReminderServiceItem,
            onDismiss: () -> Unit,
            workOrderState: State<Boolean>,
            it: Boolean,
        ) {
            // workOrderState decides whether the toggle may change. When it is false, onDismiss
            // runs and onChange does not, so createWorkOrder keeps its old value.
            if (workOrderState.value) onChange(item.copy(createWorkOrder = it)) else onDismiss()
        }

        private fun onCommentsChanged(
            onChange: (ReminderServiceItem) -> Unit,
            item: ReminderServiceItem,
            it: String,
        ) = onChange(item.copy(comments = it))

        private fun onOdoThresholdChanged(
            onChange: (ReminderServiceItem) -> Unit,
            item: ReminderServiceItem,
            odoRegex: Regex,
            numberRegex: Regex,
            maxOdoEntity: VehicleMaxOdoEntity?,
            it: String,
        ) {
            // Display text and numeric value are updated independently. Input that odoRegex
            // accepts but numberRegex rejects changes only odoThresholdDisp and keeps the previous
            // odoThreshold.
            val updated = item.copy()
            if (odoRegex.matches(it)) {
                updated.odoThresholdDisp = it
            }
            // Empty input always reaches the parser, while its display text is replaced only if
            // odoRegex matches an empty string.
            if (it.isEmpty() || numberRegex.matches(it)) {
                updated.odoThreshold = UnitConversions.parseScaledOrZero(it)
            }
            // The recompute needs both the entity and its maxOdo. Without them the copy keeps
            // whatever firstReminder it already had.
            if (maxOdoEntity != null) {
                maxOdoEntity.maxOdo?.let { updated.calculateFirstReminder(it) }
            }
            onChange(updated)
        }

        private fun onDaysThresholdChanged(
            onChange: (ReminderServiceItem) -> Unit,
            item: ReminderServiceItem,
            maxOdoEntity: VehicleMaxOdoEntity?,
            it: Int?,
        ) {
            val updated = item.copy()
            // The value is stored as given, including null. No defaults are applied here, so a
            // user-entered days threshold is never overwritten by this handler.
            updated.daysThreshold = it
            if (maxOdoEntity != null) {
                maxOdoEntity.maxOdo?.let { updated.calculateFirstReminder(it) }
            }
            onChange(updated)
        }

        private fun onDaysThresholdUnitChanged(
            onChange: (ReminderServiceItem) -> Unit,
            item: ReminderServiceItem,
            maxOdoEntity: VehicleMaxOdoEntity?,
            it: Int,
        ) {
            val updated = item.copy()
            // Only the unit changes here. The count in daysThreshold is left as is, and the
            // recompute below sees the new unit.
            updated.daysThresholdUnit = it
            if (maxOdoEntity != null) {
                maxOdoEntity.maxOdo?.let { updated.calculateFirstReminder(it) }
            }
            onChange(updated)
        }

        private fun onDueOdoChanged(
            onChange: (ReminderServiceItem) -> Unit,
            item: ReminderServiceItem,
            odoRegex: Regex,
            numberRegex: Regex,
            maxOdoEntity: VehicleMaxOdoEntity?,
            it: String,
        ) {
            // The step order matters in this handler. The empty-input reset of the threshold runs
            // first, so a default chosen after dueOdo is updated can still overwrite it in the
            // same call.
            val updated = item.copy()
            // Clearing the due odometer also resets the odometer threshold to the two-decimal zero
            // and regenerates its display string. This keeps a threshold from outliving the value
            // it depends on.
            if (it.isEmpty()) {
                updated.odoThreshold = BigDecimal("0.00")
                updated.odoThresholdDisp = toStringOrZeroDefault(updated.odoThreshold)
            }
            // As with the threshold, the display text and the numeric dueOdo are gated by
            // different regexes and can diverge for partial input.
            if (odoRegex.matches(it)) {
                updated.dueOdoDisp = it
            }
            if (it.isEmpty() || numberRegex.matches(it)) {
                updated.dueOdo = UnitConversions.parseScaledOrZero(it)
                // The default check uses the newly parsed dueOdo. When it passes, any threshold
                // the user typed is replaced, and the display string is rebuilt from the numeric
                // value so both stay in step.
                if (ThresholdDefaults.hasOdoThresholdDefault(updated.dueOdo)) {
                    updated.odoThreshold = ThresholdDefaults.odoThresholdDefault()
                    updated.odoThresholdDisp = toStringOrZeroDefault(updated.odoThreshold)
                }
            }
            if (maxOdoEntity != null) {
                maxOdoEntity.maxOdo?.let { updated.calculateFirstReminder(it) }
            }
            onChange(updated)
        }

        private fun onDueDaysChanged(
            onChange: (ReminderServiceItem) -> Unit,
            item: ReminderServiceItem,
            maxOdoEntity: VehicleMaxOdoEntity?,
            it: Int?,
        ) {
            // A null or zero due interval first clears daysThreshold and sets its unit to 0. Only
            // then is dueDays stored, so the default check below runs on the new count with the
            // existing dueDaysUnit.
            val updated = item.copy()
            if (it == null || it == 0) {
                updated.daysThreshold = null
                updated.daysThresholdUnit = 0
            }
            updated.dueDays = it
            // When this passes, a threshold the user typed earlier is replaced by the default
            // count and unit.
            if (ThresholdDefaults.hasDaysThresholdDefault(updated.dueDays, updated.dueDaysUnit)) {
                updated.daysThreshold = ThresholdDefaults.daysThresholdDefault()
                updated.daysThresholdUnit = ThresholdDefaults.daysThresholdUnitDefault()
            }
            if (maxOdoEntity != null) {
                maxOdoEntity.maxOdo?.let { updated.calculateFirstReminder(it) }
            }
            onChange(updated)
        }

        private fun onDueDaysUnitChanged(
            onChange: (ReminderServiceItem) -> Unit,
            item: ReminderServiceItem,
            maxOdoEntity: VehicleMaxOdoEntity?,
            it: Int,
        ) {
            val updated = item.copy()
            // The default check runs with the current dueDays and the new unit. Switching units
            // alone can therefore replace a custom daysThreshold.
            updated.dueDaysUnit = it
            if (ThresholdDefaults.hasDaysThresholdDefault(updated.dueDays, updated.dueDaysUnit)) {
                updated.daysThreshold = ThresholdDefaults.daysThresholdDefault()
                updated.daysThresholdUnit = ThresholdDefaults.daysThresholdUnitDefault()
            }
            if (maxOdoEntity != null) {
                // Same recompute rule as the other handlers: it runs only when maxOdo is known and
                // after all fields of the copy are set.
                maxOdoEntity.maxOdo?.let { updated.calculateFirstReminder(it) }
            }
            onChange(updated)
        }
    }
}
