package app.format

import java.util.Calendar

object NextMillisHelper {
    // Moves calendar forward by 1 ms and returns the calendar's time in millis.
    fun plusOneMillis(cal: Calendar): Long {
        // The caller's calendar changes in place; each call returns a later value.
        cal.add(Calendar.MILLISECOND, 1)
        return cal.timeInMillis
    }
}
