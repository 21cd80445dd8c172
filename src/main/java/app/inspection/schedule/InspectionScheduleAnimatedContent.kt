/*
 * Renders the editable due-condition fields of one inspection schedule item and turns each edit
 * into a new item passed to the onChange callback. The invoke flag picks one of two layouts: a
 * distance field beside a days-interval field, or an end-odometer field followed by date and time
 * pickers. Each field's callback goes to a companion handler. The handler edits item.copy(),
 * adjusts linked threshold defaults, recomputes the first reminder when a maximum odometer value
 * is known, and emits the copy. The fields show values read from the item given at construction,
 * so an edit appears only after the caller rebuilds this content with the emitted item.
 */
package app.inspection.schedule

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.format.ThresholdDefaults
import app.format.DateTimeUtils.copyTimeOfDay
import app.format.UnitConversions.parseScaledOrZero
import app.format.DateTimeUtils.toStringOrEmpty
import app.format.DateTimeUtils.withTimeOfDay
import app.reminders.compose.DaysIntervalField
import components.DatePickerTextField
import components.OdometerTextField
import components.TimePickerTextField
import components.equalSpaceModifier
import java.math.BigDecimal
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem

/**
 * Holds what the layout needs and passes it to the handlers as arguments. displayPattern decides
 * which odometer text is kept for display, valuePattern decides which text is parsed into the
 * stored number, and a null maxOdo only skips the reminder recalculation.
 */
internal class InspectionScheduleAnimatedContent(
    private val modifier: Modifier,
    private val item: InspectionScheduleItem,
    private val info: ActiveVehicleInfo,
    private val onChange: (InspectionScheduleItem) -> Unit,
    private val displayPattern: Regex,
    private val valuePattern: Regex,
    private val maxOdo: VehicleMaxOdoEntity?,
) {

    /**
     * When animatedContentScope is true, the schedule-service layout with a distance or days
     * interval is shown; when false, the end-odometer layout with an odometer value, a date and a
     * time is shown.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        animatedContentScope: Boolean,
    ) {
        Column {
            if (animatedContentScope) {
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.str_schedule_service),
                        modifier = equalSpaceModifier(),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = equalSpaceModifier())
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val dueDays = item.dueDays
                    val dueDaysUnit = item.dueDaysUnit
                    val textFieldModifier = equalSpaceModifier()
                    // Bound to the display string dueOdoDisp rather than the parsed dueOdo, so
                    // text that passes displayPattern but not valuePattern stays visible while
                    // typing.
                    OdometerTextField(
                        modifier = textFieldModifier,
                        hint = { R.string.str_hint_odometer },
                        odo = { item.dueOdoDisp },
                        activeVehicleInfo = { info },
                        showLastOdo = false,
                        onChange = { value ->
                            updateDueOdo(
                                onChange = onChange,
                                item = item,
                                displayPattern = displayPattern,
                                valuePattern = valuePattern,
                                maxOdo = maxOdo,
                                value = value,
                            )
                        })
                    // Separates the two alternative due conditions, distance and days.
                    Text(
                        text = "or",
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Number and unit changes go to separate handlers, but both re-check the days
                    // threshold default against the combined days and unit.
                    DaysIntervalField(
                        modifier = equalSpaceModifier(),
                        days = dueDays,
                        unit = dueDaysUnit,
                        onDaysChange = { value ->
                            updateDueDays(
                                onChange = onChange,
                                item = item,
                                maxOdo = maxOdo,
                                days = value,
                            )
                        },
                        onUnitChange = { value ->
                            updateDueDaysUnit(
                                onChange = onChange,
                                item = item,
                                maxOdo = maxOdo,
                                unit = value,
                            )
                        }
                    )
                }
            }
            else {
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.str_end_odo),
                        modifier = equalSpaceModifier(),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = equalSpaceModifier())
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val textFieldModifier = equalSpaceModifier()
                    // Edits here go through onDueOnOdoChanged, which recomputes the reminder from
                    // the due-on values rather than from the interval fields.
                    OdometerTextField(
                        modifier = textFieldModifier,
                        hint = { R.string.str_hint_odometer },
                        odo = { item.dueOnOdoDisp },
                        activeVehicleInfo = { info },
                        showLastOdo = false,
                        onChange = { value ->
                            onDueOnOdoChanged(
                                onChange = onChange,
                                item = item,
                                displayPattern = displayPattern,
                                valuePattern = valuePattern,
                                maxOdo = maxOdo,
                                value = value,
                            )
                        },
                    )
                }
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val textFieldModifier = equalSpaceModifier()
                    val date = item.dueOnDate
                    // Both pickers read and write the single dueOnDate timestamp: the date picker
                    // through updateDueOnDate and the time picker through updateDueOnDateRange.
                    DatePickerTextField(
                        modifier = textFieldModifier,
                        value = date,
                        label = null,
                        onDateChange = { value ->
                            updateDueOnDate(
                                onChange = onChange,
                                item = item,
                                time = value,
                            )
                        },
                    )
                    TimePickerTextField(
                        modifier = equalSpaceModifier(),
                        value = item.dueOnDate,
                        onTimeChange = { value ->
                            updateDueOnDateRange(
                                onChange = onChange,
                                item = item,
                                range = value,
                            )
                        }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Applies typed end-odometer text. The display text and the numeric value are gated
         * separately. For example, text matching displayPattern but not valuePattern changes only
         * dueOnOdoDisp, and text matching neither changes nothing, yet the item is still
         * recomputed and emitted.
         */
        private fun onDueOnOdoChanged(
            onChange: (InspectionScheduleItem) -> Unit,
            item: InspectionScheduleItem,
            displayPattern: Regex,
            valuePattern: Regex,
            maxOdo: VehicleMaxOdoEntity?,
            value: String
        ) {
            val copyItem = item.copy()
            if (displayPattern.matches(value)) {
                copyItem.dueOnOdoDisp = value
            }
            // An empty field is always parsed so that clearing the text also resets the stored
            // value through parseScaledOrZero.
            if (value.isEmpty() || valuePattern.matches(value)) {
                copyItem.dueOnOdo = parseScaledOrZero(value)
            }
            // Runs only when both maxOdo and its maxOdo are non-null; otherwise the item is
            // emitted without a fresh reminder.
            maxOdo?.maxOdo?.let { copyItem.calculateFirstReminderFromDueOn(it) }
            onChange(copyItem)
        }

        /**
         * Applies a picked date. The picker's value and the existing timestamp are combined
         * through copyTimeOfDay.
         */
        private fun updateDueOnDate(
            onChange: (InspectionScheduleItem) -> Unit,
            item: InspectionScheduleItem,
            time: Long
        ) {
            val copyItem = item.copy()
            // A null dueOnDate falls back to the current time, so the first pick on an empty item
            // still has a base to combine with.
            val dueOnTime = copyItem.dueOnDate ?: System.currentTimeMillis()
            copyItem.dueOnDate = copyTimeOfDay(dueOnTime, time)
            // The reminder is recomputed from the new dueOnDate, not from maxOdo, so this runs
            // even when no maximum odometer is known.
            copyItem.calculateFirstReminderFromDueOn(copyItem.dueOnDate)
            onChange(copyItem)
        }

        /**
         * Applies the pair reported by the time picker to the existing or current timestamp
         * through withTimeOfDay, then recomputes the reminder the same way as a date change.
         */
        private fun updateDueOnDateRange(
            onChange: (InspectionScheduleItem) -> Unit,
            item: InspectionScheduleItem,
            range: Pair<Int, Int>
        ) {
            val copyItem = item.copy()
            val dueOnDate = copyItem.dueOnDate ?: System.currentTimeMillis()
            copyItem.dueOnDate = withTimeOfDay(dueOnDate, range)
            copyItem.calculateFirstReminderFromDueOn(copyItem.dueOnDate)
            onChange(copyItem)
        }

        /**
         * Applies typed distance text, keeping the odometer threshold in step with the due
         * distance before the reminder is recalculated.
         */
        private fun updateDueOdo(
            onChange: (InspectionScheduleItem) -> Unit,
            item: InspectionScheduleItem,
            displayPattern: Regex,
            valuePattern: Regex,
            maxOdo: VehicleMaxOdoEntity?,
            value: String
        ) {
            val copyItem = item.copy()
            // Clearing the field resets the threshold to 0.00 first. The default check below runs
            // afterwards, so it can still override this reset for the parsed empty value.
            if (value.isEmpty()) {
                copyItem.odoThreshold = BigDecimal("0.00")
                // The display text is rebuilt from the number so that both threshold fields stay
                // consistent.
                copyItem.odoThresholdDisp = toStringOrEmpty(copyItem.odoThreshold)
            }
            if (displayPattern.matches(value)) {
                copyItem.dueOdoDisp = value
            }
            if (value.isEmpty() || valuePattern.matches(value)) {
                copyItem.dueOdo = parseScaledOrZero(value)
                // The default is applied only when ThresholdDefaults reports one for the new
                // distance. Otherwise any threshold set earlier is kept.
                if (ThresholdDefaults.hasOdoThresholdDefault(copyItem.dueOdo)) {
                    copyItem.odoThreshold = ThresholdDefaults.odoThresholdDefault()
                    copyItem.odoThresholdDisp = toStringOrEmpty(copyItem.odoThreshold)
                }
            }
            // Uses the full-interval calculation with the known maximum odometer, and is skipped
            // when none is available.
            maxOdo?.maxOdo?.let { copyItem.calculateFirstReminder(maxOdo = it) }
            onChange(copyItem)
        }

        /**
         * Applies a new day count. A null or zero count clears the days threshold and sets its
         * unit to 0. The count is then stored and the default check runs on the count and the
         * unchanged unit, so a default can replace the cleared threshold.
         */
        private fun updateDueDays(
            onChange: (InspectionScheduleItem) -> Unit,
            item: InspectionScheduleItem,
            maxOdo: VehicleMaxOdoEntity?,
            days: Int?
        ) {
            val copyItem = item.copy()
			if (days == null || days == 0) {
                //Reset if number of days is 0
                copyItem.daysThreshold = null
                copyItem.daysThresholdUnit = 0
            }
            // Stored even when null or zero, so the field reflects a cleared interval.
            copyItem.dueDays = days
            if (ThresholdDefaults.hasDaysThresholdDefault(copyItem.dueDays, copyItem.dueDaysUnit)) {
                copyItem.daysThreshold = ThresholdDefaults.daysThresholdDefault()
                copyItem.daysThresholdUnit = ThresholdDefaults.daysThresholdUnitDefault()
            }
            maxOdo?.maxOdo?.let { copyItem.calculateFirstReminder(maxOdo = it) }
            onChange(copyItem)
        }

        /**
         * Applies a new interval unit while keeping dueDays. Because a default depends on both
         * values, switching the unit alone can install the default threshold. An existing
         * threshold is left unchanged when no default applies.
         */
        private fun updateDueDaysUnit(
            onChange: (InspectionScheduleItem) -> Unit,
            item: InspectionScheduleItem,
            maxOdo: VehicleMaxOdoEntity?,
            unit: Int
        ) {
            val copyItem = item.copy()
            copyItem.dueDaysUnit = unit
            if (ThresholdDefaults.hasDaysThresholdDefault(copyItem.dueDays, copyItem.dueDaysUnit)) {
                copyItem.daysThreshold = ThresholdDefaults.daysThresholdDefault()
                copyItem.daysThresholdUnit = ThresholdDefaults.daysThresholdUnitDefault()
            }
            // Like the other interval handlers, this recalculates only with a known maximum
            // odometer, and the copy is emitted either way.
            maxOdo?.maxOdo?.let { copyItem.calculateFirstReminder(maxOdo = it) }
            onChange(copyItem)
        }
    }
}
