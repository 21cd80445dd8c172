/*
 * Runs on a broadcast that carries the due-reminder extra and turns due service reminders, expense
 * reminders, inspection schedules and document renewals into system notifications. onReceive lets
 * the Hilt base class inject the repositories and records whether the device runs Android 12 or
 * later. It then hands the work to an IO coroutine that goAsync keeps alive. That coroutine stops
 * unless a payment with status "paid" and a current user exist. It filters each list by date and
 * odometer thresholds, and narrows it to items that list the user's email when the user has that
 * notification type turned off. Each group then yields one summary notification when it holds more
 * than three items, or else one notification per item, all posted through buildNotification.
 */
package ixdavel.andriod.lanteza.core.data.broadcastReceiver

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import app.format.DateTimeUtils
import app.format.DecimalDefaults
import app.format.UnitConversions
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.billing.PaymentRepository
import ixdavel.andriod.lanteza.core.domain.documentRenewal.DocumentRenewalsRepository
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.notification.NotificationSettingsRepository
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceExpenseVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose

@AndroidEntryPoint
class DueRemindersAndInspectionsReceiver : Hilt_DueRemindersAndInspectionsReceiver() {

    /**
     * The Hilt base class fills these repositories during super.onReceive, so they may be read
     * only after that call.
     */
    @Inject
    lateinit var reminderRepository: ReminderRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var inspectionRepository: InspectionRepository

    @Inject
    lateinit var paymentRepository: PaymentRepository

    @Inject
    lateinit var notificationSettingsRepository: NotificationSettingsRepository

    @Inject
    lateinit var documentRenewalsRepository: DocumentRenewalsRepository

    /**
     * Set at the start of every onReceive and read by buildNotification, so it must be assigned
     * before any notification is built.
     */
    private var sdk31Above = false

    /**
     * Builds and posts one auto-cancelling notification on CHANNEL_ID whose tap opens
     * MainActivityCompose; the title and text come in already formatted.
     */
    private fun buildNotification(context: Context, notificationTitle: String, notificationDescription: String) {
        // A random id lets successive notifications stand side by side instead of replacing one
        // another. It is also used as the PendingIntent request code, so each notification gets
        // its own PendingIntent rather than sharing one.
        val notificationId = Random.nextInt() + 1
        val mBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
        val intent = Intent(context, MainActivityCompose::class.java)
        // From Android 12 (API 31) a PendingIntent must declare its mutability, so that branch
        // passes FLAG_IMMUTABLE. Older versions use UPDATE_CURRENT together with ONE_SHOT instead.
        val pendingIntent = if (sdk31Above)
            PendingIntent.getActivity(
                context, notificationId, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        else PendingIntent.getActivity(
            context, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_ONE_SHOT
        )
        mBuilder.setSmallIcon(R.mipmap.ic_notification_logo)
        mBuilder.setContentIntent(pendingIntent)
        mBuilder.setAutoCancel(true)
        mBuilder.setContentTitle(notificationTitle)
        mBuilder.setContentText(notificationDescription)
        // The launcher icon is decoded to a bitmap on every call, which runs on the IO coroutine
        // because buildNotification is only called from there.
        mBuilder.setLargeIcon(
            BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.ic_launcher_round
            )
        )
        val mNotificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        mNotificationManager.notify(notificationId, mBuilder.build())
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The Hilt base class performs injection in its onReceive, so this call has to come first;
        // any earlier use of a repository would hit an uninitialised lateinit field.
        super.onReceive(context, intent)
        sdk31Above = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            true else false

        // Both parameters are nullable in this signature; a missing context or intent ends the
        // broadcast with no work and no goAsync.
        if (context == null || intent == null) {
            return
        }

        // Only the presence of the REMINDER_ALARM_INTENT extra key is checked; its value is never
        // read.
        if (intent.hasExtra(REMINDER_ALARM_INTENT).not()) {
            return
        }
        // onReceive returns before this work finishes. Repository reads and notification posting
        // run on the IO dispatcher, and goAsync keeps the broadcast open until they end, however
        // they end.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            // A missing payment, or any status other than exactly "paid", ends the coroutine with
            // no notifications. invokeOnCompletion still finishes the pending result.
            val payment = paymentRepository.getPayment() ?: return@launch
            if (payment.status != "paid") {
                return@launch
            }
            // Without a current user there is no user id for the settings lookups and no email for
            // filtering, so nothing is posted.
            val currentUser = userRepository.getCurrentUser() ?: return@launch
            val serviceLst: List<ReminderServiceExpenseVehicleOrganisationRef>
            // notification type 1: service and expense reminders
            val isServiceNotificationEnabled = notificationSettingsRepository
                .isUserEnabledForNotificationType(currentUser.userId, 1)
            // due intervals are in days, timestamps in seconds (86400 seconds per day)
            serviceLst = if (isServiceNotificationEnabled) {
                // With the type enabled, every due reminder is kept. The date check fires when the
                // last service time plus (dueDays - daysThreshold) days has passed. Example: last
                // service 1,000,000 s, dueDays 30, threshold 5 gives 1,000,000 + 25 × 86,400 =
                // 3,160,000, which is due once the current second count exceeds it. A dueDays of 0
                // or a null last date skips the date check.
                reminderRepository.getDueServiceReminders().filter { item ->
                    val isDateDue = (item.entity.dueDays != 0)
                            && (item.entity.lastDateOfService != null)
                            && (
                                item.entity.lastDateOfService!! + ((item.entity.dueDays - item.entity.daysThreshold) * 86400) < System.currentTimeMillis() / 1000L
                            )
                    // The odometer check works in the same way. Example: last service odo 10,000,
                    // dueOdo 5,000, odoThreshold 500 gives 14,500, so the reminder is due once the
                    // vehicle's highest odometer reading exceeds 14,500. A null last odo or a
                    // dueOdo of BigDecimal("0.00") skips this check.
                    val isOdoDue = (item.entity.dueOdo != BigDecimal("0.00"))
                        && (item.entity.lastOdoOfService != null)
                        && (
                            item.entity.lastOdoOfService!! + (item.entity.dueOdo - item.entity.odoThreshold) < item.vehicleMaxOdo.maxOdo
                        )
                    // Either check alone is enough to make the reminder due.
                    isDateDue || isOdoDue
                }
            } else {
                // With the type turned off, the same due checks apply, but only reminders whose
                // emails list contains the current user's email are kept.
                reminderRepository.getDueServiceReminders().filter { item ->
                    val isEligibleEmailId = item.entity.emails.contains(currentUser.email)
                    val isDateDue = (item.entity.dueDays != 0)
                        && (item.entity.lastDateOfService != null)
                        && (
                            item.entity.lastDateOfService!! + ((item.entity.dueDays - item.entity.daysThreshold) * 86400) < System.currentTimeMillis() / 1000L
                        )
                    val isOdoDue = (item.entity.dueOdo != BigDecimal("0.00"))
                        && (item.entity.lastOdoOfService != null) && (
                        item.entity.lastOdoOfService!! + (item.entity.dueOdo - item.entity.odoThreshold) < item.vehicleMaxOdo.maxOdo
                    )
                    isEligibleEmailId.and(isDateDue || isOdoDue)
                }
            }

            val expenseLst: List<ReminderServiceExpenseVehicleOrganisationRef>
            val isExpenseNotificationEnabled = notificationSettingsRepository
                .isUserEnabledForNotificationType(
                    currentUser.userId, 1
                )
            expenseLst = if (isExpenseNotificationEnabled) {
                // The expense list applies the same date and odometer rules as the service list,
                // with the same two branches for enabled and disabled.
                reminderRepository.getDueExpenseReminders().filter { item ->
                    val isDateDue = (item.entity.dueDays != 0)
                        && (item.entity.lastDateOfService != null)
                        && (
                            item.entity.lastDateOfService!! + ((item.entity.dueDays - item.entity.daysThreshold) * 86400) < System.currentTimeMillis() / 1000L
                        )
                    val isOdoDue = (item.entity.dueOdo != BigDecimal("0.00"))
                        && (item.entity.lastOdoOfService != null)
                        && (
                            item.entity.lastOdoOfService!! + (item.entity.dueOdo - item.entity.odoThreshold) < item.vehicleMaxOdo.maxOdo
                        )
                    isDateDue || isOdoDue
                }
            } else {
                reminderRepository.getDueExpenseReminders().filter { item ->
                    val isEligibleEmailId = item.entity.emails.contains(currentUser.email)
                    val isDateDue = (item.entity.dueDays != 0)
                        && (item.entity.lastDateOfService != null) && (
                        item.entity.lastDateOfService!! +
                                ((item.entity.dueDays - item.entity.daysThreshold)
                                * 86400)
                                < System.currentTimeMillis() / 1000L
                    )
                    val isOdoDue = (item.entity.dueOdo != BigDecimal("0.00"))
                        && (item.entity.lastOdoOfService != null)
                        && (
                            item.entity.lastOdoOfService!! +
                                    (item.entity.dueOdo - item.entity.odoThreshold)
                                    < item.vehicleMaxOdo.maxOdo
                        )
                    isEligibleEmailId.and(isDateDue || isOdoDue)
                }
            }

            val inspectionLst: List<InspectionScheduleVehicleOrganisationRef>
            // notification type 2: inspections
            val isInspectionNotificationEnabled = notificationSettingsRepository
                .isUserEnabledForNotificationType(
                    currentUser.userId, 2
                )
            inspectionLst = if (isInspectionNotificationEnabled) {
                // Unlike reminders, the last inspection date and odometer are used without null
                // checks, and zero is compared against DecimalDefaults.zero().
                inspectionRepository.getDueInspectionSchedule().filter {
                    // As for reminders, a dueDays of 0 turns off the date check, and a zero
                    // dueOdo the odometer check (&& binds tighter than ||).
                    it.entity.dueDays != 0 && it.entity.lastInspectionDate +
                            (it.entity.dueDays - it.entity.daysThreshold) *
                            86400 < System.currentTimeMillis() / 1000L ||
                            (it.entity.dueOdo != DecimalDefaults.zero()) && (
                                it.entity.lastInspectionOdo +
                                        (it.entity.dueOdo - it.entity.odoThreshold)
                                        < it.vehicleMaxOdo.maxOdo
                            )
                }
            } else {
                inspectionRepository.getDueInspectionSchedule().filter {
                    // This applies the same due expression as the enabled branch, then keeps only
                    // schedules whose emails list contains the current user's email.
                    val isDue = it.entity.dueDays != 0 && it.entity.lastInspectionDate +
                            (it.entity.dueDays - it.entity.daysThreshold) *
                            86400 < System.currentTimeMillis() / 1000L ||
                            (it.entity.dueOdo != DecimalDefaults.zero())
                                && (
                                    it.entity.lastInspectionOdo +
                                            (it.entity.dueOdo - it.entity.odoThreshold)
                                            < it.vehicleMaxOdo.maxOdo
                                )
                    val isEligibleEmailId = it.entity.emails.contains(
                        currentUser.email
                    )
                    isDue.and(isEligibleEmailId)
                }
            }

            // Overdue document renewals are taken as the repository returns them, with no
            // notification-setting check and no email filter.
            val documentRenewalsDueLst = documentRenewalsRepository.getOverdueDocumentsRenewal()

            // Service and expense reminders are counted together. For example, 2 service plus 2
            // expense makes 4, which yields one summary notification with the count. Two plus one
            // makes 3, which yields three separate notifications.
            if ((serviceLst.size + expenseLst.size) > 3) {
                val notificationTitle =
                    context.getString(R.string.reminder_notification_title)
                val notificationDescription =
                    context.getString(
                        R.string.reminder_notification_desc,
                        serviceLst.size + expenseLst.size
                    )
                buildNotification(
                    context, notificationTitle,
                    notificationDescription
                )
            } else {
                // Each due item's full record is loaded by its reminderId so that its
                // firstReminder can supply the odometer and date shown in the text.
                serviceLst.forEach { item ->
                    val reminder = reminderRepository.getServiceRecord(
                        item.entity.reminderId
                    )
                    val firstReminderOdo = reminder.firstReminder!!.reminderOdo
                    val firstReminderDate = reminder.firstReminder!!.reminderDate

                    // The format arguments are the task name (empty when missing), the vehicle
                    // name and a due text built by the when below.
                    val description = context.getString(
                        R.string.service_reminder_desc_rcyc, reminder.serviceTaskListItem?.
                        serviceTaskName ?: "", item.vehicleEntity.vehName,
                        when {
                            // The due text is "<odo> <unit label>/<medium date>" when both values
                            // are set, just one of the two when only one is set, or "-" when
                            // neither is. The unit label follows the vehicle's primary meter.
                            firstReminderOdo != null && firstReminderDate != null
                            -> "$firstReminderOdo ${
                                UnitConversions.distanceUnitLabel(item.vehicleEntity
                                    .primaryMeter)}" +
                                    "/${DateTimeUtils.formatDateMedium(firstReminderDate)}"
                            firstReminderOdo != null
                            -> "$firstReminderOdo ${UnitConversions.distanceUnitLabel(
                                item.vehicleEntity.primaryMeter)}"
                            firstReminderDate != null
                            -> DateTimeUtils.formatDateMedium(firstReminderDate)
                            else -> "-"
                        }
                    )
                    val notificationTitle =
                        context.getString(R.string.reminder_notification_title_svc)
                    buildNotification(
                        context, notificationTitle,
                        description
                    )
                }

                expenseLst.forEach { item ->
                    val reminder = reminderRepository.getExpenseRecord(
                        item.entity.reminderId
                    )
                    val firstReminderOdo = reminder.firstReminder!!.reminderOdo
                    val firstReminderDate = reminder.firstReminder!!.reminderDate
                    // Expense reminders reuse the service description resource with the expense
                    // task name; only the title resource tells them apart.
                    val description = context.getString(
                        R.string.service_reminder_desc_rcyc, reminder.expenseTaskItem?.
                        expenseTaskName ?: "",  item.vehicleEntity.vehName,
                        when {
                            firstReminderOdo != null && firstReminderDate != null
                            -> "$firstReminderOdo ${UnitConversions.distanceUnitLabel(
                                item.vehicleEntity
                                    .primaryMeter
                            )}" +
                                    "/${DateTimeUtils.formatDateMedium(firstReminderDate)}"

                            firstReminderOdo != null
                            -> "$firstReminderOdo ${UnitConversions.distanceUnitLabel(
                                item.vehicleEntity.primaryMeter)}"

                            firstReminderDate != null
                            -> DateTimeUtils.formatDateMedium(firstReminderDate)

                            else -> "-"
                        }
                    )
                    val notificationTitle =
                        context.getString(R.string.reminder_notification_title_expense)
                    buildNotification(
                        context, notificationTitle,
                        description
                    )
                }
            }
            // Inspections are summarised on their own. More than three due schedules produce one
            // notification with the count; three or fewer produce one notification each.
            if (inspectionLst.size > 3) {
                val notificationTitle =
                    context.getString(R.string.inspection_notification_title)
                val notificationDescription =
                    context.getString(
                        R.string.inspection_notification_desc,
                        inspectionLst.size
                    )
                buildNotification(
                    context, notificationTitle,
                    notificationDescription
                )
            } else {
                // Each schedule is reloaded by inspectionScheduleId, and its firstReminder
                // supplies the due text in the same odo/date/"-" pattern as the reminders.
                inspectionLst.forEach { item ->
                    val inspection = inspectionRepository.getInspectionSchedule(
                        item.entity.inspectionScheduleId
                    )!!
                    // This also uses the service description resource, with the inspection form
                    // name (empty when missing) in the task position.
                    val description = context.getString(
                        R.string.service_reminder_desc_rcyc, inspection.inspectionFormItem?.
                        formName ?: "", item.vehicleEntity.vehName,
                        when {
                            inspection.firstReminder!!.reminderOdo != null && inspection.firstReminder!!
                                .reminderDate != null
                            -> "${inspection.firstReminder!!
                                .reminderOdo} ${UnitConversions.distanceUnitLabel(
                                item.vehicleEntity.primaryMeter
                            )}" +
                                    "/${DateTimeUtils.formatDateMedium(inspection.firstReminder!!.reminderDate!!)}"
                            inspection.firstReminder!!.reminderOdo != null
                            -> "${inspection.firstReminder!!.reminderOdo} ${
                                UnitConversions.distanceUnitLabel(item.vehicleEntity.primaryMeter)}"
                            inspection.firstReminder!!.reminderDate != null
                            -> DateTimeUtils.formatDateMedium(inspection.firstReminder!!.reminderDate!!)
                            else -> "-"
                        }
                    )
                    val notificationTitle =
                        context.getString(
                            R.string.inspection_reminder_notification_title
                        )
                    buildNotification(
                        context, notificationTitle,
                        description
                    )
                }
            }
            // Document renewals follow the same more-than-three rule. Here the count is passed as
            // a String, so the description's placeholder must accept a string argument.
            if (documentRenewalsDueLst.size > 3) {
                val notificationTitle =
                    context.getString(R.string.document_renewal_notification_title)
                val notificationDescription =
                    context.getString(
                        R.string.document_renewal_notification_desc,
                        documentRenewalsDueLst.size.toString()
                    )
                buildNotification(
                    context, notificationTitle,
                    notificationDescription
                )
            } else {
                // Each overdue document gets a title that includes its name and a description with
                // its name and due date. dueOnDate is multiplied by 1000 before formatting; for
                // example, 1,700,000,000 becomes 1,700,000,000,000.
                documentRenewalsDueLst.forEach { item ->
                    val description = context.getString(
                        R.string.inspection_reminder_desc_ntfn,
                        item.entity.documentName,
                        DateTimeUtils.formatDateMedium(item.entity.dueOnDate * 1000)
                    )
                    val notificationTitle =
                        context.getString(
                            R.string.document_renewal_reminder_notification_title,
                            item.entity.documentName
                        )
                    buildNotification(
                        context, notificationTitle,
                        description
                    )
                }
            }
        }.invokeOnCompletion { pendingResult.finish() }
    }

    companion object {
        /**
         * This is the key of the intent extra that onReceive requires; broadcasts without it are
         * ignored.
         */
        const val REMINDER_ALARM_INTENT = "due date reminder check"
        const val REMINDER_INTENT_CODE = 1333
        /**
         * Every notification here is posted on this channel id. On Android 8.0 and later they
         * appear only once a channel with this id has been registered.
         */
        const val CHANNEL_ID = "SF_REMINDER_CHANNEL_ID"
        const val CHANNEL_NAME = "SF_REMINDER_CHANNEL"
        const val TAG = "DueRemindersReceiver"
    }
}
