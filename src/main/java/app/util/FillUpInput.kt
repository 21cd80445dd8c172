package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

/** A complete number as the form stores it: digits with up to three decimals, e.g. "12" or "12.345". */
@Composable
fun rememberNumberRegex(): Regex = remember { Regex("^\\d+(\\.\\d{1,3})?$") }

/** Text the form may show while it is typed: digits with an optional point and up to three decimals, or nothing. */
@Composable
fun rememberDisplayRegex(): Regex = remember { Regex("^\\d*(\\.\\d{0,3})?$") }

/** The number in [value] with two decimals; empty or unreadable text gives 0.00. */
fun parseNumber(value: String): BigDecimal = parseDecimal(value, 2)

/** The number in [value] rounded half up to [scale] decimals; empty or unreadable text gives zero. */
fun parseDecimal(value: String, scale: Int): BigDecimal =
    (value.toBigDecimalOrNull() ?: BigDecimal.ZERO).setScale(scale, RoundingMode.HALF_UP)

/** The price label's unit for a stored volume unit: "per Ltr" for litres, "per gal" for both gallons, else "per <unit>". */
fun perUnitLabel(qtyUnit: String): String = "per " + when (qtyUnit) {
    "Liters" -> "Ltr"
    "Gallons (US)", "Gallons (UK)" -> "gal"
    else -> qtyUnit
}

/** [dateTime] moved to the day of [date] (both epoch millis), keeping its time of day. */
fun withDate(dateTime: Long, date: Long): Long {
    val day = Calendar.getInstance().apply { timeInMillis = date }
    return Calendar.getInstance().apply {
        timeInMillis = dateTime
        set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
    }.timeInMillis
}

/** [dateTime] (epoch millis) set to the hour and minute of [time], keeping its day. */
fun withTime(dateTime: Long, time: Pair<Int, Int>): Long = Calendar.getInstance().apply {
    timeInMillis = dateTime
    set(Calendar.HOUR_OF_DAY, time.first)
    set(Calendar.MINUTE, time.second)
}.timeInMillis
