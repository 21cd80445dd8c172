/*
 * Whenever it receives a broadcast, this receiver re-arms three alarms: a start-of-day and an
 * end-of-day mileage alarm aimed at DailyMileageReceiver, and a daily due-reminder alarm aimed at
 * DueRemindersAndInspectionsReceiver. onReceive hands both set-up steps to a background coroutine,
 * because they read the organisation through the injected DAO. The mileage alarms depend on the
 * organisation record. When it exists and requires mileage, its stored reminder time strings are
 * parsed into trigger times for tomorrow; otherwise any existing mileage alarms are cancelled.
 * Each alarm is scheduled only when a FLAG_NO_CREATE lookup finds no matching PendingIntent, and
 * is exact when Android 12+ allows exact alarms and daily repeating otherwise.
 */
package ixdavel.andriod.lanteza.core.data.broadcastReceiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.OrganisationDAO
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
@RequiresApi(Build.VERSION_CODES.R)
class BootUpReceiver : Hilt_BootUpReceiver() {

    /**
     * Hilt fills this in when super.onReceive runs; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var organisationDAO: OrganisationDAO


    override fun onReceive(context: Context?, intent: Intent?) {
        // This call must stay first, because the Hilt base class performs injection here, so
        // organisationDAO is set before the coroutine reads it.
        super.onReceive(context, intent)
        if (context != null) {
            // The DAO reads run on Dispatchers.Default rather than the main thread, and a null
            // context schedules nothing. The mileage alarms are handled before the reminder alarm,
            // though neither step depends on the other.
            CoroutineScope(Dispatchers.Default).launch {
                setSEMAlarm(context)
                setReminderAlarm(context)
            }
        }
    }

    /**
     * Schedules or cancels the two daily mileage alarms from the organisation record, which is
     * fetched again at each use, so every check sees the DAO's current value.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setSEMAlarm(context: Context) {
        // A missing organisation, or a startingEndingMileageRequired of 0, takes the else branch
        // and cancels both mileage alarms.
        if (organisationDAO.getOrganisationNullable() != null &&
            organisationDAO.getOrganisationNullable()?.startingEndingMileageRequired != 0
        ) {

            val sdKVersionAbove30 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            val startingSemIntent = Intent(context, DailyMileageReceiver::class.java)
            startingSemIntent.putExtra(context.getString(R.string.alarm_intent_starting), true)

            // Android 12 (S) and later require an explicit mutability flag. Earlier versions use
            // FLAG_UPDATE_CURRENT, which keeps an existing matching PendingIntent and replaces its
            // extras.
            val startingSemPendingIntent = if (sdKVersionAbove30)
                PendingIntent.getBroadcast(
                    context,
                    DailyMileageReceiver.STARTING_SEM_INTENT_CODE,
                    startingSemIntent,
                    PendingIntent.FLAG_MUTABLE
                )
            else
                PendingIntent.getBroadcast(
                    context, DailyMileageReceiver.STARTING_SEM_INTENT_CODE, startingSemIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

            // Without a configured reminder time no alarms are scheduled
            val startingReminderTime =
                organisationDAO.getOrganisationNullable()?.startingMileageReminderTime ?: return
            // The time string is read by position: characters 0-1 are the hour and 3-4 the
            // minutes, so "07:30" gives hour 7 and minute 30. A string shorter than five
            // characters makes substring throw, and non-digits make parseInt throw
            // NumberFormatException, which ends the coroutine.
            val strStartingReminderHour = startingReminderTime.substring(0, 2)
            val startingReminderHour = Integer.parseInt(strStartingReminderHour)

            val strStartingReminderMinutes = startingReminderTime.substring(3, 5)
            val startingReminderMinutes = Integer.parseInt(strStartingReminderMinutes)

            val calendarStartingSEM =
                Calendar.getInstance(TimeZone.getDefault())
            calendarStartingSEM.set(Calendar.HOUR_OF_DAY, startingReminderHour) //returns...0 for 12 am, 1 for 1 am ....
            calendarStartingSEM.set(Calendar.MINUTE, startingReminderMinutes)  //returns 0-59 for 01,02 ..
            // The trigger always moves to tomorrow, even when today's time is still ahead: at
            // 06:00 with "07:30" stored, the first alarm is tomorrow at 07:30.
            calendarStartingSEM.add(Calendar.DATE, 1)

            // ALARM FOR STARTING SEM ENTRY
            val isStartingAlarmSet = (PendingIntent.getBroadcast(
                context, DailyMileageReceiver.STARTING_SEM_INTENT_CODE, startingSemIntent,
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            ) != null)

            // With FLAG_NO_CREATE, getBroadcast returns null instead of creating a PendingIntent
            // when none exists with this request code and an equal intent; extras are ignored in
            // that comparison. Scheduling happens only when the lookup returned null.
            if (!isStartingAlarmSet) {
                val alarmManagerStartingSEM =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // canScheduleExactAlarms exists only from Android 12, so the SDK check must be
                // evaluated first. When exact alarms are allowed, a single exact alarm fires even
                // in idle mode; otherwise a repeating alarm fires about once a day.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManagerStartingSEM.canScheduleExactAlarms()) {
                    alarmManagerStartingSEM.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendarStartingSEM.timeInMillis,
                        startingSemPendingIntent
                    )
                } else {
                    // On API 19 and later setRepeating is inexact, so delivery can drift from the
                    // configured minute.
                    alarmManagerStartingSEM.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        calendarStartingSEM.timeInMillis,
                        (AlarmManager.INTERVAL_DAY),
                        startingSemPendingIntent
                    )
                }
            }


            // The ending alarm targets the same receiver with a different extra key and
            // ENDING_SEM_INTENT_CODE, so it is a separate PendingIntent and does not replace the
            // starting one.
            val endingSemIntent = Intent(context, DailyMileageReceiver::class.java)
            endingSemIntent.putExtra(context.getString(R.string.alarm_intent_ending), true)

            val endingSemPendingIntent =
                if (sdKVersionAbove30)
                    PendingIntent.getBroadcast(
                        context, DailyMileageReceiver.ENDING_SEM_INTENT_CODE, endingSemIntent,
                        PendingIntent.FLAG_MUTABLE
                    )
                else
                    PendingIntent.getBroadcast(
                        context,
                        DailyMileageReceiver.ENDING_SEM_INTENT_CODE,
                        endingSemIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

            // If no ending time is stored, this return leaves the starting alarm, already
            // scheduled above, in place.
            val endingReminderTime =
                organisationDAO.getOrganisationNullable()?.endingMileageReminderTime ?: return
            val strEndingReminderHour = endingReminderTime.substring(0, 2)
            val endingReminderHour = Integer.parseInt(strEndingReminderHour)

            val strEndingReminderMinutes = endingReminderTime.substring(3, 5)
            val endingReminderMinutes = Integer.parseInt(strEndingReminderMinutes)

            val calendarEndingSEM =
                Calendar.getInstance(TimeZone.getDefault())

            calendarEndingSEM.set(Calendar.HOUR_OF_DAY, endingReminderHour) //returns...0 for 12 am, 1 for 1 am ....
            calendarEndingSEM.set(Calendar.MINUTE, endingReminderMinutes)  //returns 0-59 for 01,02 ..
            // Same parsing and next-day rule as the starting time: "18:00" gives tomorrow at
            // 18:00.
            calendarEndingSEM.add(Calendar.DATE, 1)


            // ALARM FOR ENDING SEM ENTRY
            val isEndingAlarmSet =
                (PendingIntent.getBroadcast(
                    context, DailyMileageReceiver.ENDING_SEM_INTENT_CODE, startingSemIntent,
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
                ) != null)

            if (!isEndingAlarmSet) {
                val alarmManagerEndingSEM =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManagerEndingSEM.canScheduleExactAlarms()) {
                    alarmManagerEndingSEM.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendarEndingSEM.timeInMillis,
                        endingSemPendingIntent
                    )
                } else {
                    alarmManagerEndingSEM.setRepeating( //for 1st 2 parameter many combination can be used please read documentation
                        AlarmManager.RTC_WAKEUP,
                        calendarEndingSEM.timeInMillis,
                        AlarmManager.INTERVAL_DAY,
                        endingSemPendingIntent
                    )
                }
            }
        } else {
            // Runs when mileage is not required or no organisation exists, so alarms left from an
            // earlier setup stop firing.
            cancelSEMAlarm(context)
        }

    }

    /**
     * Schedules the due-reminders check for 08:00 device time, independent of the organisation
     * record.
     */
    private fun setReminderAlarm(context: Context) {

        val sdKVersionAbove30 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        val dueRemindersAndInspectionsIntent =
            Intent(context, DueRemindersAndInspectionsReceiver::class.java)
        // This extra key is a plain literal, unlike the mileage keys, which come from string
        // resources; the receiving side has to test for this same text.
        val dueDateReminderCheckKey = "due date reminder check"
        dueRemindersAndInspectionsIntent.putExtra(dueDateReminderCheckKey, true)

        val dueRemindersAndInspectionsPendingIntent =
            if (sdKVersionAbove30)
                PendingIntent.getBroadcast(
                    context,
                    DueRemindersAndInspectionsReceiver.REMINDER_INTENT_CODE,
                    dueRemindersAndInspectionsIntent,
                    PendingIntent.FLAG_MUTABLE
                )
            else
                PendingIntent.getBroadcast(
                    context,
                    DueRemindersAndInspectionsReceiver.REMINDER_INTENT_CODE,
                    dueRemindersAndInspectionsIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
        val defaultHour = 8
        val defaultMinute = 0

        val calendarReminders = Calendar.getInstance()
        calendarReminders.set(Calendar.HOUR_OF_DAY, defaultHour)  //returns...0 for 12 am, 1 for 1 am ....
        calendarReminders.set(Calendar.MINUTE, defaultMinute)  //returns 0-59 for 01,02 ..
        // Seconds are zeroed so the alarm lands on the exact minute.
        calendarReminders.set(Calendar.SECOND, 0)  //returns 0-59 for 01,02 ..
        // If the current hour is 8 or later, 08:00 today has passed and the alarm moves to
        // tomorrow. At 07:59 the hour is 7, so the alarm stays at 08:00 today.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > (defaultHour - 1))
            calendarReminders.add(Calendar.DATE, 1)

        val isAlramSet: Boolean = PendingIntent.getBroadcast(
            context,
            DueRemindersAndInspectionsReceiver.REMINDER_INTENT_CODE, dueRemindersAndInspectionsIntent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) != null

        // Same FLAG_NO_CREATE rule as the mileage alarms: an existing matching PendingIntent skips
        // scheduling.
        if (!isAlramSet) {
            val alarmManagerDueReminderAndInspection =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManagerDueReminderAndInspection.canScheduleExactAlarms()) {
                alarmManagerDueReminderAndInspection.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendarReminders.timeInMillis,
                    dueRemindersAndInspectionsPendingIntent
                )
            } else {
                alarmManagerDueReminderAndInspection.setRepeating( //for 1st 2 parameter many combination can be used please read documentation
                    AlarmManager.RTC_WAKEUP,
                    calendarReminders.timeInMillis,
                    AlarmManager.INTERVAL_DAY,
                    dueRemindersAndInspectionsPendingIntent
                )
            }
        }
    }

    /**
     * Rebuilds PendingIntents with the same request codes and target as setSEMAlarm, so
     * AlarmManager.cancel matches the scheduled ones. cancel removes only alarms whose
     * PendingIntent matches.
     */
    private fun cancelSEMAlarm(context: Context) {
        val sdKVersionAbove30 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        val cancelStartingSemIntent = Intent(context, DailyMileageReceiver::class.java)
        cancelStartingSemIntent.putExtra(context.getString(R.string.alarm_intent_starting), true)

        val cancelStartingSemPendingIntent = if (sdKVersionAbove30)
            PendingIntent.getBroadcast(
                context,
                DailyMileageReceiver.STARTING_SEM_INTENT_CODE,
                cancelStartingSemIntent,
                PendingIntent.FLAG_MUTABLE
            )
        else
            PendingIntent.getBroadcast(
                context, DailyMileageReceiver.STARTING_SEM_INTENT_CODE,
                cancelStartingSemIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        val alarmManagerStartingSEM =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManagerStartingSEM.cancel(cancelStartingSemPendingIntent)


        val cancelEndingSemIntent = Intent(context, DailyMileageReceiver::class.java)
        cancelEndingSemIntent.putExtra(context.getString(R.string.alarm_intent_ending), true)

        val cancelEndingSemPendingIntent = if (sdKVersionAbove30)
            PendingIntent.getBroadcast(
                context, DailyMileageReceiver.ENDING_SEM_INTENT_CODE,
                cancelEndingSemIntent,
                PendingIntent.FLAG_MUTABLE
            )
        else
            PendingIntent.getBroadcast(
                context, DailyMileageReceiver.ENDING_SEM_INTENT_CODE, cancelEndingSemIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        val alarmManagerEndingSEM = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManagerEndingSEM.cancel(cancelEndingSemPendingIntent)
    }

}
