/*
 * Pins down how durations and amounts are turned into strings.
 */
package app.format

import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

/** The duration and amount formatting that the trip and record screens show. */
class DateTimeUtilsTest {

    @Test
    fun durationShowsDaysOnlyWhenThereAreAny() {
        // 90061 s = 86400 + 3600 + 60 + 1, so the leftover second is dropped.
        assertEquals("01d 01h 01m", DateTimeUtils.formatDuration(90061, TimeUnit.SECONDS))
        assertEquals("02h 05m", DateTimeUtils.formatDuration(125, TimeUnit.MINUTES))
    }

    @Test
    fun zeroAmountsShowAsEmptyOrDefault() {
        // 0.00 becomes empty while a plain 0 stays "0".
        assertEquals("", DateTimeUtils.toStringOrEmpty(BigDecimal("0.00")))
        assertEquals("0", DateTimeUtils.toStringOrEmpty(BigDecimal("0")))
        assertEquals("12.50", DateTimeUtils.toStringOrEmpty(BigDecimal("12.50")))
        assertEquals("0.00", DateTimeUtils.toStringOrZeroDefault(null))
    }
}
