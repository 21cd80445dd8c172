/*
 * Renders the editable body of a reminder-expense form and turns each field edit into a new
 * ReminderExpenseItem passed to onChange. The composable only reads the item given to the
 * constructor. Each handler copies that item, adjusts the copy, recomputes the first reminder when
 * a maximum odometer is known, and hands the copy to onChange. The class keeps no state of its
 * own, so the caller must build it again with the updated item for an edit to show. Due values
 * gate the threshold fields, and a due edit can overwrite a threshold with a default from
 * ThresholdDefaults.
 */
package app.reminder.expense

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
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
import components.Tooltip
import components.OdometerTextField
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
import app.format.DateTimeUtils
import app.format.ThresholdDefaults
import app.format.UnitConversions
import app.format.ComposeUtils.outlinedTextFieldColors
import app.reminders.compose.CommentsFieldLabel
import app.reminders.compose.DaysIntervalField
import app.reminders.compose.EmailFieldLabel
import java.math.BigDecimal

/**
 * Body of the reminder expense form shown inside an [AnimatedVisibility]:
 * due odometer or days, reminder thresholds, email, comments and the
 * first reminder once it has been computed.
 */
internal class ReminderExpenseFormContent(
    private val modifier: Modifier,
    private val item: ReminderExpenseItem,
    private val info: ActiveVehicleInfo,
    private val onChange: (ReminderExpenseItem) -> Unit,
    private val odoDisplayRegex: Regex,
    private val odoEnteredRegex: Regex,
    private val maxOdoEntity: VehicleMaxOdoEntity?,
    private val trailingIconState: State<Boolean>,
    private val trailingIconMutableState: MutableState<Boolean>,
    private val onTrailingIconClick: () -> Unit,
) {

    /**
     * Declared as an extension on AnimatedVisibilityScope, so it can be called only from inside an
     * AnimatedVisibility content lambda. Every field reads from the constructor's item, and every
     * edit goes through one of the private handlers below, never straight to onChange.
     */
    @Composable
    fun AnimatedVisibilityScope.composeContent() {
        Column {
            HorizontalDivider(modifier.fillMaxWidth(), thickness = 1.dp)

            // ── Due odometer or due days ────────────────────────
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(2131756095),
                    modifier = equalSpaceModifier(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(equalSpaceModifier())
            }
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(2131756094),
                    modifier = equalSpaceModifier(),
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(equalSpaceModifier())
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label, value and vehicle info are passed as lambdas, so the field reads
                // item.dueOdoDisp, the display text, rather than the parsed dueOdo.
                OdometerTextField(
                    equalSpaceModifier(),
                    { odoFieldLabelRes() },
                    { item.dueOdoDisp },
                    { info },
                    false,
                    onChange = {
                        applyDueOdoInput(item, odoDisplayRegex, odoEnteredRegex, maxOdoEntity, it)
                    },
                )
                Text("or", style = MaterialTheme.typography.bodyMedium)
                // Days and unit edits go to separate handlers, and both can apply a days-threshold
                // default.
                DaysIntervalField(
                    modifier = equalSpaceModifier(),
                    days = item.dueDays,
                    unit = item.dueDaysUnit,
                    onDaysChange = { applyDueDaysInput(item, maxOdoEntity, it) },
                    onUnitChange = { applyDueDaysUnitInput(item, maxOdoEntity, it) }
                )
            }

            HorizontalDivider(modifier.fillMaxWidth(), thickness = 1.dp)

            // ── Reminder threshold (odometer or days) ───────────
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(2131756100),
                    modifier = Modifier.padding(start = 8.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                Tooltip(2131756101)
                Spacer(equalSpaceModifier())
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(2131756103),
                    modifier = equalSpaceModifier(),
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(equalSpaceModifier())
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The odometer threshold is only editable once a due odometer is set
                val odoThresholdEnabled = item.dueOdo != null && item.dueOdo != BigDecimal("0.00")
                // Takes the enabled flag computed above, so a due odometer of null or 0.00 greys
                // out this field while its value still shows odoThresholdDisp.
                OdometerTextField(
                    equalSpaceModifier(),
                    { odoFieldLabelRes() },
                    { odoThresholdText(item) },
                    { info },
                    false,
                    odoThresholdEnabled,
                    onChange = {
                        applyOdoThresholdInput(item, odoDisplayRegex, odoEnteredRegex, maxOdoEntity, it)
                    },
                )
                Text("or", style = MaterialTheme.typography.bodyMedium)
                // The days threshold is only editable once due days are set
                val daysThresholdEnabled = item.dueDays != null && item.dueDays != 0
                // Mirrors the odometer threshold: the field stays disabled until dueDays is set
                // and non-zero, which matches applyDueDaysInput clearing the threshold in that
                // same case.
                DaysIntervalField(
                    modifier = equalSpaceModifier(),
                    enabled = daysThresholdEnabled,
                    days = item.daysThreshold,
                    unit = item.daysThresholdUnit,
                    onDaysChange = { applyDaysThresholdInput(item, maxOdoEntity, it) },
                    onUnitChange = { applyDaysThresholdUnitInput(item, maxOdoEntity, it) }
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(2131756086),
                    modifier = equalSpaceModifier(),
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // ── Email ───────────────────────────────────────────
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(2131756109),
                    modifier = equalSpaceModifier(),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The email list is joined into one comma-separated string, so two entries a and b
                // show as "a, b". The field is disabled and its edits are dropped, leaving the
                // trailing button content as the only interactive part.
                OutlinedTextField(value = item.email.joinToString(", "),
                    onValueChange = { ignoreText(it) },
                    modifier = equalSpaceModifier(),
                    enabled = false,
                    label = { EmailFieldLabel() },
                    trailingIcon = {
                        ReminderExpenseButtonContent(
                            trailingIconState,
                            trailingIconMutableState,
                            onTrailingIconClick
                        ).renderContent()
                    },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 3,
                    colors = outlinedTextFieldColors(true))
            }

            // ── Comments ────────────────────────────────────────
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(2131756098),
                    modifier = equalSpaceModifier(),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                OutlinedTextField(
                    value = item.comments,
                    onValueChange = { applyCommentsInput(item, it) },
                    modifier = equalSpaceModifier(),
                    label = { CommentsFieldLabel() },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 3
                )
            }

            HorizontalDivider(modifier.fillMaxWidth(), thickness = 1.dp)

            // ── First Reminder (only shown when computed) ───────
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(2131756106),
                    modifier = Modifier.padding(start = 8.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The safe call means a missing expenseTaskItem picks the same tooltip text as a
                // task with no lastExpenseOdo.
                Tooltip(
                    if (item.expenseTaskItem?.lastExpenseOdo == null) 2131756096 else 2131756097,
                    true
                )
                Spacer(equalSpaceModifier())
            }
            // The first-reminder block appears only while item.firstReminder is non-null.
            AnimatedVisibility(item.firstReminder != null, label = "") {

                // The nested content gets onChange directly, so edits made there skip the handlers
                // in this class.
                ReminderExpenseAnimatedContent(item = item, info = info, function = onChange).renderContent(this, true)
            }
        }
    }

    // The email field is read-only; edits are ignored.
    private fun ignoreText(string: String) {

    }

    /**
     * Returns the stored display text unchanged; the parsed odoThreshold is never formatted here.
     */
    private fun odoThresholdText(item: ReminderExpenseItem): String = item.odoThresholdDisp



// ── Handlers ────────────────────────────────────────────────

    /**
     * Commits a due-odometer edit. An empty input resets the odometer threshold to zero;
     * a due odometer with a default threshold applies that default.
     */
    private fun applyDueOdoInput(
        item: ReminderExpenseItem,
        regex: Regex,
        decRegex: Regex,
        maxOdoEntity: VehicleMaxOdoEntity?,
        input: String,
    ) {
        // Assigning to the copy's properties leaves the constructor's item as it was, so the
        // composable keeps showing the old values until onChange leads to a new instance.
        val newItem = item.copy()
        // This reset comes first, so the default check further down can still replace it.
        if (input.isEmpty()) {
            newItem.odoThreshold = BigDecimal("0.00")
            newItem.odoThresholdDisp = DateTimeUtils.toStringOrEmpty(newItem.odoThreshold)
        }
        // The display text is updated only when the input matches the display pattern. Input that
        // fails the pattern leaves dueOdoDisp at its previous value.
        if (regex.matches(input)) newItem.dueOdoDisp = input
        // The numeric value is committed only for empty input or input matching the stricter
        // pattern. Input that passes only the display pattern updates the text but keeps the
        // previous dueOdo.
        if (input.isEmpty() || decRegex.matches(input)) {
            newItem.dueOdo = UnitConversions.parseScaledOrZero(input)
            // Traced for an empty input: the threshold is first set to 0.00, then dueOdo is parsed
            // from "", and if hasOdoThresholdDefault accepts that value, the threshold becomes the
            // default instead.
            if (ThresholdDefaults
                .hasOdoThresholdDefault(newItem.dueOdo)
            ) {
                newItem.odoThreshold = ThresholdDefaults.odoThresholdDefault()
                newItem.odoThresholdDisp = DateTimeUtils.toStringOrEmpty(newItem.odoThreshold)
            }
        }
        // The first reminder is recomputed only when both maxOdoEntity and its maxOdo are
        // non-null; otherwise the copy keeps whatever the old item held.
        maxOdoEntity?.maxOdo?.let { newItem.calculateFirstReminder(it) }
        // Called on every edit, even when the input matched neither pattern and nothing but the
        // recomputed first reminder changed.
        onChange(newItem)
    }

    /**
     * Commits a due-days edit. No days (or zero) clears the days threshold; where the
     * due days have a default days threshold, that default is applied. The first
     * reminder is then recomputed.
     */
    private fun applyDueDaysInput(
        item: ReminderExpenseItem,
        maxOdoEntity: VehicleMaxOdoEntity?,
        value: Int?,
    ) {
        val newItem = item.copy()
        // Null and 0 are treated alike: the threshold becomes null and its unit 0, in line with
        // the days-threshold field being disabled for those due values.
        if (value == null || value == 0) {
            newItem.daysThreshold = null
            newItem.daysThresholdUnit = 0
        }
        // The new due days are stored before the default check, so hasDaysThresholdDefault sees
        // the new days together with the current dueDaysUnit.
        newItem.dueDays = value
        // When a default applies, it replaces both the days threshold and its unit, including a
        // threshold the user entered earlier.
        if (ThresholdDefaults
            .hasDaysThresholdDefault(newItem.dueDays, newItem.dueDaysUnit)
        ) {
            newItem.daysThreshold = ThresholdDefaults.daysThresholdDefault()
            newItem.daysThresholdUnit = ThresholdDefaults
                .daysThresholdUnitDefault()
        }
        // Recomputes the first reminder only when a maximum odometer is known, as in the odometer
        // handlers.
        maxOdoEntity?.maxOdo?.let { newItem.calculateFirstReminder(it) }
        onChange(newItem)
    }

    /**
     * Commits a due-days unit change, then applies the days-threshold default when
     * hasDaysThresholdDefault accepts the current days with the new unit.
     */
    private fun applyDueDaysUnitInput(
        item: ReminderExpenseItem,
        maxOdoEntity: VehicleMaxOdoEntity?,
        value: Int,
    ) {
        val newItem = item.copy()
        // Unlike applyDueDaysInput, changing only the unit never clears the days threshold.
        newItem.dueDaysUnit = value
        if (ThresholdDefaults
            .hasDaysThresholdDefault(newItem.dueDays, newItem.dueDaysUnit)
        ) {
            newItem.daysThreshold = ThresholdDefaults.daysThresholdDefault()
            newItem.daysThresholdUnit = ThresholdDefaults
                .daysThresholdUnitDefault()
        }
        maxOdoEntity?.maxOdo?.let { newItem.calculateFirstReminder(it) }
        onChange(newItem)
    }

    /**
     * Commits an odometer-threshold edit with the same two-pattern split as the due odometer: the
     * display text follows the first pattern, the number the second. No default is applied.
     */
    private fun applyOdoThresholdInput(
        item: ReminderExpenseItem,
        regex: Regex,
        decRegex: Regex,
        maxOdoEntity: VehicleMaxOdoEntity?,
        input: String,
    ) {
        val newItem = item.copy()
        // Input that fails this pattern leaves odoThresholdDisp unchanged, so the field keeps
        // showing the previous text.
        if (regex.matches(input)) {
            newItem.odoThresholdDisp = input
        }
        // Empty input is committed through parseScaledOrZero as well, so clearing the field
        // changes the stored threshold, not just the text.
        if (input.isEmpty() || decRegex.matches(input)) {
            newItem.odoThreshold = UnitConversions.parseScaledOrZero(input)
        }
        // Recomputes the first reminder from the new threshold when a maximum odometer is known.
        maxOdoEntity?.maxOdo?.let { newItem.calculateFirstReminder(it) }
        onChange(newItem)
    }

    /**
     * Commits a days-threshold edit and recomputes the first reminder.
     */
    private fun applyDaysThresholdInput(
        item: ReminderExpenseItem,
        maxOdoEntity: VehicleMaxOdoEntity?,
        value: Int?,
    ) {
        // The value is stored as given, null included, with no range check here.
        val newItem = item.copy()
        newItem.daysThreshold = value
        maxOdoEntity?.maxOdo?.let { newItem.calculateFirstReminder(it) }
        onChange(newItem)
    }

    /**
     * Commits a days-threshold unit change; the threshold number itself is kept, and the first
     * reminder is recomputed when a maximum odometer is known.
     */
    private fun applyDaysThresholdUnitInput(
        item: ReminderExpenseItem,
        maxOdoEntity: VehicleMaxOdoEntity?,
        value: Int,
    ) {
        val newItem = item.copy()
        newItem.daysThresholdUnit = value
        maxOdoEntity?.maxOdo?.let { newItem.calculateFirstReminder(it) }
        onChange(newItem)
    }

    /**
     * Uses the data-class copy with the new comments and reports it at once, without recomputing
     * the first reminder.
     */
    private fun applyCommentsInput(item: ReminderExpenseItem, value: String) {
        onChange(item.copy(comments = value))
    }

    /**
     * Gives one fixed label resource used by both odometer fields, the due odometer and the
     * threshold.
     */
    private fun odoFieldLabelRes(): Int {
        return 2131755933
    }
}
