package app.format

import java.math.BigDecimal

/**
 * The notify-before thresholds that the reminder and inspection-schedule forms set by themselves
 * (written from those callers): a due odometer or due interval that is cleared (none or zero) takes
 * its threshold with it, back to none.
 */
object ThresholdDefaults {
    fun hasOdoThresholdDefault(dueOdo: BigDecimal?): Boolean = dueOdo == null || dueOdo.signum() == 0

    fun odoThresholdDefault(): BigDecimal = BigDecimal("0.00")

    fun hasDaysThresholdDefault(dueDays: Int?, dueDaysUnit: Int): Boolean = dueDays == null || dueDays == 0

    fun daysThresholdDefault(): Int? = null

    fun daysThresholdUnitDefault(): Int = 0
}
