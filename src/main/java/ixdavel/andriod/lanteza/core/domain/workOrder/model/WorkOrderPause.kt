/*
 * Computes how long a work-order pause lasted, counting only time inside a user's working days and
 * daily working windows. updateTotalTime stores the new end and resets totalTime. It then asks
 * getWorkingDayAndTimings to turn the user's day list and start/end strings into a map from
 * Calendar day-of-week to windows. calculateTime walks from startTime to endTime across that map,
 * moving the start into a window and summing each window's overlap with the pause.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder.model

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

/**
 * startTime and endTime are epoch milliseconds as used by Calendar.timeInMillis; totalTime stays
 * null until updateTotalTime sets it to working milliseconds.
 */
data class WorkOrderPause(
    var pauseId: String = "",
    var woId: String = "",
    var vehId: String = "",
    var startTime: Long = 0,
    var endTime: Long = 0,
    var totalTime: Long? = null,
    var reason: String? = "",
    var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
) {
    /**
     * One working window of a day in 24-hour time; both ends count as inside.
     */
    data class Timing(
        var startHour: Int = 0,
        var startMinute: Int = 0,
        var endHour: Int = 0,
        var endMinute: Int = 0,
    )

    /**
     * Adds to totalTime, which must already be non-null, the part of the pause inside the windows;
     * every day reached must map to a non-empty list with the earlier window at index 0.
     */
    private fun calculateTime(workingDays: HashMap<Int, MutableList<Timing>>) {
        var startCal = Calendar.getInstance()
        startCal.timeInMillis = startTime
        /**
         * Both ends are cut to whole minutes, e.g. 09:15:42 becomes 09:15:00, so window
         * comparisons work on minutes.
         */
        startCal.set(Calendar.SECOND, 0)
        startCal.set(Calendar.MILLISECOND, 0)

        var endCal = Calendar.getInstance()
        endCal.timeInMillis = endTime
        endCal.set(Calendar.SECOND, 0)
        endCal.set(Calendar.MILLISECOND, 0)
        var newStartCal = Calendar.getInstance()
        newStartCal.timeInMillis = startCal.timeInMillis
        /**
         * A start on a non-working day moves day by day to the next working day's first window
         * start; this cannot end if workingDays is empty, which getWorkingDayAndTimings never
         * returns.
         */
        while (!workingDays.containsKey(
                newStartCal.get(
                    Calendar.DAY_OF_WEEK
                )
            )
        ) {
            newStartCal.add(Calendar.DATE, 1)
            if (workingDays.containsKey(
                    newStartCal.get(
                        Calendar.DAY_OF_WEEK
                    )
                )
            ) {
                val timings = workingDays[newStartCal.get(Calendar.DAY_OF_WEEK)]!!
                newStartCal.set(Calendar.HOUR_OF_DAY, timings[0].startHour)
                newStartCal.set(Calendar.MINUTE, timings[0].startMinute)
                startCal.timeInMillis = newStartCal.timeInMillis
            }
        }
        /**
         * A pause lying wholly on non-working days ends here with zero.
         */
        if (startCal.timeInMillis > endTime) {
            totalTime = 0
            return
        }
        if (!isBetweenStartEndTime(
                startCal,
                workingDays[startCal.get(Calendar.DAY_OF_WEEK)]!![0]
            )
        ) {
            // With one window, a start before it moves to its start that day; a start after it
            // moves to the first window of the next working day.
            if (workingDays[startCal.get(Calendar.DAY_OF_WEEK)]!!.size == 1) {
                if (isLessThanStartTime(
                        startCal,
                        workingDays[startCal.get(Calendar.DAY_OF_WEEK)]!![0]
                    )
                ) {
                    val timings = workingDays[newStartCal.get(Calendar.DAY_OF_WEEK)]!!
                    newStartCal.set(Calendar.HOUR_OF_DAY, timings[0].startHour)
                    newStartCal.set(Calendar.MINUTE, timings[0].startMinute)
                    startCal.timeInMillis = newStartCal.timeInMillis
                } else {
                    do {
                        newStartCal.add(Calendar.DATE, 1)
                    } while (!workingDays.containsKey(newStartCal.get(Calendar.DAY_OF_WEEK)))

                    val timings = workingDays[newStartCal.get(Calendar.DAY_OF_WEEK)]!!
                    newStartCal.set(Calendar.HOUR_OF_DAY, timings[0].startHour)
                    newStartCal.set(Calendar.MINUTE, timings[0].startMinute)
                    startCal.timeInMillis = newStartCal.timeInMillis
                }
            } else {
                // With two windows, a start between them moves to the second window's start on the
                // same day.
                if (!isBetweenStartEndTime(
                        startCal,
                        workingDays[startCal.get(Calendar.DAY_OF_WEEK)]!![1]
                    )
                ) {
                    val timings = workingDays[startCal.get(Calendar.DAY_OF_WEEK)]!!
                    startCal.set(Calendar.HOUR_OF_DAY, timings[1].startHour)
                    startCal.set(Calendar.MINUTE, timings[1].startMinute)
                }
            }
        }
        /**
         * Moving the start can pass the pause end: 19:00 to 20:00 with a 09:00–17:00 window jumps
         * to the next working day's 09:00 and counts nothing.
         */
        if (startCal.timeInMillis > endTime) {
            totalTime = 0
            return
        }
        var runningDate = Calendar.getInstance()
        runningDate.timeInMillis = startCal.timeInMillis
        val newEndCal = endCal
        // time inside working hours, added to totalTime after the loop
        var countedTime = 0L
        /**
         * Each pass covers one working day: startCal marks where counting begins and runningDate
         * is set to each window end, with the pause end capping the last piece.
         */
        while (true) {
            val timings = workingDays[runningDate.get(Calendar.DAY_OF_WEEK)]!!
            if (isBetweenStartEndTime(runningDate, timings[0])) {
                runningDate.set(Calendar.HOUR_OF_DAY, timings[0].endHour)
                runningDate.set(Calendar.MINUTE, timings[0].endMinute)
                if (runningDate.timeInMillis >= newEndCal.timeInMillis) {
                    countedTime += newEndCal.timeInMillis - startCal.timeInMillis
                    break
                } else {
                    countedTime += runningDate.timeInMillis - startCal.timeInMillis
                }
            }
            if (timings.size == 2) {
                // On the last day, an end at or before the second window's start means that window
                // adds nothing.
                if ((isSameDay(
                        startCal,
                        newEndCal
                    ) && (isLessThanStartTime(newEndCal, timings[1])))
                ) {
                    break
                }
                // Moves startCal past the gap between the two windows so the gap is not counted.
                if (!isBetweenStartEndTime(startCal, timings[1])) {
                    startCal.set(Calendar.HOUR_OF_DAY, timings[1].startHour)
                    startCal.set(Calendar.MINUTE, timings[1].startMinute)
                }
                runningDate.set(Calendar.HOUR_OF_DAY, timings[1].endHour)
                runningDate.set(Calendar.MINUTE, timings[1].endMinute)
                if (runningDate.timeInMillis >= newEndCal.timeInMillis) {
                    countedTime += newEndCal.timeInMillis - startCal.timeInMillis
                    break
                } else {
                    countedTime += runningDate.timeInMillis - startCal.timeInMillis
                }
            }
            // Goes to the next working day's first window start; if that is past the pause end,
            // the sum is complete.
            do {
                runningDate.add(Calendar.DATE, 1)
            } while (!workingDays.containsKey(runningDate.get(Calendar.DAY_OF_WEEK)))

            val timing = workingDays[runningDate.get(Calendar.DAY_OF_WEEK)]!!
            runningDate.set(Calendar.HOUR_OF_DAY, timing[0].startHour)
            runningDate.set(Calendar.MINUTE, timing[0].startMinute)
            if (runningDate.timeInMillis > newEndCal.timeInMillis) {
                break
            } else {
                startCal.timeInMillis = runningDate.timeInMillis
            }
        }
        /**
         * With the default all-day window, Monday 10:00 to Tuesday 10:00 counts 13h59m up to 23:59
         * plus 10h from 00:00, so 23h59m.
         */
        totalTime = totalTime!! + countedTime
    }


    /**
     * Hours do not wrap, so 90,061,000 ms gives 25:01:01.
     */
    private fun formatTime(milliseconds: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60
        val formatter: NumberFormat = DecimalFormat("00")
        return formatter.format(hours) + ":" + formatter.format(minutes) + ":" + formatter.format(
            seconds
        )
    }

    /**
     * workingDays is a colon-separated list of database day numbers; empty or absent means all
     * seven days. When both time strings are empty or contain 00:00:00, every day gets
     * 00:00–23:59.
     */
    private fun getWorkingDayAndTimings(user: UserListItem): HashMap<Int, MutableList<Timing>> {

        val workingDayAndTimings =
            HashMap<Int, MutableList<Timing>>() //key: Calendar day of week, value: working time ranges of that day

        user.workingDays?.takeIf { it.isNotEmpty() }?.let {
            // A non-numeric entry throws here; "1:3:5" gives Monday, Wednesday and Friday.
            val daysFromDb = it.split(":").map { it.toInt() }
            daysFromDb.forEach { day ->
                workingDayAndTimings[getCalendarDayFromDbDay(day)] = mutableListOf<Timing>()
            }
        }
        if (workingDayAndTimings.isEmpty()) {
            workingDayAndTimings.putAll(
                mapOf(
                    Calendar.MONDAY to mutableListOf(),
                    Calendar.TUESDAY to mutableListOf(),
                    Calendar.WEDNESDAY to mutableListOf(),
                    Calendar.THURSDAY to mutableListOf(),
                    Calendar.FRIDAY to mutableListOf(),
                    Calendar.SATURDAY to mutableListOf(),
                    Calendar.SUNDAY to mutableListOf()
                )
            )
        }

        // Snapshot of the user's days, so the loops below ignore next-day keys added later.
        val workingDays = workingDayAndTimings.toMap()


        // The same Timing instances go into every day's list, so changing one changes all days.
        val timing1 = Timing()
        val timing2 = Timing()

        if ((user.startTime.isNullOrEmpty() || user.startTime!!.contains("00:00:00"))
            && (user.endTime.isNullOrEmpty() || user.endTime!!.contains("00:00:00"))
        ) {
            timing1.startHour = 0
            timing1.startMinute = 0
            timing1.endHour = 23
            timing1.endMinute = 59

            workingDays.entries.forEach { entry ->
                workingDayAndTimings[entry.key]?.add(timing1)
            }
            return workingDayAndTimings
        }
        // Only hour and minute are kept; fewer than two colon-separated parts throws.
        val startTimeSplit: List<Int> = (user.startTime?.takeIf { it.isNotEmpty() } ?: "00:00:00").split(":").subList(0, 2).map { it.toInt() }
        val endTimeSplit: List<Int> = (user.endTime?.takeIf { it.isNotEmpty() } ?: "00:00:00").split(":").subList(0, 2).map { it.toInt() }

        // A start later than the end crosses midnight: 22:00 to 06:00 on Monday gives Monday
        // 22:00–23:59 and Tuesday 00:00–06:00.
        if (startTimeSplit[0] > endTimeSplit[0] || (startTimeSplit[0] == endTimeSplit[0] && startTimeSplit[1] > endTimeSplit[1])) {
            // The following day also becomes a key, even if the user does not work it; % 7 + 1
            // wraps Saturday (7) to Sunday (1).
            workingDays.entries.forEach { entry ->
                workingDayAndTimings[(entry.key) % 7 + 1] =
                    mutableListOf<Timing>() //Next day
            }

            timing1.startHour = startTimeSplit[0]
            timing1.startMinute = startTimeSplit[1]
            timing1.endHour = 23
            timing1.endMinute = 59

            timing2.startHour = 0
            timing2.startMinute = 0
            timing2.endHour = endTimeSplit[0]
            timing2.endMinute = endTimeSplit[1]

            workingDays.entries.forEach { entry ->
                workingDayAndTimings[entry.key]?.add(timing1)
                workingDayAndTimings[(entry.key % 7) + 1]?.add(timing2)
            }

            // Sorting by end hour turns Tuesday's [22:00–23:59, 00:00–06:00] into [00:00–06:00,
            // 22:00–23:59], the order calculateTime relies on.
            workingDays.entries.forEach { entry ->
                if ((workingDayAndTimings[(entry.key)]?.size ?: 0) > 1) {
                    workingDayAndTimings[(entry.key)]?.sortBy { timings ->
                        timings.endHour
                    }
                }
            }
        } else {
            timing1.startHour = startTimeSplit[0]
            timing1.startMinute = startTimeSplit[1]
            timing1.endHour = endTimeSplit[0]
            timing1.endMinute = endTimeSplit[1]

            workingDayAndTimings.entries.forEach { entry ->
                workingDayAndTimings[entry.key]?.add(timing1)
            }
        }
        return workingDayAndTimings
    }

    /**
     * True when cal lies between the window start and end, both inclusive, placed on cal's date
     * with zero seconds.
     */
    private fun isBetweenStartEndTime(cal: Calendar, timingOfDay: Timing): Boolean {
        var newOldCal = Calendar.getInstance()
        newOldCal.set(Calendar.YEAR, cal.get(Calendar.YEAR))
        newOldCal.set(Calendar.MONTH, cal.get(Calendar.MONTH))
        newOldCal.set(Calendar.DATE, cal.get(Calendar.DATE))
        newOldCal.set(Calendar.HOUR_OF_DAY, timingOfDay.startHour)
        newOldCal.set(Calendar.MINUTE, timingOfDay.startMinute)
        newOldCal.set(Calendar.SECOND, 0)
        newOldCal.set(Calendar.MILLISECOND, 0)

        var newOldCal2 = Calendar.getInstance()
        newOldCal2.set(Calendar.YEAR, cal.get(Calendar.YEAR))
        newOldCal2.set(Calendar.MONTH, cal.get(Calendar.MONTH))
        newOldCal2.set(Calendar.DATE, cal.get(Calendar.DATE))
        newOldCal2.set(Calendar.HOUR_OF_DAY, timingOfDay.endHour)
        newOldCal2.set(Calendar.MINUTE, timingOfDay.endMinute)
        newOldCal2.set(Calendar.SECOND, 0)
        newOldCal2.set(Calendar.MILLISECOND, 0)

        return !(cal.compareTo(newOldCal) < 0 || cal.compareTo(newOldCal2) > 0)
    }

    private fun getCalendarDayFromDbDay(dbDay: Int): Int {

        //DbDay 1..6 -> Calendar.MONDAY..Calendar.SATURDAY, DbDay 7 -> Calendar.SUNDAY

        if (dbDay == 7) return 1 else return (dbDay + 1)
    }

    /**
     * True when cal is at or before the window start on its own date, so exactly the start counts.
     */
    private fun isLessThanStartTime(
        cal: Calendar,
        timingOfDay: Timing
    ): Boolean {
        var newOldCal = Calendar.getInstance()
        newOldCal.set(Calendar.YEAR, cal.get(Calendar.YEAR))
        newOldCal.set(Calendar.MONTH, cal.get(Calendar.MONTH))
        newOldCal.set(Calendar.DATE, cal.get(Calendar.DATE))
        newOldCal.set(Calendar.HOUR_OF_DAY, timingOfDay.startHour)
        newOldCal.set(Calendar.MINUTE, timingOfDay.startMinute)
        newOldCal.set(Calendar.SECOND, 0)
        newOldCal.set(Calendar.MILLISECOND, 0)

        return (cal.compareTo(newOldCal) <= 0)
    }

    /**
     * Compares day, month and year in the default time zone, ignoring time of day.
     */
    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        val sdf = SimpleDateFormat("dd MM yyyy", Locale.getDefault())
        val date1 = Date(cal1.timeInMillis)
        val date2 = Date(cal2.timeInMillis)
        if (sdf.format(date1) == sdf.format(date2)) {
            return true
        }
        return false
    }

    /**
     * A pause that does not end after it starts keeps totalTime 0; a null user gets every day with
     * the 00:00–23:59 window.
     */
    fun updateTotalTime(endTime: Long, user: UserListItem?) {
        this.endTime = endTime
        totalTime = 0
        if (endTime > startTime) {
            calculateTime(
                getWorkingDayAndTimings(
                    user ?: UserListItem(
                        workingDays = "",
                        startTime = "00:00:00",
                        endTime = "00:00:00"
                    )
                )
            )
        }
    }
}
