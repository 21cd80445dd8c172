/*
 * Turns a work order entity, joined with its vehicle, technician, issues and pauses, into a list
 * item for display, and measures how much of the technician's working time the order has used.
 * toListItem converts the entity's second-based timestamps to milliseconds and formatted text. For
 * status 1 or 2 it first brings each pause's total time up to date and then calls totalTimeTaken.
 * totalTimeTaken builds a weekday-to-time-windows map from the technician's days and hours, walks
 * those windows from startDate to endDate (or now) in calculateTime, and subtracts the pause time.
 * The result is kept in the mutable totalTime field, which formatTime renders as text.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder.model

import app.format.DateTimeUtils.formatDateTimeLong
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem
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
 * Builds one list item; vehActive and vehOOS come from the converted vehicle item, while the name
 * and image come straight from the vehicle entity.
 */
fun WorkOrderEntityVehicleOrganisationRef.toListItem(
): WorkOrderListItem {
    val vehicleItem = vehicleEntity.toVehicleListItem()
    val element = WorkOrderListItem(
        workOrderId = entity.woId,
        vehId = entity.vehId,
        vehName = vehicleEntity.vehName,
        vehImg = vehicleEntity.vehImg,
        vehActive = vehicleItem.vehActive,
        vehOOS = vehicleItem.vehOOS,
        workOrderStatus = entity.status,
        workOrderPriority = entity.priority,
        assignedTechnician = technicianInfo?.name ?: "-",
        createDate = formatDateTimeLong(entity.createDate * 1000),
        completedOn = formatDateTimeLong(entity.endDate * 1000),
        dueDate = if(entity.dueDate != 0L) formatDateTimeLong(entity.dueDate * 1000) else "-",
        startDate = entity.startDate * 1000,
        endDate = if(entity.endDate == 0L) 0 else entity.endDate * 1000,
        totalTime = entity.totalTime * 1000,
        issues = associatedIssues.filter { it.issue.isNullOrEmpty().not() }.joinToString(", ") { issueItem -> issueItem.issue!! },
        reminderName = entity.reminderName ?: "",
        syncStatus = entity.syncStatus
    )
    // Pause durations are only computed for statuses 1 and 2
    if(element.workOrderStatus == 1 || element.workOrderStatus == 2){
        // The lambda parameter shadows the outer entity, so inside the block entity means the
        // pause entity.
        val woPauseList = woPauseEntity.map {entity ->
            val entityWoPause = entity.toWorkOrderPause()
            if(entity.endTime == 0L) {
                // An open pause (endTime 0) is measured up to now, the same way an open work order
                // is measured.
                entityWoPause.updateTotalTime(System.currentTimeMillis(),technicianInfo?.toUserListItem())
            } else {
                entityWoPause.updateTotalTime(entityWoPause.endTime,technicianInfo?.toUserListItem())
            }
            entityWoPause
        }
        // Must run after every pause has its total time set, because totalTimeTaken subtracts the
        // sum of those totals.
        element.totalTimeTaken(woPauseList,technicianInfo?.toUserListItem())
    }
    return element
}

fun List<WorkOrderEntityVehicleOrganisationRef>.toListItems(): List<WorkOrderListItem> {
    return map {
       it.toListItem()
    }
}

/**
 * Display model whose Long times are milliseconds; totalTime holds either the entity's value or
 * the working time that totalTimeTaken computes and writes in place.
 */
data class WorkOrderListItem(
    var workOrderId: String = "",
    var vehId: String = "",
    var vehName: String = "",
    var vehImg: String? = "",
    var vehActive: Boolean = true,
    var vehOOS: Boolean = false,
    var workOrderStatus: Int = 0,
    var workOrderPriority: Int = 0,
    var issues: String = "",
    var reminderName: String = "",
    var assignedTechnician: String = "",
    var createDate: String = "",
    var completedOn: String = "",
    var dueDate: String = "",
    var startDate: Long = 0L,
    var endDate: Long = 0L,
    var totalTime: Long = 0L,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
) {
    /**
     * Counts the milliseconds between startDate and endTime that fall inside the per-weekday
     * windows and adds them to this.totalTime. endCalendar marks the start of the span being
     * counted, and tempCalendar marks the end of the current window; both move forward one working
     * day at a time. Example with a 09:00–17:00 window every day, a start on Monday at 16:00 and
     * an end on Tuesday at 10:00: Monday adds 16:00–17:00 and Tuesday adds 09:00–10:00, giving 2
     * hours.
     */
    private fun calculateTime(workingDays: HashMap<Int, MutableList<WorkOrderPause.Timing>>, endTime: Long) {
        // Seconds and milliseconds are cleared on both ends so the counted spans are whole
        // minutes, matching the minute-precision windows.
        val endCalendar = Calendar.getInstance()
        endCalendar.timeInMillis = startDate
        endCalendar[Calendar.SECOND] = 0
        endCalendar[Calendar.MILLISECOND] = 0
        val wopEndTime = Calendar.getInstance()
        wopEndTime.timeInMillis = endTime
        wopEndTime[Calendar.SECOND] = 0
        wopEndTime[Calendar.MILLISECOND] = 0
        val tempCalendar = Calendar.getInstance()
        tempCalendar.timeInMillis = endCalendar.timeInMillis

        // Add one day at a time until a working day is reached
        while (!workingDays.containsKey(tempCalendar[Calendar.DAY_OF_WEEK])) {
            tempCalendar.add(Calendar.DATE, 1)
            if (workingDays.containsKey(tempCalendar[Calendar.DAY_OF_WEEK])) {
                val timing = workingDays[tempCalendar[Calendar.DAY_OF_WEEK]]!![0] // The starting time in that day
                tempCalendar.set(Calendar.HOUR_OF_DAY, timing.startHour)
                tempCalendar.set(Calendar.MINUTE, timing.startMinute)
                endCalendar.timeInMillis = tempCalendar.timeInMillis
            }
        }

        // Skipping ahead to the next working day can pass the end time, in which case no working
        // time has elapsed.
        if (endCalendar.timeInMillis > endTime) {
            this.totalTime = 0L
            return
        }

        // Only the day's first window is checked here, and the branches below move the start onto
        // a window when it falls outside it.
        if (!isBetweenStartEndTime(
                endCalendar,
                workingDays[endCalendar[Calendar.DAY_OF_WEEK]]!![0])
        ) {
            // With one window, a start before it moves to its opening on the same day, since
            // tempCalendar still equals endCalendar here. A start after it moves to the first
            // window of the next working day.
            if (workingDays[endCalendar[Calendar.DAY_OF_WEEK]]!!.size == 1) {
                if (isLessThanStartTime(endCalendar, workingDays[endCalendar[Calendar.DAY_OF_WEEK]]!![0])) {
                    val timing = workingDays[tempCalendar[Calendar.DAY_OF_WEEK]]!![0] // The starting time in that day
                    tempCalendar.set(Calendar.HOUR_OF_DAY, timing.startHour)
                    tempCalendar.set(Calendar.MINUTE, timing.startMinute)
                    endCalendar.timeInMillis = tempCalendar.timeInMillis
                } else {
                    while (true) {
                        tempCalendar.add(Calendar.DATE, 1)
                        if (workingDays.containsKey(tempCalendar[Calendar.DAY_OF_WEEK])) {
                            val timing =
                                workingDays[tempCalendar[Calendar.DAY_OF_WEEK]]!![0] // The starting time in that day
                            tempCalendar.set(Calendar.HOUR_OF_DAY, timing.startHour)
                            tempCalendar.set(Calendar.MINUTE, timing.startMinute)
                            endCalendar.timeInMillis = tempCalendar.timeInMillis
                            break
                        }
                    }
                }
            } else if (!isBetweenStartEndTime(
                    endCalendar,
                    workingDays[endCalendar[Calendar.DAY_OF_WEEK]]!![1])
            ) {
                // With two windows, a start outside both lies in the gap between them, so it moves
                // to the opening of the second one.
                endCalendar[Calendar.HOUR_OF_DAY] =
                    workingDays[endCalendar[Calendar.DAY_OF_WEEK]]!![1].startHour
                endCalendar[Calendar.MINUTE] =
                    workingDays[endCalendar[Calendar.DAY_OF_WEEK]]!![1].startMinute
            }
        }

        // The start may have moved again above, so the end time is checked once more.
        if (endCalendar.timeInMillis > endTime) {
            this.totalTime = 0L
            return
        }

        // Local sum for this call, added to this.totalTime only at the end.
        var totalTime = 0L

        tempCalendar.timeInMillis = endCalendar.timeInMillis

        while (true) {
            val todayTimings = workingDays[tempCalendar[Calendar.DAY_OF_WEEK]]!!
            // If the span start lies in the first window, count up to that window's close, or only
            // up to the end time when the order ends before the window closes.
            if (isBetweenStartEndTime(tempCalendar, todayTimings[0])) {
                tempCalendar[Calendar.HOUR_OF_DAY] = todayTimings[0].endHour
                tempCalendar[Calendar.MINUTE] = todayTimings[0].endMinute
                if (tempCalendar.timeInMillis >= wopEndTime.timeInMillis) {
                    totalTime += wopEndTime.timeInMillis - endCalendar.timeInMillis
                    break
                } else {
                    totalTime += tempCalendar.timeInMillis - endCalendar.timeInMillis
                }
            }
            if (todayTimings.size == 2) {
                // On the final day, an end time at or before the second window's opening means
                // nothing more is counted.
                if (isSameDay(endCalendar, wopEndTime) && isLessThanStartTime(
                        wopEndTime,
                        todayTimings[1])) {
                    break
                } else {
                    // After the first window is counted, endCalendar is still at its opening, so
                    // it moves to the second window's opening before the second window is counted.
                    if (!isBetweenStartEndTime(
                            endCalendar,
                            todayTimings[1])
                    ) {
                        endCalendar[Calendar.HOUR_OF_DAY] = todayTimings[1].startHour
                        endCalendar[Calendar.MINUTE] = todayTimings[1].startMinute
                    }
                    tempCalendar[Calendar.HOUR_OF_DAY] = todayTimings[1].endHour
                    tempCalendar[Calendar.MINUTE] = todayTimings[1].endMinute
                    if (tempCalendar.timeInMillis >= wopEndTime.timeInMillis) {
                        totalTime += wopEndTime.timeInMillis - endCalendar.timeInMillis
                        break
                    } else {
                        totalTime += tempCalendar.timeInMillis - endCalendar.timeInMillis
                    }
                }
            }

            // Moves to the first window's opening on the next working day; this loop ends only
            // when a weekday key is found.
            while (true) {
                tempCalendar.add(Calendar.DATE, 1)
                if (workingDays.containsKey(tempCalendar[Calendar.DAY_OF_WEEK])) {
                    val timing = workingDays[tempCalendar[Calendar.DAY_OF_WEEK]]!![0] // The starting time in that day
                    tempCalendar[Calendar.HOUR_OF_DAY] = timing.startHour
                    tempCalendar[Calendar.MINUTE] = timing.startMinute
                    break
                }
            }

            // Stops when the next working window opens after the end time; otherwise that opening
            // becomes the start of the next span.
            if (tempCalendar.timeInMillis > wopEndTime.timeInMillis) {
                break
            } else {
                endCalendar.timeInMillis = tempCalendar.timeInMillis
            }
        }

        // Adds rather than assigns; totalTimeTaken clears the field beforehand, so the result
        // equals the computed working time.
        this.totalTime += totalTime
    }

    /**
     * Builds a map from Calendar weekday to that day's working windows, with at most two windows
     * per day ordered by end hour. workingDays is read as colon-separated DB day numbers, and
     * startTime and endTime are read as the hours and minutes of "HH:mm:ss" text.
     */
    private fun getWorkingDayAndTimings(user: UserListItem): HashMap<Int, MutableList<WorkOrderPause.Timing>> {
        val workingDays = HashMap<Int, MutableList<WorkOrderPause.Timing>>()

        // DB Working Days from 1 (Monday) till 7 (Sunday)
        // Calendar WorkingDays, 1 (Sunday), 2 (Monday) till 7 (Saturday)
        // So by default add 1 and if 7 then make it 1
        if (user.workingDays != null && !user.workingDays.isNullOrEmpty()) {
            // For example, "1:3:5" becomes Monday, Wednesday and Friday, and a part that is not a
            // number makes toInt throw.
            val days = user.workingDays?.split(":")?.map { it.toInt() }
            days?.forEach {
                workingDays[it.getCalendarDayFromDbDay()] = ArrayList()
            }
        }

        // In case we don't know the working days we will assume every day of the week is a working day
        if (workingDays.isEmpty()) {
            workingDays.putAll(
                mapOf(Pair(Calendar.SUNDAY, ArrayList()), Pair(Calendar.MONDAY, ArrayList()),
                    Pair(Calendar.TUESDAY, ArrayList()), Pair(Calendar.WEDNESDAY, ArrayList()),
                    Pair(Calendar.THURSDAY, ArrayList()), Pair(Calendar.FRIDAY, ArrayList()),
                    Pair(Calendar.SATURDAY, ArrayList())))
        }
        // Snapshot of the chosen working days, taken before the overnight branch adds the days
        // that follow them.
        val defaultWorkingDays = workingDays.toMap()

        val todayTimings = WorkOrderPause.Timing()
        val nextDayTimings = WorkOrderPause.Timing()

        // In case there is no start and end time provided, we will use the entire day
        if ((user.startTime.isNullOrEmpty() || user.startTime!!.contains("00:00:00")) && (user.endTime.isNullOrEmpty() || user.endTime!!.contains(
                "00:00:00"))) {
            // Without usable hours, every working day gets one 00:00–23:59 window, so the minute
            // from 23:59 to midnight falls outside every window.
            todayTimings.startHour = 0
            todayTimings.startMinute = 0

            todayTimings.endHour = 23
            todayTimings.endMinute = 59

            defaultWorkingDays.forEach {
                workingDays[it.key]?.add(todayTimings)
            }
            return workingDays
        }

        // Only the first two parts are used, so seconds are ignored, and a missing value counts as
        // midnight.
        val startTime = user.startTime.orEmpty().ifEmpty { "00:00:00" }.split(":").subList(0, 2).map { it.toInt() }
        val endTime = user.endTime.orEmpty().ifEmpty { "00:00:00" }.split(":").subList(0, 2).map { it.toInt() }
        // An end earlier than the start means the shift runs overnight, for example from 22:00 to
        // 06:00.
        val crossDays =
            startTime[0] > endTime[0] || (startTime[0] == endTime[0] && startTime[1] > endTime[1])

        // Same-day shift: every working day shares one Timing object as its single window.
        if (!crossDays) {
            todayTimings.startHour = startTime[0]
            todayTimings.startMinute = startTime[1]
            todayTimings.endHour = endTime[0]
            todayTimings.endMinute = endTime[1]

            workingDays.forEach {
                workingDays[it.key]?.add(todayTimings)
            }

        } else {
            // Overnight shift: the day after each working day (Saturday, 7, wraps to Sunday, 1)
            // gets a fresh list, which can make a non-working day a key holding only the morning
            // part.
            defaultWorkingDays.forEach {
                workingDays[(it.key % 7) + 1] = ArrayList()
            }

            todayTimings.startHour = startTime[0]
            todayTimings.startMinute = startTime[1]
            todayTimings.endHour = 23
            todayTimings.endMinute = 59

            nextDayTimings.startHour = 0
            nextDayTimings.startMinute = 0
            nextDayTimings.endHour = endTime[0]
            nextDayTimings.endMinute = endTime[1]

            // Example for 22:00–06:00 on Monday to Friday: Monday gets 22:00–23:59, Tuesday to
            // Friday get 00:00–06:00 and 22:00–23:59, and Saturday gets 00:00–06:00.
            defaultWorkingDays.forEach {
                workingDays[it.key]?.add(todayTimings)
                workingDays[(it.key % 7) + 1]?.add(nextDayTimings)
            }

            // Sorting by end hour puts the morning window first, which calculateTime relies on
            // when it treats index 0 as the day's first window.
            defaultWorkingDays.forEach {
                val timings = workingDays[it.key]
                if (timings != null && timings.size > 1) {
                    timings.sortBy { timing -> timing.endHour }
                }
            }
        }
        return workingDays
    }

    /**
     * True when cal lies at or between the window's opening and closing minute on cal's own date,
     * with both bounds inclusive.
     */
    private fun isBetweenStartEndTime(cal: Calendar, timingOfDay: WorkOrderPause.Timing): Boolean {
        val minDate = Calendar.getInstance()
        minDate[Calendar.YEAR] = cal[Calendar.YEAR]
        minDate[Calendar.MONTH] = cal[Calendar.MONTH]
        minDate[Calendar.DATE] = cal[Calendar.DATE]
        minDate[Calendar.HOUR_OF_DAY] = timingOfDay.startHour
        minDate[Calendar.MINUTE] = timingOfDay.startMinute
        minDate[Calendar.SECOND] = 0
        minDate[Calendar.MILLISECOND] = 0

        val maxDate = Calendar.getInstance()
        maxDate[Calendar.YEAR] = cal[Calendar.YEAR]
        maxDate[Calendar.MONTH] = cal[Calendar.MONTH]
        maxDate[Calendar.DATE] = cal[Calendar.DATE]
        maxDate[Calendar.HOUR_OF_DAY] = timingOfDay.endHour
        maxDate[Calendar.MINUTE] = timingOfDay.endMinute
        maxDate[Calendar.SECOND] = 0
        maxDate[Calendar.MILLISECOND] = 0

        return cal.compareTo(minDate) >= 0 && cal.compareTo(maxDate) <= 0
    }

    /**
     * True when cal is at or before the window's opening on cal's date, so a time exactly at the
     * opening also counts.
     */
    private fun isLessThanStartTime(cal: Calendar, timingOfDay: WorkOrderPause.Timing): Boolean {
        val minDate = Calendar.getInstance()
        minDate[Calendar.YEAR] = cal[Calendar.YEAR]
        minDate[Calendar.MONTH] = cal[Calendar.MONTH]
        minDate[Calendar.DATE] = cal[Calendar.DATE]
        minDate[Calendar.HOUR_OF_DAY] = timingOfDay.startHour
        minDate[Calendar.MINUTE] = timingOfDay.startMinute
        minDate[Calendar.SECOND] = 0
        minDate[Calendar.MILLISECOND] = 0
        return cal.compareTo(minDate) <= 0
    }

    /**
     * Compares day, month and year as text in the default locale and time zone.
     */
    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        val format = SimpleDateFormat("dd MM yyyy", Locale.getDefault())
        return format.format(Date(cal1.timeInMillis)).toString() == format.format(Date(cal2.timeInMillis)).toString()
    }

    /**
     * Splits totalTime into two-digit days, hours and minutes; for example, 93,780,000 ms gives
     * "01d:02h:03m", and anything under a day drops the day part, as in "02h:03m".
     */
    fun formatTime(): String {
        val days = TimeUnit.MILLISECONDS.toDays(this.totalTime)
        val hours = TimeUnit.MILLISECONDS.toHours(this.totalTime) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(this.totalTime) % 60
        val formatter: NumberFormat = DecimalFormat("00")
        return if (days == 0L) {
            "${formatter.format(hours)}h:${formatter.format(minutes)}m"
        } else
            "${formatter.format(days)}d:${formatter.format(hours)}h:${formatter.format(minutes)}m"
    }

    /**
     * Recomputes totalTime as the working time from startDate to endDate, or to now when endDate
     * is 0, minus the summed pause totals, never below zero. Without a user, every day counts from
     * 00:00 to 23:59.
     */
    fun totalTimeTaken(
        woPauseList: List<WorkOrderPause>,
        user: UserListItem?,
    ) {
        val endTime =
            if (this.endDate == 0L) Calendar.getInstance().timeInMillis else this.endDate

        var totalTime: Long

        // Cleared first because calculateTime adds to the field; a zero start or a start at or
        // after the end leaves it at zero.
        this.totalTime = 0L

        if (endTime > this.startDate && this.startDate != 0L) {
            calculateTime(
                getWorkingDayAndTimings(
                    user ?: UserListItem(workingDays = "", startTime = "00:00:00", endTime = "00:00:00")
                ),
                endTime
            )
            totalTime = this.totalTime
            var pauseTime = 0L
            // A null pause total counts as zero.
            woPauseList.forEach {
                pauseTime += (it.totalTime ?: 0L)
            }
            totalTime -= pauseTime
            if (totalTime < 0)
                totalTime = 0L
            this.totalTime = totalTime
        }
    }

    private fun Int.getCalendarDayFromDbDay() =
        if (this == 7) Calendar.SUNDAY else this + 1
}
