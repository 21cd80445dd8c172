/*
 * Models a work order and works out its figures: working time between start and end, a due date
 * from a preset, and cost totals. totalTimeTaken has getWorkingDayAndTimings turn the user's
 * working days and shift hours into a day-of-week timetable. calculateTime then walks that
 * timetable with the helper comparisons, and the pauses' time is subtracted from the result.
 * formatTime renders the resulting totalTime. The mapping functions at the bottom build a
 * WorkOrderItem from stored records, turning second timestamps into milliseconds, and recompute
 * working time from pauses only for statuses 1 and 2.
 */
package ixdavel.andriod.lanteza.core.domain.workOrder.model

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTotalCost
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import app.format.DecimalDefaults
import app.format.UnitConversions.distanceConversionFactor
import app.format.UnitConversions.divideByDistance
import app.format.DateTimeUtils.formatDateTimeLong
import app.format.DateTimeUtils.toArrayList
import app.format.DateTimeUtils.toStringOrEmpty
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.workOrder.model.WO_LOG_TYPE
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderLog
import ixdavel.andriod.lanteza.core.domain.service.model.ServicePartInfo
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem

/**
 * Moshi generates a JSON adapter for this class. Timestamps here are epoch milliseconds; the
 * entity mapper below multiplies stored seconds by 1000. totalTime is a millisecond duration that
 * totalTimeTaken rewrites and formatTime reads. dueSelection is the preset code that updateDueDate
 * turns into dueDate.
 */
@JsonClass(generateAdapter = true)
data class WorkOrderItem(
    var workOrderId: String = "",
    var orgId: Long = 0L,
    var vehId: String = "",
    var primaryMeter: String = "",
    var odo: BigDecimal = BigDecimal("0.00"),
    var odoValidationDate: Long = 0L,
    var odoDisp: String = "",
    var woNumber: String = "",
    var type: Int = 1,
    var technicianId: String? = null,
    var technicianInfo: UserListItem? = null,
    var status: Int = 0,
    var priority: Int = 0,
    var createDate: Long = System.currentTimeMillis(),
    var createdBy: String? = null,
    var createdByInfo: UserListItem? = null,
    var dueSelection: Int? = null,
    var dueDate: Long? = null,
    var poNumber: String = "",
    var invoiceNumber: String = "",
    var startDate: Long = 0L,
    var endDate: Long = 0L,
    var serviceTaskInfos: List<ServiceTaskInfo> = emptyList(),
    var serviceTotalCost: ServiceTotalCost = ServiceTotalCost(),
    var serviceId: String = "",
    var woImgName: List<String> = emptyList(),
    var totalTime: Long = 0L,
    var sendMail: Boolean = false,
    var issueList: ArrayList<IssueItem> = ArrayList(),
    var reminderName:String?=null,
    var comments: String ="",
    var reminderInstruction: String = "",
    var woPauseList: List<WorkOrderPause> = emptyList(),
    var workOrderLogs: List<WorkOrderLogItem> = emptyList(),
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
    var mAction: Int = 0,
    var assistantTechnician: List<UserListItem> = emptyList()
) {

    // Adds to totalTime the milliseconds between startDate and endTime that fall inside the
    // timetable, in the device's default time zone. Each day key reached must map to a non-empty
    // list, because every lookup uses !!; getWorkingDayAndTimings supplies such lists. Example
    // with 09:00–17:00 on weekdays, a start on Monday at 10:00 and an end on Tuesday at 12:00:
    // Monday adds 7h and Tuesday adds 3h, so 10h in all.
    private fun calculateTime(workingDays: HashMap<Int, MutableList<WorkOrderPause.Timing>>, endTime: Long) {
        val startTime = startDate

        // Seconds and milliseconds are dropped from both ends, so only whole minutes are counted.
        val mStartCal = Calendar.getInstance()
        mStartCal.timeInMillis = startTime
        mStartCal[Calendar.SECOND] = 0
        mStartCal[Calendar.MILLISECOND] = 0
        val mEndCal = Calendar.getInstance()
        mEndCal.timeInMillis = endTime
        mEndCal[Calendar.SECOND] = 0
        mEndCal[Calendar.MILLISECOND] = 0
        val userCal = Calendar.getInstance()
        userCal.timeInMillis = mStartCal.timeInMillis
        // A start on a non-working day moves to the first timing's start on the next working day.
        // userCal stays at the same instant as mStartCal, so the branches below can reuse it.
        while (!workingDays.containsKey(userCal[Calendar.DAY_OF_WEEK])) {
            userCal.add(Calendar.DAY_OF_MONTH, 1)
            if (workingDays.containsKey(userCal[Calendar.DAY_OF_WEEK])) {
                val timingOfDay = workingDays[userCal[Calendar.DAY_OF_WEEK]]!![0]
                userCal[Calendar.HOUR_OF_DAY] = timingOfDay.startHour
                userCal[Calendar.MINUTE] = timingOfDay.startMinute
                mStartCal.timeInMillis = userCal.timeInMillis
            }
        }
        // If start time follows end time then return zero
        if (mStartCal.timeInMillis > endTime) {
            totalTime = 0L
            return
        }
        // A start outside the day's first timing is pushed forward. With one timing, it goes to
        // that timing's start today if still before it, or else to the next working day's start.
        // With two timings, it goes to the second timing's start unless it already lies inside it.
        if (!isBetweenStartEndTime(mStartCal, workingDays[mStartCal[Calendar.DAY_OF_WEEK]]!![0])) {
            if (workingDays[mStartCal[Calendar.DAY_OF_WEEK]]!!.size == 1) {
                if (isLessThanStartTime(mStartCal, workingDays[mStartCal[Calendar.DAY_OF_WEEK]]!![0])) {
                    val timingOfDay = workingDays[userCal[Calendar.DAY_OF_WEEK]]!![0]
                    userCal[Calendar.HOUR_OF_DAY] = timingOfDay.startHour
                    userCal[Calendar.MINUTE] = timingOfDay.startMinute
                    mStartCal.timeInMillis = userCal.timeInMillis
                } else {
                    // Steps at least one day, so a start after today's end never counts the rest
                    // of today.
                    do {
                        userCal.add(Calendar.DAY_OF_MONTH, 1)
                    } while (!workingDays.containsKey(userCal[Calendar.DAY_OF_WEEK]))
                    val timingOfDay = workingDays[userCal[Calendar.DAY_OF_WEEK]]!![0]
                    userCal[Calendar.HOUR_OF_DAY] = timingOfDay.startHour
                    userCal[Calendar.MINUTE] = timingOfDay.startMinute
                    mStartCal.timeInMillis = userCal.timeInMillis
                }
            } else if (!isBetweenStartEndTime(mStartCal, workingDays[mStartCal[Calendar.DAY_OF_WEEK]]!![1])) {
                val timingOfDay = workingDays[mStartCal[Calendar.DAY_OF_WEEK]]!![1]
                mStartCal[Calendar.HOUR_OF_DAY] = timingOfDay.startHour
                mStartCal[Calendar.MINUTE] = timingOfDay.startMinute
            }
        }
        // If start time follows end time then return zero
        if (mStartCal.timeInMillis > endTime) {
            totalTime = 0L
            return
        }
        val workingTime = Calendar.getInstance()
        workingTime.timeInMillis = mStartCal.timeInMillis
        var time = 0L
        // Each pass counts one working day: up to two segments, each from mStartCal to the
        // timing's end. A segment is cut short at mEndCal, and that ends the loop. workingTime
        // then jumps to the next working day's first start, and the loop stops once that start
        // passes the end.
        do {
            if (isBetweenStartEndTime(workingTime, workingDays[workingTime[Calendar.DAY_OF_WEEK]]!![0])) {
                workingTime[Calendar.HOUR_OF_DAY] = workingDays[workingTime[Calendar.DAY_OF_WEEK]]!![0].endHour
                workingTime[Calendar.MINUTE] = workingDays[workingTime[Calendar.DAY_OF_WEEK]]!![0].endMinute
                // Reaching or passing the end means only the part up to mEndCal is counted.
                if (workingTime.timeInMillis >= mEndCal.timeInMillis) {
                    time += mEndCal.timeInMillis - mStartCal.timeInMillis
                    break
                }
                time += workingTime.timeInMillis - mStartCal.timeInMillis
            }
            if (workingDays[workingTime[Calendar.DAY_OF_WEEK]]!!.size == 2) {
                // On the final day, an end at or before the second timing's start means nothing of
                // that timing is counted.
                if (isSameDay(mStartCal, mEndCal) && isLessThanStartTime(mEndCal, workingDays[workingTime[Calendar.DAY_OF_WEEK]]!![1])) {
                    break
                }
                // When the start was in the first segment, it moves to the second timing's start,
                // so the gap between the two timings is not counted.
                if (!isBetweenStartEndTime(mStartCal, workingDays[workingTime[Calendar.DAY_OF_WEEK]]!![1])) {
                    mStartCal[Calendar.HOUR_OF_DAY] = workingDays[workingTime[Calendar.DAY_OF_WEEK]]!![1].startHour
                    mStartCal[Calendar.MINUTE] = workingDays[workingTime[Calendar.DAY_OF_WEEK]]!![1].startMinute
                }
                workingTime[Calendar.HOUR_OF_DAY] = workingDays[workingTime[Calendar.DAY_OF_WEEK]]!![1].endHour
                workingTime[Calendar.MINUTE] = workingDays[workingTime[Calendar.DAY_OF_WEEK]]!![1].endMinute
                if (workingTime.timeInMillis >= mEndCal.timeInMillis) {
                    time += mEndCal.timeInMillis - mStartCal.timeInMillis
                    break
                }
                time += workingTime.timeInMillis - mStartCal.timeInMillis
            }
            // Skips forward to the next working day; this ends because the timetable always has at
            // least one key.
            do {
                workingTime.add(Calendar.DAY_OF_MONTH, 1)
            } while (!workingDays.containsKey(workingTime[Calendar.DAY_OF_WEEK]))
            val timingOfDay = workingDays[workingTime[Calendar.DAY_OF_WEEK]]!![0]
            workingTime[Calendar.HOUR_OF_DAY] = timingOfDay.startHour
            workingTime[Calendar.MINUTE] = timingOfDay.startMinute
            if (workingTime.timeInMillis > mEndCal.timeInMillis) {
                break
            }
            mStartCal.timeInMillis = workingTime.timeInMillis
        } while (true)
        // Adds rather than assigns, so callers reset totalTime first, as totalTimeTaken does.
        totalTime += time
    }

    // Builds a map from Calendar day-of-week, where 1 is Sunday, to that day's one or two timings.
    // workingDays is a colon-separated list of stored day numbers. A non-numeric entry throws
    // NumberFormatException, and an empty or missing list means all seven days. Times are read as
    // HH:mm:ss, and only the hours and minutes are used.
    private fun getWorkingDayAndTimings(user: UserListItem): HashMap<Int, MutableList<WorkOrderPause.Timing>> {
        val workingDays = HashMap<Int, MutableList<WorkOrderPause.Timing>>()
        if (!user.workingDays.isNullOrEmpty()) {
            user.workingDays?.split(":")?.map { it.toInt() }?.forEach {
                workingDays[getCalendarDayFromDbDay(it)] = ArrayList()
            }
        }
        if (workingDays.isEmpty()) {
            workingDays[1] = ArrayList()
            workingDays[2] = ArrayList()
            workingDays[3] = ArrayList()
            workingDays[4] = ArrayList()
            workingDays[5] = ArrayList()
            workingDays[6] = ArrayList()
            workingDays[7] = ArrayList()
        }

        // A snapshot of the original working days, so that keys added for the following days in
        // the overnight case are not iterated as working days.
        val entrySet = workingDays.toMap()

        // The same two Timing objects are shared by every day's list, so changing one later
        // changes all days.
        val currDay = WorkOrderPause.Timing()

        val nextDay = WorkOrderPause.Timing()

        // Custom hours apply when either bound is set to something other than 00:00:00; an unset
        // bound then counts as 00:00.
        if ((!user.startTime.isNullOrEmpty() && !user.startTime!!.contains("00:00:00")) || (!user.endTime.isNullOrEmpty() && !user.endTime!!.contains("00:00:00"))) {
            val startTiming =
                user.startTime.orEmpty().ifEmpty { "00:00:00" }.split(":").subList(0, 2).map { it.toInt() }
            val endTiming =
                user.endTime.orEmpty().ifEmpty { "00:00:00" }.split(":").subList(0, 2).map { it.toInt() }
            // A start later than the end, compared by hour and then minute, is an overnight shift.
            // Each following day first gets a fresh empty list, which loses nothing because all
            // lists are still empty here. Example: Monday and Tuesday with 22:00–06:00 give Monday
            // [22:00–23:59], Tuesday [00:00–06:00, 22:00–23:59] and Wednesday [00:00–06:00].
            if (startTiming[0] > endTiming[0] || (startTiming[0] == endTiming[0] && startTiming[1] > endTiming[1])) {
                // Shift runs past midnight: split it over the day and the following day
                entrySet.forEach { entry ->
                    workingDays[(entry.key % 7) + 1] = ArrayList()
                }
                currDay.startHour = startTiming[0]
                currDay.startMinute = startTiming[1]
                currDay.endHour = 23
                currDay.endMinute = 59

                nextDay.startHour = 0
                nextDay.startMinute = 0
                nextDay.endHour = endTiming[0]
                nextDay.endMinute = endTiming[1]

                entrySet.forEach { entry ->
                    workingDays[entry.key]?.add(currDay)
                    workingDays[((entry.key % 7) + 1)]?.add(nextDay)
                }

                //Sort Day List according to end hour
                entrySet.forEach { entry ->
                    if ((workingDays[entry.key]?.size ?: 0) > 1)
                        // Sorting by end hour puts the 00:00-to-end piece first. calculateTime
                        // treats that piece as timing 0 and the late-evening piece as timing 1.
                        workingDays[entry.key]?.sortBy { it.endHour }
                }
            } else {
                // A same-day shift gives one timing, shared by every working day.
                currDay.startHour = startTiming[0]
                currDay.startMinute = startTiming[1]
                currDay.endHour = endTiming[0]
                currDay.endMinute = endTiming[1]
                entrySet.forEach { entry ->
                    workingDays[entry.key]?.add(currDay)
                }
            }
        } else {
            // With no custom hours, each working day counts from 00:00 to 23:59. So a span from
            // Monday 10:00 to Tuesday 10:00 yields 13h59m plus 10h, that is 23h59m.
            currDay.startHour = 0
            currDay.startMinute = 0
            currDay.endHour = 23
            currDay.endMinute = 59
            entrySet.forEach { entry ->
                workingDays[entry.key]?.add(currDay)
            }
        }
        return workingDays
    }

    // True when cal lies within the timing on cal's own date, with both ends included; the bounds
    // have zero seconds and milliseconds.
    private fun isBetweenStartEndTime(cal: Calendar, timingOfDay: WorkOrderPause.Timing): Boolean {
        val startTime = Calendar.getInstance()
        startTime[Calendar.YEAR] = cal[Calendar.YEAR]
        startTime[Calendar.MONTH] = cal[Calendar.MONTH]
        startTime[Calendar.DAY_OF_MONTH] = cal[Calendar.DAY_OF_MONTH]
        startTime[Calendar.HOUR_OF_DAY] = timingOfDay.startHour
        startTime[Calendar.MINUTE] = timingOfDay.startMinute
        startTime[Calendar.SECOND] = 0
        startTime[Calendar.MILLISECOND] = 0
        val endTime = Calendar.getInstance()
        endTime[Calendar.YEAR] = cal[Calendar.YEAR]
        endTime[Calendar.MONTH] = cal[Calendar.MONTH]
        endTime[Calendar.DAY_OF_MONTH] = cal[Calendar.DAY_OF_MONTH]
        endTime[Calendar.HOUR_OF_DAY] = timingOfDay.endHour
        endTime[Calendar.MINUTE] = timingOfDay.endMinute
        endTime[Calendar.SECOND] = 0
        endTime[Calendar.MILLISECOND] = 0
        return !(cal < startTime || cal > endTime)
    }

    // True when cal is at or before the timing's start on cal's own date.
    private fun isLessThanStartTime(cal: Calendar, timingOfDay: WorkOrderPause.Timing): Boolean {
        val startTime = Calendar.getInstance()
        startTime[Calendar.YEAR] = cal[Calendar.YEAR]
        startTime[Calendar.MONTH] = cal[Calendar.MONTH]
        startTime[Calendar.DAY_OF_MONTH] = cal[Calendar.DAY_OF_MONTH]
        startTime[Calendar.HOUR_OF_DAY] = timingOfDay.startHour
        startTime[Calendar.MINUTE] = timingOfDay.startMinute
        startTime[Calendar.SECOND] = 0
        startTime[Calendar.MILLISECOND] = 0
        return cal <= startTime
    }

    // Compares calendar dates by formatting both in the default locale and time zone.
    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        val sdf = SimpleDateFormat("dd MM yyyy", Locale.getDefault())
        val date1 = sdf.format(Date(cal1.timeInMillis)).toString()
        val date2 = sdf.format(Date(cal2.timeInMillis)).toString()
        return date1 == date2
    }

    // Maps stored day numbers to Calendar constants: 7 becomes 1 (Sunday) and every other n
    // becomes n + 1. So 1 becomes 2 (Monday) and 6 becomes 7 (Saturday).
    private fun getCalendarDayFromDbDay(dbDay: Int): Int {
        return if (dbDay == 7) {
            1
        } else {
            dbDay + 1
        }
    }

    // Shows the whole days, the hours modulo 24 and the minutes modulo 60 of totalTime, each
    // padded to two digits. Seconds are dropped, and the day part appears only when it is
    // non-zero. Example: 5,400,000 ms gives 01h:30m, and 90,061,000 ms gives 01d:01h:01m.
    fun formatTime(): String {
        val days: Long =
            TimeUnit.MILLISECONDS.toDays(totalTime)
        val hours: Long =
            TimeUnit.MILLISECONDS.toHours(totalTime) % 24
        val minutes: Long =
            TimeUnit.MILLISECONDS.toMinutes(totalTime) % 60
        val formatter = DecimalFormat("00")
        return if (days == 0L) "${formatter.format(hours)}h:${formatter.format(minutes)}m" else "${formatter.format(days)}d:${formatter.format(hours)}h:${formatter.format(minutes)}m"
    }

    // Sets totalTime to the working time from startDate to endDate, or to now while endDate is 0.
    // It then subtracts the sum of the pauses' totalTime and never goes below zero. A null user
    // falls back to all seven days at 00:00–23:59. Pause totals are read as already computed, as
    // the entity mapper prepares them.
    fun totalTimeTaken(woPauseList: List<WorkOrderPause>, user: UserListItem?) {
        var endTime = endDate
        if (endTime == 0L) endTime = Calendar.getInstance().timeInMillis
        // Total time stays zero when start date is unset or does not precede end time
        totalTime = 0L
        if (endTime > startDate && startDate != 0L) {
            calculateTime(
                getWorkingDayAndTimings(
                    user ?: UserListItem(workingDays = "", startTime = "00:00:00", endTime = "00:00:00")
                ),
                endTime
            )
            // Subtract Pause Time
            totalTime -= woPauseList.sumOf { it.totalTime ?: 0L }
            // Pauses longer than the counted time would make the result negative, so it is clamped
            // at zero.
            if (totalTime < 0L) {
                totalTime = 0L
            }
        }
    }

    // Sets dueDate to createDate plus the preset offset for codes 1 to 6. A null or 0 selection
    // clears dueDate. Any other code leaves the calendar untouched, so dueDate equals createDate.
    // Example: code 2 with a createDate of 08:00 gives 14:00 the same day.
    fun updateDueDate() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = createDate
        when (dueSelection) {
            1 -> // 2 Hours
                calendar.add(Calendar.HOUR_OF_DAY, 2)
            2-> // 6 Hours
                calendar.add(Calendar.HOUR_OF_DAY, 6)
            3 -> // 10 Hours
                calendar.add(Calendar.HOUR_OF_DAY, 10)
            4-> // 1 Day
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            5 -> // 2 Days
                calendar.add(Calendar.DAY_OF_MONTH, 2)
            6 -> // 7 Days
                calendar.add(Calendar.DAY_OF_MONTH, 7)
        }
        dueDate = if (dueSelection == null || dueSelection == 0) {
            null
        } else {
            calendar.timeInMillis
        }
    }

    // Rebuilds serviceTotalCost from the sums of partCost, laborCost and totalCost across
    // serviceTaskInfos and keeps the existing tax and discount. An empty list gives three zeros.
    fun updateTotalCost(){
        val totalPartCost = serviceTaskInfos.map { it.partCost }.fold(BigDecimal.valueOf(0)){
                    total,next -> total.add(next)
        }
        val totalLaborCost = serviceTaskInfos.map { it.laborCost }.fold(BigDecimal.valueOf(0)){
                total,next -> total.add(next)
        }
        val totalCost = serviceTaskInfos.map { it.totalCost }.fold(BigDecimal.valueOf(0)){
                total,next -> total.add(next)
        }
        serviceTotalCost = ServiceTotalCost(totalPartCost, totalLaborCost, totalCost, serviceTotalCost.tax, serviceTotalCost.discount)
    }
}

/**
 * Starts a new work order from one issue and carries over the vehicle, the meter and the comments.
 * Every other field keeps its default, so createDate is the time of this call and status is 0.
 */
fun IssueWorkOrderItem.toWorkOrderItem(): WorkOrderItem {
    return WorkOrderItem(
        vehId = vehId,
        primaryMeter = primaryMeter,
        issueList = arrayListOf(issueItem),
        comments = comments
    )
}

/**
 * Finds each log's user by id, falling back to Unassigned User, and turns its second timestamp
 * into milliseconds for display while keeping the raw value. logType is used as an index into
 * WO_LOG_TYPE.entries, so a value outside that range throws IndexOutOfBoundsException.
 */
fun List<WorkOrderLog>.toWorkOrderLogItems(allUsers: List<UserListItem>): List<WorkOrderLogItem> {
    return map { log ->
        WorkOrderLogItem(
            logId = log.logId,
            userName = allUsers.firstOrNull { it.userId == log.userId }?.userName ?: "Unassigned User",
            userId = log.userId,
            formattedTimeStamp = formatDateTimeLong(log.timeStamp * 1000),
            timeStamp = log.timeStamp,
            message = log.message,
            linkedIssues = log.linkedIssues ?: emptyList(),
            logType = WO_LOG_TYPE.entries[log.logType]
        )
    }
}

/**
 * Builds a WorkOrderItem from the joined work order, vehicle and organisation records. The
 * odometer is converted by the factor for the organisation's distance unit and the vehicle's
 * meter. Tasks and parts with mAction 3 are dropped, totals come from the stored task rows, and
 * stored seconds become milliseconds. serviceTasks supplies task names; allUsers supplies log
 * authors and assistant technicians.
 */
fun WorkOrderEntityVehicleOrganisationRef.toWorkOrderItem(serviceTasks: List<ServiceTaskEntity>?, allUsers: List<UserListItem>): WorkOrderItem {
    val vehicleMeterConversionFactor = distanceConversionFactor(organisationEntity.distance,vehicleEntity.primaryMeter)
    var adjustedOdo = BigDecimal("0.00")
    // The check uses BigDecimal equality, which also compares scale, so it matches the value only
    // when stored as -1000.00 with two decimals.
    if (entity.odo != BigDecimal("-1000.00")) // -1000.00 is a sentinel reading that maps to zero
    {
        adjustedOdo = divideByDistance(entity.odo, vehicleMeterConversionFactor)
    }

    // Entries with mAction 3 are left out
    val activeServiceTaskDetails = serviceTaskDetails.filter { it.serviceTaskDetails.mAction != 3 }
    val workOrderServiceTaskInfoList: MutableList<ServiceTaskInfo> = activeServiceTaskDetails.map {
        // A part is kept only if it is not removed (mAction 3) and its part metadata exists, which
        // makes the !! on partMetaEntity below hold.
        val partsConsumedDetails = it.partsConsumedInfo.filter { it.partConsumedEntity.mAction != 3 }
        val activePartsConsumedDetail = partsConsumedDetails.filter { it.partMetaEntity != null }
        // A part whose batch has mAction 3 is kept but flagged isDeleted. currentConsumed
        // starts equal to quantityConsumed.
        val consumedPartInfoList: MutableList<ServicePartInfo> = activePartsConsumedDetail.map { detail ->
            ServicePartInfo(
                pcId = detail.partConsumedEntity.pcId,
                serviceTaskDetailId = detail.partConsumedEntity.serviceTaskDetailId,
                partId = detail.partConsumedEntity.partId,
                partName = detail.partMetaEntity!!.partName,
                partBatchId = detail.partConsumedEntity.partBatchId,
                batchName = detail.partBatchInfo.batchId,
                avlQuantity = detail.partBatchInfo.availableQuantity,
                costPerUnit = detail.partBatchInfo.purchaseCostPerUnit,
                quantityConsumed = detail.partConsumedEntity.quantityConsumed,
                currentConsumed = detail.partConsumedEntity.quantityConsumed,
                isDeleted = detail.partBatchInfo.mAction == 3
            )
        }.toMutableList()
        // The task name comes from serviceTasks by id, with Deleted Task when no match is found or
        // serviceTasks is null.
        val serviceTaskDetailWoInfo = ServiceTaskInfo(
            serviceTaskDetailId = it.serviceTaskDetails.serviceTaskDetailId,
            woId = it.serviceTaskDetails.woId,
            taskId = it.serviceTaskDetails.serviceTaskId,
            taskName = serviceTasks?.firstOrNull { task ->  task.serviceTaskId == it.serviceTaskDetails.serviceTaskId }?.serviceTaskName ?: "Deleted Task",
            partCost = it.serviceTaskDetails.partsCost,
            laborCost = it.serviceTaskDetails.laborCost,
            servicePartsInfo = consumedPartInfoList
        )
        serviceTaskDetailWoInfo.updateTotalCost()
        serviceTaskDetailWoInfo
    }.toMutableList()
    val serviceTaskDetailsArrayList = toArrayList(workOrderServiceTaskInfoList)
    // Tasks are ordered by name.
    if(serviceTaskDetailsArrayList.size > 1) {
        serviceTaskDetailsArrayList.sortBy { it.taskName }
    }

    // The header totals are summed from the stored task rows, not from the ServiceTaskInfo values
    // built above; map is used only for its side effect on the running sums.
    var totalPartsCost: BigDecimal = BigDecimal.valueOf(0)
    activeServiceTaskDetails.map {
        totalPartsCost = totalPartsCost.add(it.serviceTaskDetails.partsCost)
    }
    var totalLaborCost: BigDecimal = BigDecimal.valueOf(0)
    activeServiceTaskDetails.map {
        totalLaborCost = totalLaborCost.add(it.serviceTaskDetails.laborCost)
    }
    var totalCost : BigDecimal = BigDecimal.valueOf(0)
    activeServiceTaskDetails.map {
        totalCost = totalCost.add(it.serviceTaskDetails.totalCost)
    }

    // A missing tax or discount falls back to DecimalDefaults.default().
    val workOrderServiceTotalCost = ServiceTotalCost(
        partsTotal = totalPartsCost,
        laborCostTotal = totalLaborCost,
        total = totalCost,
        tax = entity.tax ?: DecimalDefaults.default(),
        discount = entity.discount ?: DecimalDefaults.default()
    )

    // A stored dueDate of 0 becomes null, while an endDate of 0 stays 0 so that totalTimeTaken
    // measures up to now. Issues are sorted by their text, and null or empty reminder instructions
    // show as -. Assistant technicians follow the order of allUsers, so ids not found in allUsers
    // are left out. For statuses other than 1 and 2, totalTime keeps the stored value in
    // milliseconds.
    val workOrderItems = WorkOrderItem(
        workOrderId = entity.woId,
        orgId = entity.orgId,
        vehId = entity.vehId,
        primaryMeter = vehicleEntity.primaryMeter,
        odo = adjustedOdo,
        odoValidationDate = entity.odoValidationDate * 1000,
        odoDisp = toStringOrEmpty(adjustedOdo),
        woNumber = entity.woNumber,
        type = entity.type,
        technicianId = entity.technicianId,
        technicianInfo = technicianInfo?.toUserListItem(),
        status = entity.status,
        priority = entity.priority,
        createDate = entity.createDate * 1000,
        createdBy = entity.createdBy,
        createdByInfo = createdByInfo?.toUserListItem(),
        dueSelection = entity.dueSelection,
        dueDate = if(entity.dueDate == 0L) null else entity.dueDate * 1000,
        poNumber = entity.poNumber?.trim() ?: "",
        invoiceNumber = entity.invoiceNumber?.trim() ?: "",
        startDate = entity.startDate * 1000,
        endDate = if(entity.endDate == 0L) 0 else entity.endDate * 1000,
        serviceId = entity.serviceId ?: "",
        woImgName = entity.woImgName,
        comments = entity.comments ?: "",
        totalTime = entity.totalTime * 1000,
        serviceTaskInfos = serviceTaskDetailsArrayList,
        serviceTotalCost = workOrderServiceTotalCost,
        issueList = toArrayList(associatedIssues.map {
            // A null issue text becomes -, and sorting happens on the text after that fallback.
            IssueItem(
                issueId = it.issueId,
                issue = it.issue ?: "-",
                receiptsList = it.issueImgName
            )
        }.sortedBy { it.issue }),
        reminderName = entity.reminderName,
        reminderInstruction = entity.reminderInstructions?.ifEmpty { "-" } ?: "-",
        workOrderLogs = entity.workOrderLogs?.toWorkOrderLogItems(allUsers = allUsers) ?: emptyList(),
        syncStatus = entity.syncStatus,
        mAction = entity.mAction,
        assistantTechnician = allUsers.filter { (entity.assistantTechnician ?: emptyList()).contains(it.userId) }
    )

    // Pause durations are only computed for statuses 1 and 2
    if(workOrderItems.status == 1 || workOrderItems.status == 2){
        // The lambda parameter entity shadows the receiver's entity here. An open pause, with
        // endTime 0, is measured up to now, and each pause also receives the technician before
        // totalTimeTaken subtracts it.
        workOrderItems.woPauseList = woPauseEntity.map {entity ->
            val entityWoPause = entity.toWorkOrderPause()
            if(entity.endTime == 0L) {
                entityWoPause.updateTotalTime(System.currentTimeMillis(),workOrderItems.technicianInfo)
            } else {
                entityWoPause.updateTotalTime(entityWoPause.endTime,workOrderItems.technicianInfo)
            }
            entityWoPause
        }
        // Replaces the stored totalTime with one computed from the technician's hours minus the
        // pauses.
        workOrderItems.totalTimeTaken(workOrderItems.woPauseList,workOrderItems.technicianInfo)
    }
    // The stored pause list holds the plain converted pauses
    workOrderItems.woPauseList = woPauseEntity.map {entity ->
        entity.toWorkOrderPause()
    }
    return workOrderItems
}
