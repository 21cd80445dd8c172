/*
 * Turns durations and epoch-millisecond timestamps into display strings in the default locale and
 * time zone, moves timestamps to chosen clock times on the same local day, and holds a few
 * BigDecimal and list helpers. Each method builds its own formatter or Calendar on every call, so
 * calls share no state.
 */
package app.format

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateTimeUtils {
    /**
     * Days are whole days, while hours and minutes are remainders, each padded to two digits, and
     * seconds are dropped. Example: 90,061 seconds gives 1 day, 25 % 24 = 1 hour and 1501 % 60 = 1
     * minute, so "01d 01h 01m". Under a day, the days part is left out, as in "03h 05m".
     */
    fun formatDuration(duration: Long, unit: TimeUnit): String {
        val days = unit.toDays(duration)
        val hours = unit.toHours(duration) % 24
        val minutes = unit.toMinutes(duration) % 60
        val decimalFormat: NumberFormat = DecimalFormat("00")
        return if (days == 0L) {
            decimalFormat.format(hours) + "h " + decimalFormat.format(minutes) + "m"
        } else {
            decimalFormat.format(days) + "d " + decimalFormat.format(hours) + "h " + decimalFormat.format(minutes) + "m"
        }
    }

    /**
     * Every date formatter here takes milliseconds since the epoch and uses the default locale and
     * time zone. Patterns that show a time use a 12-hour clock with an AM/PM marker.
     */
    fun formatDateTimeShort(unixTime: Long): String = SimpleDateFormat("dd MMM, hh:mm aa", Locale.getDefault()).format(Date(unixTime)).toString()

    fun formatDateShortSlash(unixTime: Long): String = SimpleDateFormat("dd/MMM/yy", Locale.getDefault()).format(Date(unixTime)).toString()

    fun formatDateMedium(unixTime: Long): String = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(unixTime)).toString()

    fun formatDateLongSlash(unixTime: Long): String = SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault()).format(Date(unixTime)).toString()

    fun formatDateTimeLong(unixTime: Long): String = SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.getDefault()).format(Date(unixTime)).toString()

    fun formatTime(unixTime: Long): String = SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(Date(unixTime)).toString()

    /**
     * compareTo ignores scale, so 0, 0.00 and 0.000 all count as zero, where equals() would tell
     * them apart.
     */
    fun isZeroValue(value: BigDecimal): Boolean = value.compareTo(BigDecimal.ZERO) == 0

    /**
     * An input that is already an ArrayList is returned as the same instance, so changing the
     * result also changes the caller's list; any other list is copied.
     */
    fun <T> toArrayList(originalList: List<T>): ArrayList<T> = if (originalList is ArrayList) originalList else ArrayList(originalList)

    /**
     * Zero is matched by its exact string form, so 0.00 and 0.000 give an empty string, while 0 or
     * 0.0 print as they are.
     */
    fun toStringOrEmpty(value: BigDecimal?): String = if (value == null || value.toString() == "0.00" || value.toString() == "0.000") "" else value.toString()

    /**
     * Applies the same test as toStringOrEmpty, but null and the two zero forms give "0.00".
     */
    fun toStringOrZeroDefault(value: BigDecimal?): String = if (value == null || value.toString() == "0.00" || value.toString() == "0.000") "0.00" else value.toString()

    /**
     * Uses one Calendar throughout: it reads the source's hour and minute, moves to the target,
     * and writes them back, keeping the target's date, seconds and milliseconds. Example: source
     * 09:30 and target 14:45:20 give 09:30:20 on the target's day.
     */
    fun copyTimeOfDay(sourceMillis: Long, targetMillis: Long): Long {
        val source = Calendar.getInstance().apply { timeInMillis = sourceMillis }
        val hour = source.get(Calendar.HOUR_OF_DAY)
        val minute = source.get(Calendar.MINUTE)
        return source.apply {
            timeInMillis = targetMillis
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }.timeInMillis
    }

    /**
     * Sets 23:59:59 on the same local day, and the input's milliseconds carry over.
     */
    fun endOfDay(timeMillis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = timeMillis
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
    }.timeInMillis

    /**
     * Sets 00:00:00 on the same local day, and the input's milliseconds carry over.
     */
    fun startOfDay(timeMillis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = timeMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
    }.timeInMillis

    /**
     * The pair is (hour of day, minute), and the input's seconds and milliseconds are kept. The
     * default lenient Calendar rolls out-of-range values into the next unit.
     */
    fun withTimeOfDay(timeMillis: Long, time: Pair<Int, Int>): Long = Calendar.getInstance().apply {
        timeInMillis = timeMillis
        set(Calendar.HOUR_OF_DAY, time.first)
        set(Calendar.MINUTE, time.second)
    }.timeInMillis
}
