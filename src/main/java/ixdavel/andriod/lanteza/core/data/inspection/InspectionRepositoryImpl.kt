/*
 * Keeps inspection forms, tasks, schedules and submissions in the local database and pushes them
 * to the server later. Each add, edit or delete returns a channelFlow that validates, writes
 * through inspectionDAO, enqueues a sync entry keyed by table name, operation and record id, emits
 * one RepoSuccess or RepoError, then waits 100 ms and closes. The form and task flows emit
 * RepoLoading first; the schedule and submission flows do not. The send…ToServer methods are the
 * second half of that queue: each reloads the record by id, builds a request, calls SyncServiceV2,
 * and lets a handler write the outcome into a shared Ref that becomes the returned SyncResult.
 * Deletes do not remove the row up front; they store it with mAction 3 so the sync step can still
 * read it.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.auth.FirebaseAuth
import java.math.BigDecimal
import kotlin.random.Random
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetMaxOdoFromDBUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.inspection.model.toInspectionFormEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.toInspectionScheduleEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import android.graphics.Bitmap
import components.ScanOverlay
import app.format.NextMillisHelper
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.inspection.model.toInspectionDetails
import ixdavel.andriod.lanteza.core.data.inspection.model.toInspectionSubmissionEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem
import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionListItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionTaskItem
import ixdavel.andriod.lanteza.core.data.inspection.request.toInspectionScheduleRequest
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.data.inspection.request.toInspectionSubmissionRequest
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.inspection.request.toInspectionDetailsRequest
import ixdavel.andriod.lanteza.core.data.inspection.request.toInspectionRequest
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.data.inspection.getInspectionSchedule as loadInspectionSchedule
import ixdavel.andriod.lanteza.core.data.inspection.getInspectionSubmission as loadInspectionSubmission
import ixdavel.andriod.lanteza.core.data.inspection.getInspectionFormsForVehicle as loadInspectionFormsForVehicle
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.data.inspection.request.toInspectionTaskRequest

/**
 * Every dependency is a constructor val and the class has no mutable fields of its own, so all
 * state lives in the DAOs and the sync queue. The internal visibility lets other code in the same
 * module reach these dependencies through the instance, which is how the helpers handed `this`
 * below receive them.
 */
@Suppress("TooManyFunctions")
class InspectionRepositoryImpl(
    internal val context: Context,
    internal val errorLoggerHelper: ErrorLoggerHelper,
    internal val firebaseAuth: FirebaseAuth,
    internal val syncServiceV2: SyncServiceV2,
    internal val fileQueueRepository: FileQueueRepository,
    internal val getVehiclesInGroupAndSubGroupsUseCase: GetVehiclesInGroupAndSubGroupsUseCase,
    internal val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    internal val validateOdoUseCase: ValidateOdoUseCase,
    internal val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    internal val getRootImageURLUseCase: GetRootImageURLUseCase,
    internal val getOrganisationUseCase: GetOrganisationUseCase,
    internal val getVehicleUseCase: GetVehicleUseCase,
    internal val getMaxOdoFromDBUseCase: GetMaxOdoFromDBUseCase,
    internal val getUserUseCase: GetUserUseCase,
    internal val issueDAO: IssueDAO,
    internal val inspectionDAO: InspectionDAO,
    internal val showDueReminderUseCase: ShowDueReminderUseCase
) : InspectionRepository {
    /**
     * if form name is empty -> return RepoError
     * check if a form name exists(InspectionDAO.inspectionFormExists(formName))
     * if form name exists and inspectionFormId is different -> return RepoError
     * if task info is empty -> return RepoError
     */
    private suspend fun validateInspectionForm(inspectionFormItem: InspectionFormItem): RepoEvent {
        // isEmpty is used here, so a form name made only of spaces passes, unlike the isBlank
        // check used for task names.
        if (inspectionFormItem.formName.isEmpty()) return RepoError(context.getString(R.string.enter_form_name))
        // The lookup uses the name exactly as typed, without trimming, and yields the stored form
        // or null.
        val inspectionFormEntity = inspectionDAO.inspectionFormExists(
            formName = inspectionFormItem.formName
        )
        // A matching name is allowed only when it belongs to the same form id. Example: form f1
        // named "Daily" is stored; editing f1 and keeping "Daily" passes, while any other id with
        // "Daily" is rejected.
        if (inspectionFormEntity != null) if (inspectionFormEntity.formId != inspectionFormItem.formId) return RepoError(
            context.getString(R.string.form_name_already_exists)
        )
        // The checks run in order and the first failure is returned, so a form with a taken name
        // and no tasks reports only the name error.
        if (inspectionFormItem.taskInfo.isEmpty()) return RepoError(context.getString(R.string.add_at_least_one_task))
        // A success without a message; callers only test isError on it.
        return RepoSuccess()
    }

    /**
     * check if form id is null or "" -> return RepoError
     *
     * check if an inspection schedule already exists using the formId and vehicleId(InspectionDAO.checkIfInspectionScheduleExists(vehicleId, formId))
     * if inspectionScheduleId is different but formId+vehicleId are same -> return RepoError
     *
     * both dueOdo and dueDays cannot be null or 0 -> return RepoError (in case of one time task dueOnOdo and dueOnDate cannot both be missing -> return RepoError)
     *
     * dueOdo cannot be more than the first reminder odo -> return RepoError
     *
     * dueOnOdo cannot be less than current vehicle odo -> return RepoError
     *
     * if odoThreshold is set and not smaller than dueOdo -> return RepoError
     *
     * if notification days is more than days -> return RepoError
     */
    private suspend fun validateInspectionSchedule(inspectionSchedule: InspectionScheduleItem): RepoEvent {
        // This check comes first, so the non-null assertion on inspectionFormId in the lookup
        // below cannot throw.
        if (inspectionSchedule.inspectionFormId.isNullOrEmpty()) return RepoError(context.getString(R.string.invalid_form_id))
        // Finds a stored schedule for the same vehicle and form, or null when the pair is unused.
        val inspectionScheduleVehicleOrganisationRef = inspectionDAO.checkIfInspectionScheduleExists(
            vehId = inspectionSchedule.vehId,
            inspectionFormId = inspectionSchedule.inspectionFormId!!
        )
        if (inspectionScheduleVehicleOrganisationRef != null) {
            // A hit with the same schedule id is the record being edited and is let through. A
            // different id for the same vehicle and form pair is a duplicate. Example: s1 links
            // vehicle v1 to form f1; a new schedule s2 for v1 and f1 is rejected.
            if (inspectionScheduleVehicleOrganisationRef.entity.inspectionScheduleId != inspectionSchedule.inspectionScheduleId) {
                if ((inspectionScheduleVehicleOrganisationRef.entity.inspectionFormId == inspectionSchedule.inspectionFormId) && (inspectionScheduleVehicleOrganisationRef.entity.vehId == inspectionSchedule.vehId)) return RepoError(
                    context.getString(
                        R.string.inspection_schedule_already_exists
                    )
                )
            }
        }
        // A recurring schedule needs an interval in distance (dueOdo) or in time (dueDays). Null
        // and zero both count as missing.
        if (inspectionSchedule.isRecurring) //recurring
        {
            if (( inspectionSchedule.dueOdo == null || inspectionSchedule.dueOdo == BigDecimal("0.00") ) && (inspectionSchedule.dueDays == 0 || inspectionSchedule.dueDays == null)) return RepoError(
                context.getString(R.string.add_one_of_the_date_or_kms)
            )
        } else//not recurring
        {
            // A one-time schedule needs a target reading (dueOnOdo) or a target date (dueOnDate).
            if ((( inspectionSchedule.dueOnOdo == null || inspectionSchedule.dueOnOdo == BigDecimal("0.00") )) && inspectionSchedule.dueOnDate == null) return RepoError(
                context.getString(R.string.add_one_of_the_date_or_kms)
            )
        }
        if (inspectionSchedule.isRecurring) {
            if (inspectionSchedule.dueOdo != null && inspectionSchedule.dueOdo != BigDecimal("0.00")) {
                // firstReminder must be non-null whenever a recurring schedule has a dueOdo, or
                // the assertion throws. Example: dueOdo 5000 with reminderOdo 4000 is rejected;
                // with reminderOdo 6000 it passes.
                if (inspectionSchedule.dueOdo!! > inspectionSchedule.firstReminder!!.reminderOdo) return RepoError(
                    context.getString(R.string.reminder_kms_cannot_be_more_than_due_kms)
                )
            }
        }
        // The use case must return a value for the vehicle or the assertion throws. The reading is
        // fetched for every schedule, though only the one-time branch below uses it.
        val currentOdo = getMaxOdoFromDBUseCase(inspectionSchedule.vehId)!!.maxOdo
        if (!inspectionSchedule.isRecurring) {
            if (inspectionSchedule.dueOnOdo != null && inspectionSchedule.dueOnOdo != BigDecimal("0.00")) {
                // The target reading may equal the current odometer but not fall below it.
                // Example: current 12000, dueOnOdo 11000 is rejected and 12000 passes.
                if (inspectionSchedule.dueOnOdo!! < currentOdo) return RepoError(
                    context.getString(R.string.due_odo_greater_than_current_odo)//also when due date is null we are checking due odo null or 0
                )
            }
        }
        //both recurring and onetime
        if (inspectionSchedule.odoThreshold != null && inspectionSchedule.odoThreshold != BigDecimal("0.00")) {
            // The threshold must be strictly below dueOdo (dueOnOdo for one-time schedules). With
            // dueOdo 5000, a threshold of 4500 passes and 5000 fails. A missing target skips this check.
            val odoLimit = if (inspectionSchedule.isRecurring) inspectionSchedule.dueOdo else inspectionSchedule.dueOnOdo
            // The assertion on odoThreshold cannot fail, because the enclosing check has already
            // ruled out null.
            if (odoLimit != null && inspectionSchedule.odoThreshold!! >= odoLimit)
            {
                return RepoError(context.getString(R.string.add_valid_odo_threshold))//odo threshold cannot be larger or equal to due odo
            }
        }
        if (inspectionSchedule.isRecurring) {
            // Notice cannot start earlier than the interval itself. With days 30, notifyDays 45 is
            // rejected and 30 passes. Both are counted in days (unit 1 week, 2 month, 3 year).
            val inDays = { n: Int?, unit: Int -> (n ?: 0) * when (unit) { 1 -> 7; 2 -> 30; 3 -> 365; else -> 1 } }
            // A null count becomes 0, and any unit outside 1 to 3 multiplies by 1. Example:
            // daysThreshold 2 with unit 1 is 14 days and dueDays 1 with unit 2 is 30 days, so 14 >
            // 30 is false and the schedule passes.
            if (inDays(inspectionSchedule.daysThreshold, inspectionSchedule.daysThresholdUnit) >
                inDays(inspectionSchedule.dueDays, inspectionSchedule.dueDaysUnit)) return RepoError(
                context.getString(R.string.days_smaller_then_notify_days)
            )
        }
        return RepoSuccess()
    }

    /**
     * if task name is empty -> return RepoError
     * inspectionTaskExists(taskName)-> get inspection task and check id, if the id isnt same the task name already exists -> return RepoError
     *
     * all the task parameters cannot be 0 -> return RepoError
     */
    private suspend fun validateInspectionTask(inspectionTaskEntity: InspectionTaskEntity): RepoEvent {
        if (inspectionTaskEntity.taskName.isBlank()) return RepoError(context.getString(R.string.enter_task_name))
        // The lookup uses the trimmed name; the check above rejects names that are empty or only spaces.
        val inspectionTaskEntity1 = inspectionDAO.inspectionTaskExists(
            taskName = inspectionTaskEntity.taskName.trim()
        )
        // Same rule as for form names: a name held by another task id is a duplicate, while the
        // task being edited may keep its own name.
        if (inspectionTaskEntity1 != null) if (inspectionTaskEntity1.taskId != inspectionTaskEntity.taskId) return RepoError(
            context.getString(R.string.task_name_already_exists)
        )
        // At least one of the three flags must be non-zero. Example: imageRequired 1 with
        // valueRequired 0 and passRequired 0 passes; all three at 0 are rejected.
        if (inspectionTaskEntity.imageRequired == 0 && inspectionTaskEntity.valueRequired == 0 && inspectionTaskEntity.passRequired == 0) return RepoError(
            context.getString(R.string.task_parameter_cannot_be_zero)
        )
        return RepoSuccess()
    }

    /**
     * Posts a system notification that opens MainActivityCompose when tapped. The channel is
     * referenced by id only and is not created here. On Android 8 and later the notification
     * appears only if a channel with that id already exists.
     */
    internal fun showNotification(
        title:String,
        description:String
    ) {
          // From Android 12 (API 31) a PendingIntent must declare its mutability, so
          // FLAG_IMMUTABLE is used there. Older versions use ONE_SHOT combined with
          // UPDATE_CURRENT.
          val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The same random value serves as the PendingIntent request code and the notification id.
        // Each call therefore posts its own notification instead of replacing an earlier one.
        val notificationId = Random.nextInt() + 1
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context, notificationId,
            Intent(
                context,
                MainActivityCompose::class.java
            ), flag
        )

        val notify = NotificationCompat.Builder(context,
            "SF_REMINDER_CHANNEL_ID"
        )
        // The small icon and the large icon come from the same drawable. The large icon is decoded
        // into a bitmap on every call.
        notify.setSmallIcon(R.drawable.common_google_signin_btn_icon_dark)
        notify.setContentIntent(pendingIntent)
        // The notification is removed once the user taps it.
        notify.setAutoCancel(true)
        notify.setContentTitle(title)
        notify.setContentText(description)
        notify.setLargeIcon(
            BitmapFactory.decodeResource(context.resources,
                R.drawable.common_google_signin_btn_icon_dark)
        )

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // notify is called on the NotificationManager with the random id chosen above.
        notificationManager.notify(notificationId, notify.build())
    }

    /**
     * The validation result decides the path. On failure that RepoError is emitted unchanged; on
     * success the form is stored and queued with a freshly generated id.
     */
    override fun addInspectionForm(
        inspectionFormItem: InspectionFormItem
    ): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        val response = validateInspectionForm(inspectionFormItem)
        if (!response.isError()) {
            //convert the item to entity and save into DB
            val insp = inspectionFormItem.toInspectionFormEntity()
            // The primary key is generated after validation. The duplicate-name check therefore
            // compared against whatever formId the caller's item carried.
            insp.formId = generatePrimaryKeyUseCase.fromUserId()
            // Fails with an exception when no organisation is stored; the flow then ends with that
            // exception instead of a RepoEvent.
            val org = getOrganisationUseCase()!!
            insp.orgId = org.orgId
            //Also note down that this inspection record was updated locally so that we can push that to the server
            insp.syncStatus = SyncStatus.OdoValidatedNotSynced
            // If odo is required - get the odometer entry and link that to the new inspection entry
            if (inspectionFormItem.odoRequired) {
                val taskIdsUpdated = mutableListOf<String>()
                // The odometer task id is put first, ahead of the form's own tasks. Example:
                // taskIds [t1, t2] become [odo, t1, t2].
                val je = inspectionDAO.getOdometerInspectionTask()
                taskIdsUpdated.add(je.taskId) // Add the odo entry
                taskIdsUpdated.addAll(insp.taskIds) //Retain the other tasks also
                insp.taskIds = taskIdsUpdated.toList()
            }
            //insert the inspection
            inspectionDAO.insertInspectionForm(insp)
            // The row is inserted before the queue entry. sendInspectionFormToServer later reloads
            // the form from inspectionDAO by this id when the entry is processed.
            enqueueToSyncQueueUseCase.invoke("INSPECTION_FORMS",SyncOperation.ADD,insp.formId)
            val message = context.getString(R.string.inspection_added_success)
            send(RepoSuccess(message))
        } else {
            send(response)
        }
        // Each flow-returning write in this class ends the same way: a 100 ms pause, then closing
        // the channel, so collectors see exactly one final event.
        delay(100)
        close()
    }

    //*********************INSPECTION SCHEDULE*************************
    override fun addInspectionSchedule(inspectionSchedule: InspectionScheduleItem): Flow<RepoEvent> = channelFlow {
        // Runs on Dispatchers.IO (see flowOn) and emits no RepoLoading before validating.
        val response = validateInspectionSchedule(inspectionSchedule)
        if (!response.isError()) {
            // The new id is set on the copy, so the caller's item keeps its original
            // inspectionScheduleId.
            val insp = inspectionSchedule.copy()
            val org = getOrganisationUseCase()!!
            // The schedule must carry its form item or the assertion throws.
            val form = insp.inspectionFormItem!!
            val maxOdo = getMaxOdoFromDBUseCase.invoke(insp.vehId)!!.maxOdo
            insp.inspectionScheduleId = generatePrimaryKeyUseCase.fromVehicleId(insp.vehId)
            // The baseline reading for the schedule is the form's last inspection odometer when
            // known, else the vehicle's highest stored reading. Example: lastInspectionOdo null
            // and maxOdo 15000 gives 15000.
            val odometerSet = form.lastInspectionOdo ?: maxOdo
            val inspSchedule = insp.toInspectionScheduleEntity(odometerSet, org)
            // mAction 1 is stored alongside an ADD entry in the sync queue.
            inspSchedule.mAction = 1
            inspSchedule.syncStatus = SyncStatus.OdoValidatedNotSynced
            Log.d("InspectionRepository",inspSchedule.toString())
            inspectionDAO.insertInspectionSchedule(inspSchedule)
            //add to sync queue
            enqueueToSyncQueueUseCase.invoke("INSPECTION_SCHEDULE",SyncOperation.ADD,inspSchedule.inspectionScheduleId)
            val message = context.getString(R.string.inspection_schedule_added_success)
            send(RepoSuccess(message))
        } else {
            send(response)
        }
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * The submission is saved, with its signature image, when the odometer check passes or fails
     * only for lack of internet. Any other validation error is emitted and nothing is stored.
     */
    override fun addInspectionSubmission(
        inspectionSubmissionItem: InspectionSubmissionItem,
        signatureState: ScanOverlay?
    ) = channelFlow {
        val organisation = getOrganisationUseCase()!!
        val inspectionSubmissionData: InspectionSubmissionItem = inspectionSubmissionItem.copy()
        // renderOverlay may give null, and a null signatureState does too. In that case no
        // signature file is written and the signature field keeps the caller's value.
        val inspectionSignatureBitmap = signatureState?.renderOverlay()
        if (inspectionSignatureBitmap != null) {
            val path =
                LocalPathHelper.getReceiptLocalPath(context, ReceiptType.INSPECTION) + inspectionSubmissionItem.inspectionSubmissionId + "/"
            val signFile = File(
                path,
                "Signature.png"
            )
            if (signFile.parentFile?.exists() == false) signFile.parentFile?.mkdirs()
            val fos = FileOutputStream(signFile)

            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            inspectionSignatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()

            // Only the file name is stored, not the path. Readers rebuild the path from the
            // receipt folder and the submission id.
            inspectionSubmissionData.signature = signFile.name
            // The bitmap is recycled once the file is written and must not be drawn again.
            inspectionSignatureBitmap.recycle()
        }

        // The stored submission gets a key derived from the vehicle id, replacing whatever id the
        // caller sent.
        inspectionSubmissionData.inspectionSubmissionId =
            generatePrimaryKeyUseCase.fromVehicleId(inspectionSubmissionData.vehId)
        val date = Calendar.getInstance()
        // Each task detail id is the vehicle id plus a value from NextMillisHelper. One Calendar
        // instance is passed on every iteration.
        inspectionSubmissionData.inspectionTasks.forEach {
            it.detailId = "${inspectionSubmissionData.vehId}_${NextMillisHelper.plusOneMillis(date)}"
        }
        // The entity and its details are built only after the ids and signature name are set on
        // the copy, so both carry the new values.
        val inspectionSubmissionEntity = inspectionSubmissionData.toInspectionSubmissionEntity(organisation)
        inspectionSubmissionEntity.mAction = 1
        val inspectionSubmissionDetails = inspectionSubmissionData.toInspectionDetails(organisation)
        // An odometer of null or -1.00 means no reading was entered, so there is nothing to validate
        val result: RepoEvent =
            if (inspectionSubmissionEntity.odo == null || inspectionSubmissionEntity.odo == BigDecimal("-1.00")) {
                RepoSuccess()
            } else {
                // The add path calls the three-argument form of the odometer check. The edit path
                // below also passes the record id and the table name.
                validateOdoUseCase(
                    inspectionSubmissionEntity.vehId,
                    inspectionSubmissionEntity.odo!!,
                    inspectionSubmissionEntity.inspectionDate
                )
            }

        when {
            // Reminders fire only for a real reading, because a missing odometer also yields
            // RepoSuccess above.
            result.isSuccess() -> {// VALID ODO
                inspectionSubmissionEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
                if (inspectionSubmissionEntity.odo != null && inspectionSubmissionEntity.odo != BigDecimal("-1.00")) {
                    //CHECK AND SHOW DUE REMINDER(ODOMETER) BASED ON ODOMETER
                    showDueReminderUseCase(
                        inspectionSubmissionEntity.odo!!,
                        inspectionSubmissionEntity.inspectionDate,
                        inspectionSubmissionEntity.vehId
                    )
                    //SHOW INSPECTION REMINDER
                    showOdoInspectionReminder(
                        inspectionSubmissionEntity.odo!!,
                        inspectionSubmissionEntity.inspectionDate,
                        inspectionSubmissionEntity.vehId
                    )
                }
            }

            result.isError() -> {
                // The no-internet case is recognised by comparing the error text with
                // NoInternetException().message. Such records are stored as OdoNotValidated, and
                // sendInspectionSubmissionToServer repeats the check for them.
                if ((result as RepoError).error == NoInternetException().message) {
                    inspectionSubmissionEntity.syncStatus = SyncStatus.OdoNotValidated
                }
            }
        }
        Log.d("InspectionRepository", inspectionSubmissionEntity.toString())
        Log.d("InspectionRepository", inspectionSubmissionDetails.toString())

        // Anything that is neither a success nor the no-internet error is sent back to the caller
        // without saving. Example: an odometer rejected by validateOdoUseCase is emitted as that
        // RepoError.
        if (!result.isSuccess() && !(result.isError() && (result as RepoError).error == NoInternetException().message)) {
            send(result)
        } else {
            // The signature folder was written under the caller's submission id. Renaming it to
            // the stored inspection id puts it where createIssuesFromInspection looks, at the
            // receipt path plus the submission id.
            val dir1 =
                File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.INSPECTION) + inspectionSubmissionItem.inspectionSubmissionId)
            val dir2 =
                File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.INSPECTION) + inspectionSubmissionEntity.inspectionId)
            dir1.renameTo(dir2)
            if (dir1.exists()) {
                dir1.renameTo(dir2)
            }
            // The submission and its details are inserted before either queue entry is added.
            inspectionDAO.insertInspectionSubmission(inspectionSubmissionEntity)
            inspectionDAO.insertAllSubmissionDetails(inspectionSubmissionDetails)
            // Two entries with the same id are queued: one for the submission row (INSPECTIONS)
            // and one for its detail rows (INSPECTION_DETAILS).
            enqueueToSyncQueueUseCase(
                "INSPECTIONS",
                SyncOperation.ADD,
                inspectionSubmissionEntity.inspectionId
            )
            enqueueToSyncQueueUseCase(
                "INSPECTION_DETAILS",
                SyncOperation.ADD,
                inspectionSubmissionEntity.inspectionId
            )

            val successMsg = context.getString(R.string.inspection_added)
            send((RepoSuccess(successMsg)))
        }

        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    override fun addInspectionTask(inspectionTaskEntity: InspectionTaskEntity): Flow<RepoEvent> =
        channelFlow {
            send(RepoLoading)
            // check if the record is valid
            val validationResult = validateInspectionTask(inspectionTaskEntity)
            if (validationResult.isError()) {
                send(validationResult)
            } else {

                // The copy gets a new key, a trimmed name matching the trimmed lookup in
                // validateInspectionTask, and the organisation id. The assertion throws when no
                // organisation is stored.
                val newTask = inspectionTaskEntity.copy().apply {
                    taskId = generatePrimaryKeyUseCase.fromUserId()
                    taskName = taskName.trim()
                    orgId = getOrganisationUseCase.invoke()!!.orgId
                    syncStatus = SyncStatus.OdoValidatedNotSynced
                }
                // The task is inserted first, then queued under INSPECTION_TASKS by its new id.
                inspectionDAO.insertInspectionTask(newTask)
                enqueueToSyncQueueUseCase.invoke(
                    "INSPECTION_TASKS",
                    SyncOperation.ADD,
                    newTask.taskId
                )
                send(RepoSuccess(context.getString(R.string.inspection_task_added_successfully)))
            }
            delay(100)
            close()
        }

    override suspend fun createIssuesFromInspection(
        inspectionSubmissionId: String,
        operation: SyncOperation
    ) {
        // Creates one issue for each failed task in a stored submission, skipping tasks that
        // already have an issue for the same vehicle and task name.
        val inspectionSubmissionWithDetailsAndTask =
            inspectionDAO.getInspectionSubmission(inspectionSubmissionId)
        // Only pass == 0 counts as failed; any other value is skipped.
        val inspectionDetailsWithFail = inspectionSubmissionWithDetailsAndTask
            .inspectionDetails.filter {
                it.inspectionDetail.pass == 0
            }

        // Takes the first detail whose task id contains "odometer". Its value is used as the
        // odometer reading for every issue created below.
        val odometerDetail = inspectionSubmissionWithDetailsAndTask.inspectionDetails.find {
            it.inspectionDetail.taskId.contains("odometer")
        }

        val odometerValue = odometerDetail?.inspectionDetail?.value
        val odo = odometerValue?.let { runCatching { UnitConversions.parseScaled(it) }.getOrNull() }
            // If the odometer was skipped (or its value could not be parsed),
            // we fetch explicitly from the DB!
            ?: getMaxOdoFromDBUseCase(inspectionSubmissionWithDetailsAndTask.entity.vehId)!!.maxOdo
        // The Calendar starts at the current time and is advanced only when an issue is actually
        // created.
        val date = Calendar.getInstance()

        inspectionDetailsWithFail.forEach { inspectionDetailWithTask ->

            // before creating an issue check if one exists for this vehicle and inspection task
            val issue = inspectionSubmissionWithDetailsAndTask.entity.vehId.let { vehId ->
                inspectionDetailWithTask.inspectionTask.taskName.let {
                    // The existing-issue check matches on vehicle id and task name, not on the
                    // submission. A repeated failure of the same task on the same vehicle
                    // therefore adds nothing.
                    issueDAO.checkIfIssueExists(vehId, it)
                }
            }
            if(issue == null) {
                val inspRefId = inspectionSubmissionWithDetailsAndTask.entity
                val issueEntity = IssueEntity(
                    // increasing by 1 ms so that every generated issue id is different
                    date.add(Calendar.MILLISECOND, 1).let {
                        // Example: starting at 1000 ms, the first new issue gets id v1_1001 and
                        // the second gets v1_1002.
                        inspRefId.vehId + "_" + date.timeInMillis
                    },
                    inspectionDetailWithTask.inspectionTask.taskName,
                    inspectionDetailWithTask.inspectionDetail.comments,
                    if (operation == SyncOperation.ADD) {
                        // Images are attached only for ADD, and entries equal to "-1000" are
                        // dropped.
                        inspectionDetailWithTask.inspectionDetail.inspectionImage.filter { it != "-1000" }
                    } else emptyList(),
                    odo,
                    inspRefId.orgId,
                    inspRefId.inspectionBy,
                    inspRefId.inspectionDate,
                    0L,
                    0,
                    0,
                    inspectionSubmissionWithDetailsAndTask.inspectionForm.formId,
                    "",
                    inspRefId.vehId,
                    inspectionSubmissionId,
                    null,
                    null
                )

                // The images are copied from this submission's inspection folder into the issue
                // folder under the same names.
                if (operation == SyncOperation.ADD) {
                    // Copy the issue images to the issue receipt folder
                    val sourcePath =
                        LocalPathHelper.getReceiptLocalPath(context = context, ReceiptType.INSPECTION) + inspectionSubmissionId +"/"
                    val destinationPath = LocalPathHelper.getReceiptLocalPath(context = context, ReceiptType.ISSUE)
                    // A single try wraps the whole loop, so the first failing copy stops the
                    // remaining copies. The failure is only logged, and the issue is still
                    // inserted.
                    try {
                        val filteredImages = inspectionDetailWithTask.inspectionDetail.inspectionImage.filter { it != "-1000" }
                        filteredImages.forEach {
                            val sourceFile = File(sourcePath, it)
                            val destinationFile = File(destinationPath, it)
                            // the filename remains the same when copied
                            sourceFile.copyTo(destinationFile, overwrite = true)
                        }
                    } catch (e: Exception) {
                        Log.d("IssueRepository", e.message ?: "Failed to copy image")
                    }
                }
                // The issue is inserted, then queued under ISSUES with SyncOperation.ADD.
                issueDAO.insert(issueEntity)

                // queue the new issue for sync
                enqueueToSyncQueueUseCase.invoke(
                    "ISSUES",
                    SyncOperation.ADD,
                    issueEntity.issueId
                )

            }
        }
    }

    override fun deleteInspectionForm(inspectionFormItem: InspectionFormItem): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)

        // The stored form is reloaded by id, so only formId from the caller's item is used.
        val inspectionFormEntity = inspectionDAO.getInspectionForm(inspectionFormItem.formId)
        // mAction 3 marks the row for removal. The row is updated rather than deleted, so
        // sendInspectionFormToServer can still read it.
        inspectionFormEntity.mAction = 3
        inspectionFormEntity.syncStatus = SyncStatus.OdoValidatedNotSynced

        inspectionDAO.updateInspectionForm(inspectionFormEntity)
        // Schedules for the form go through deleteInspectionScheduleForForm. No
        // INSPECTION_SCHEDULE queue entries are added for them here.
        inspectionDAO.deleteInspectionScheduleForForm(inspectionFormEntity.formId)

        enqueueToSyncQueueUseCase.invoke("INSPECTION_FORMS", SyncOperation.DELETE, inspectionFormEntity.formId)
        send(RepoSuccess(context.getString(R.string.inspection_form_deleted_success)))

        delay(100)
        close()
    }

    override fun deleteInspectionSchedule(inspectionSchedule: InspectionScheduleItem): Flow<RepoEvent> =
        channelFlow {
            // Like the add path, this needs an organisation, a form item on the caller's schedule
            // and a maximum odometer, or an assertion throws.
            val organisation = getOrganisationUseCase.invoke()!!
            val inspectionItem = inspectionSchedule.inspectionFormItem!!
            val maxOdo = getMaxOdoFromDBUseCase.invoke(inspectionSchedule.vehId)!!.maxOdo
            // The entity is rebuilt from the stored schedule, reloaded through
            // getInspectionSchedule, and throws when none exists. The baseline reading comes from
            // the caller's form item, as in addInspectionSchedule.
            val inspectionScheduleEntity = getInspectionSchedule(inspectionSchedule.inspectionScheduleId)!!
                .toInspectionScheduleEntity(inspectionItem.lastInspectionOdo ?: maxOdo, organisation)
            // The row is updated with mAction 3, not removed, so the sync step can still find it.
            inspectionScheduleEntity.mAction = 3
            inspectionScheduleEntity.syncStatus = SyncStatus.OdoValidatedNotSynced

            Log.d("InspectionRepository", inspectionScheduleEntity.toString())
            inspectionDAO.updateInspectionSchedule(inspectionScheduleEntity)
            enqueueToSyncQueueUseCase.invoke(
                "INSPECTION_SCHEDULE",
                SyncOperation.DELETE,
                inspectionScheduleEntity.inspectionScheduleId
            )

            send(RepoSuccess(context.getString(R.string.inspection_schedule_deleted_success)))

            delay(100)
            close()
        }.flowOn(Dispatchers.IO)

    override fun deleteInspectionSubmission(inspectionSubmissionItem: InspectionSubmissionItem): Flow<RepoEvent> =
        channelFlow {
            val organisation = getOrganisationUseCase.invoke()!!
            // The stored submission, not the caller's item, supplies every field of the entity and
            // the details.
            val inspectionFormEntity = getInspectionSubmission(inspectionSubmissionItem.inspectionSubmissionId)
            val inspectionSubmissionEntity = inspectionFormEntity.toInspectionSubmissionEntity(organisation)
            // Only the submission entity is marked with mAction 3; the details are written as the
            // mapper builds them.
            inspectionSubmissionEntity.mAction = 3
            val submissionDetails = inspectionFormEntity.toInspectionDetails(organisation)

            Log.d("InspectionRepository", inspectionSubmissionEntity.toString())
            Log.d("InspectionRepository", submissionDetails.toString())
            inspectionDAO.updateInspectionSubmission(inspectionSubmissionEntity)
            inspectionDAO.updateAllSubmissionDetails(submissionDetails)
            // Two DELETE entries share the inspection id, one for the INSPECTIONS table and one
            // for INSPECTION_DETAILS.
            enqueueToSyncQueueUseCase.invoke(
                "INSPECTIONS",
                SyncOperation.DELETE,
                inspectionSubmissionEntity.inspectionId
            )

            enqueueToSyncQueueUseCase.invoke(
                "INSPECTION_DETAILS",
                SyncOperation.DELETE,
                inspectionSubmissionEntity.inspectionId
            )
            send(RepoSuccess(context.getString(R.string.inspection_submission_deleted_success)))

            delay(100)
            close()
        }.flowOn(Dispatchers.IO)

    override fun deleteInspectionTask(inspectionTaskEntity:InspectionTaskEntity): Flow<RepoEvent> = channelFlow{
        send(RepoLoading)
        // The current row is reloaded, so only taskId from the argument matters.
        val currentInspectionTaskEntity=inspectionDAO.getInspectionTask(inspectionTaskEntity.taskId)
        currentInspectionTaskEntity.mAction=3
        currentInspectionTaskEntity.syncStatus=SyncStatus.OdoValidatedNotSynced
        inspectionDAO.updateInspectionTask(currentInspectionTaskEntity)
        enqueueToSyncQueueUseCase("INSPECTION_TASKS", SyncOperation.DELETE,currentInspectionTaskEntity.taskId)
        send(RepoSuccess(context.getString(R.string.delete_inspection_task_success)))
        delay(100)
        close()

    }

    override fun editInspectionForm( inspectionFormItem: InspectionFormItem): Flow<RepoEvent> =channelFlow{
        send(RepoLoading)
        val validationEvent=validateInspectionForm(inspectionFormItem)
        // On a validation error the flow still pauses and closes, then returns before anything is
        // written.
        if (validationEvent.isError())
        {
            send(validationEvent)
            delay(100)
            close()
            return@channelFlow
        }
        // The entity keeps the caller's formId, so updateInspectionForm replaces the stored form
        // with that id.
        val inspectionFormEntity=inspectionFormItem.toInspectionFormEntity()
        // As in addInspectionForm, the odometer task is prepended to the form's task list.
        if (inspectionFormItem.odoRequired)
        {
            val inspectionTaskIds= mutableListOf<String>()
            val odometerInspectionTask= inspectionDAO.getOdometerInspectionTask()
            inspectionTaskIds.add(odometerInspectionTask.taskId)
            inspectionTaskIds.addAll(inspectionFormEntity.taskIds)
            inspectionFormEntity.taskIds=inspectionTaskIds
        }
        inspectionFormEntity.syncStatus=SyncStatus.OdoValidatedNotSynced
        inspectionDAO.updateInspectionForm(inspectionFormEntity)
        enqueueToSyncQueueUseCase("INSPECTION_FORMS", SyncOperation.EDIT,inspectionFormEntity.formId)
        send(RepoSuccess(context.getString(R.string.edit_inspection_form_success)))
        delay(100)
        close()
    }

    /**
     * Unlike the other schedule writes, this flow runs on Dispatchers.Default.
     */
    override fun editInspectionSchedule( inspectionSchedule: InspectionScheduleItem,): Flow<RepoEvent> =channelFlow {
        val validationEvent=validateInspectionSchedule(inspectionSchedule)
        if (validationEvent.isError())
        {
            send(validationEvent)
            delay(100)
            close()
            return@channelFlow
        }
        // The parameter is shadowed by a copy; everything below uses the copy.
        val inspectionSchedule=inspectionSchedule.copy()
        val organisationEntity=getOrganisationUseCase()!!
        val inspectionFormItem=inspectionSchedule.inspectionFormItem!!
        val odo=getMaxOdoFromDBUseCase(inspectionSchedule.vehId)!!.maxOdo
        val inspectionScheduleEntity=inspectionSchedule.toInspectionScheduleEntity(inspectionFormItem.lastInspectionOdo?:odo,organisationEntity)
        // mAction 2 is stored with an EDIT queue entry.
        inspectionScheduleEntity.mAction=2
        inspectionScheduleEntity.syncStatus=SyncStatus.OdoValidatedNotSynced
        Log.d("InspectionRepository",inspectionScheduleEntity.toString())
        inspectionDAO.updateInspectionSchedule(inspectionScheduleEntity)
        enqueueToSyncQueueUseCase("INSPECTION_SCHEDULE", SyncOperation.EDIT,inspectionScheduleEntity.inspectionScheduleId)
        send(RepoSuccess(context.getString(R.string.edit_inspection_schedule_success)))
        delay(100)
        close()

    }.flowOn(Dispatchers.Default)

    /**
     * Follows addInspectionSubmission, except that the id is not regenerated. The signature
     * therefore goes straight into the folder of the existing submission id.
     */
    override fun editInspectionSubmission(
        inspectionSubmissionItem: InspectionSubmissionItem,
        signatureState: ScanOverlay?
    ): Flow<RepoEvent> = channelFlow {
        val org = getOrganisationUseCase.invoke()!!
        val item =
            inspectionSubmissionItem.copy()

        val imageBitmap = signatureState?.renderOverlay()
        imageBitmap?.let {
            val file = File(
                LocalPathHelper.getReceiptLocalPath(
                    context,
                    ReceiptType.INSPECTION
                ) + inspectionSubmissionItem.inspectionSubmissionId + "/",
                "Signature.png"
            )
            // Creates the signature folder only when it does not exist yet.
            file.parentFile?.takeIf { !it.exists() }?.mkdirs()

            val fos = FileOutputStream(file)

            imageBitmap.compress(
                Bitmap.CompressFormat.PNG, 100, fos
            )

            fos.flush()
            fos.close()
            item.signature = file.name
            imageBitmap.recycle()
        }
        val inspectionSubmissionEntity =
            item.toInspectionSubmissionEntity(org).apply { mAction = 1 shl 1 }

        val listInspectionDetailEntity =
            item.toInspectionDetails(org)

        val validateEvent =
            if (inspectionSubmissionEntity.odo == null || inspectionSubmissionEntity.odo == BigDecimal("-1.00")) {
                RepoSuccess()
            } else {
                // The edit check passes the record's own id and table name to validateOdoUseCase.
                validateOdoUseCase.invoke(
                    inspectionSubmissionEntity.vehId,
                    inspectionSubmissionEntity.odo!!,
                    inspectionSubmissionEntity.inspectionDate,
                    inspectionSubmissionEntity.inspectionId,
                    "INSPECTIONS"
                )
            }

        if (validateEvent.isSuccess()) {
            inspectionSubmissionEntity.syncStatus =
                SyncStatus.OdoValidatedNotSynced
            if (inspectionSubmissionEntity.odo != null && inspectionSubmissionEntity.odo != BigDecimal(
                    "-1.00"
                )
            ) {
                showDueReminderUseCase.invoke(
                    inspectionSubmissionEntity.odo!!,
                    inspectionSubmissionEntity.inspectionDate,
                    inspectionSubmissionEntity.vehId
                )
                showOdoInspectionReminder(
                    inspectionSubmissionEntity.odo!!,
                    inspectionSubmissionEntity.inspectionDate,
                    inspectionSubmissionEntity.vehId
                )
            }

        } else if (validateEvent.isError()) {
            if ((validateEvent as RepoError).error == NoInternetException().message) {
                inspectionSubmissionEntity.syncStatus =
                    SyncStatus.OdoNotValidated
            }
        }
        Log.d("InspectionRepository", inspectionSubmissionEntity.toString())
        Log.d("InspectionRepository", listInspectionDetailEntity.toString())

        // Without internet the edit is still saved locally and queued for sync
        if (validateEvent.isSuccess() or (validateEvent.isError() && (validateEvent as RepoError).error == NoInternetException().message)) {
            inspectionDAO.updateInspectionSubmission(inspectionSubmissionEntity)
            inspectionDAO.updateAllSubmissionDetails(listInspectionDetailEntity)
            enqueueToSyncQueueUseCase.invoke(
                "INSPECTIONS",
                SyncOperation.EDIT,
                inspectionSubmissionEntity.inspectionId
            )
            enqueueToSyncQueueUseCase.invoke(
                "INSPECTION_DETAILS",
                SyncOperation.EDIT,
                inspectionSubmissionEntity.inspectionId
            )
            // The details are updated, and both EDIT entries are queued, before this success is
            // sent.
            send(RepoSuccess(context.getString(R.string.updated_sccessfully)))
        } else {
            send(validateEvent)
        }

        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    override fun editInspectionTask(
        inspectionTaskEntity: InspectionTaskEntity
    ): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        val event = validateInspectionTask(inspectionTaskEntity)

        // The name is trimmed only on the stored copy. Validation already looked up the trimmed
        // name for duplicates.
        if (!event.isError()) {
            val updated = inspectionTaskEntity.copy()
            updated.taskName = updated.taskName.trim()
            updated.syncStatus = SyncStatus.OdoValidatedNotSynced
            inspectionDAO.updateInspectionTask(updated)
            enqueueToSyncQueueUseCase.invoke(
                "INSPECTION_TASKS",
                SyncOperation.EDIT,
                updated.taskId
            )
            send(RepoSuccess(context.getString(R.string.task_edit_sccessfully)))
        } else {
            send(event)
        }

        delay(100)
        close()
    }

    /**
     * Wraps the root image URL from getRootImageURLUseCase in BaseUrlMapFlow, passing this
     * repository along.
     */
    override suspend fun getBaseUrl(): Flow<String> =
        BaseUrlMapFlow(getRootImageURLUseCase.invoke(), this)

    override suspend fun getDueInspectionSchedule(): List<InspectionScheduleVehicleOrganisationRef> =
        coroutineScope {
            withContext(Dispatchers.IO) {
                // The query work runs inside withContext(Dispatchers.IO);
                // DueInspectionScheduleLambda is given this repository.
                with(DueInspectionScheduleLambda(this@InspectionRepositoryImpl)) { invoke() }
            }
        }

    override suspend fun getInspectionForm(formId: String): InspectionFormItem = coroutineScope {
        withContext(Dispatchers.IO) {
            // Loads one form by id on the IO dispatcher through InspectionFormLambda.
            with(InspectionFormLambda(this@InspectionRepositoryImpl, formId)) { invoke() }
        }
    }

    override suspend fun getInspectionForms(searchQuery: String, includeOdometer: Boolean): List<InspectionFormItem> =
        coroutineScope {
            // The lambda switches to the IO dispatcher for the queries.
            InspectionFormsDispatchLambda(includeOdometer, this@InspectionRepositoryImpl, searchQuery)()
        }

    override suspend fun getInspectionFormsForVehicle(
        searchQuery: String,
        vehId: String,
        includeOdometer: Boolean
    ): List<InspectionFormItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            // loadInspectionFormsForVehicle is the package-level getInspectionFormsForVehicle,
            // imported under another name so it does not clash with this override.
            loadInspectionFormsForVehicle(vehId, includeOdometer, searchQuery)
        }
    }

    override suspend fun getInspectionSchedule(inspectionScheduleId: String): InspectionScheduleItem? =
        coroutineScope {
            withContext(Dispatchers.IO) {
                // The schedule lookup runs on IO and may return null when no schedule has that id.
                loadInspectionSchedule(inspectionScheduleId)
            }
        }

    override suspend fun getInspectionSubmission(inspectionSubmissionId: String): InspectionSubmissionItem =
        coroutineScope {
            withContext(Dispatchers.IO) {
                // Unlike the schedule lookup, this returns a non-null InspectionSubmissionItem.
                loadInspectionSubmission(inspectionSubmissionId)
            }
        }

    override suspend fun getInspectionTasks(searchQuery: String): List<InspectionTaskItem> {
        // Runs on the caller's dispatcher. Each task row returned by
        // getInspectionTasksWithoutOdometer is mapped to a domain item.
        return inspectionDAO.getInspectionTasksWithoutOdometer(searchQuery)
            .map { it.toInspectionTaskItem() }
    }

    override suspend fun getPageInspectionSchedule(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        searchQuery: String
    ): List<InspectionScheduleListItem> = coroutineScope {
        // No dispatcher switch happens here; getPageInspectionScheduleAll runs in the caller's
        // context.
        getPageInspectionScheduleAll(remindersSort, limit, offset, searchQuery)
    }

    override suspend fun getPageInspectionSubmission(
        limit: Int,
        offset: Int,
        searchQuery: String
    ): List<InspectionSubmissionListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            // limit and offset are passed through unchanged to getPageInspectionSubmissionAll.
            getPageInspectionSubmissionAll(limit, offset, searchQuery)
        }
    }

    // An empty vehicle id means the recent entries of all vehicles.
    override suspend fun getRecentForDashboard(vehId: String): Flow<List<InspectionSubmissionListItem>> =
        if (vehId.isNotEmpty()) {
            // Vehicle-specific recent entries are mapped by RecentDashboardMapFlow.
            RecentDashboardMapFlow(inspectionDAO.getRecent(vehId), this)
        } else {
            // All-vehicle recent entries come from the argument-less getRecent and are mapped by
            // RecentDashboardSecondMapFlow.
            RecentDashboardSecondMapFlow(inspectionDAO.getRecent(), this)
        }

    override suspend fun sendInspectionScheduleToServer(token: String, inspectionScheduleId: String, operation: SyncOperation): SyncResult {

        // The stored schedule is reloaded by the id taken from the sync queue.
        val inspectionScheduleEntity = inspectionDAO.getInspectionSchedule(inspectionScheduleId)
        val expenseRequest = inspectionScheduleEntity.toInspectionScheduleRequest(operation)
        // Throws when there is no signed-in Firebase user or the user has no email.
        expenseRequest.email = firebaseAuth.currentUser?.email!!

        // Stays an error unless a handler replaces it, so an exception response returns
        // RecordSyncError with no cause.
        val syncResult = Ref.ObjectRef<SyncResult>()
        syncResult.element = RecordSyncError()

        // Deletions go through the generic delete endpoint; creates and updates send the full schedule
        val response = if (operation == SyncOperation.DELETE) {
            syncServiceV2.deleteRecordFromServer(
                token,
                DeleteRequest(
                    tableName = "INSPECTION_SCHEDULE",
                    email = firebaseAuth.currentUser?.email,
                    recordId = expenseRequest.inspectionScheduleId
                )
            )
        } else {
            syncServiceV2.sendInspectionScheduleToServer(token, expenseRequest)
        }

        // Each handler gets the shared Ref and this repository and may overwrite the result. The
        // value left in the Ref after these calls is returned.
        response.onSuccess {
            InspectionScheduleSyncResponseHandler(syncResult, this, inspectionScheduleEntity, response)(it)
        }.onError { code, message ->
            InspectionScheduleSyncErrorCodeHandler(syncResult, this, inspectionScheduleEntity, response)(code, message.toString())
        }.onException {
            InspectionScheduleSyncExceptionHandler(syncResult, this, inspectionScheduleEntity, response)(it)
        }

        return syncResult.element
    }

    // Sends an inspection submission to the server, validating the odometer first where needed,
    // and maps the outcome to a sync result.
    override suspend fun sendInspectionSubmissionToServer(token: String, inspectionSubmissionId: String, operation: SyncOperation): SyncResult {
        // The submission is reloaded with its entity so the odometer check and the request both
        // work from the stored data.
        val submission = inspectionDAO.getInspectionSubmission(inspectionSubmissionId)

        // ODO validation gate — skipped when already validated or there is no odometer reading
        val entity = submission.entity
        val odo = entity.odo
        // The check is skipped for records already stored as OdoValidatedNotSynced and for missing
        // readings, null or -1.00.
        val alreadyValid = entity.syncStatus == SyncStatus.OdoValidatedNotSynced
                || odo == null
                || odo == BigDecimal("-1.00")
        // DELETE never re-validates; ADD and EDIT do unless alreadyValid holds.
        if (!alreadyValid && (operation == SyncOperation.ADD || operation == SyncOperation.EDIT)) {
            val odoValidation = if (operation == SyncOperation.ADD) {
                // ADD uses the three-argument check; EDIT also passes the inspection id and
                // "INSPECTIONS".
                validateOdoUseCase(entity.vehId, odo!!, entity.inspectionDate)
            } else {
                validateOdoUseCase(entity.vehId, odo!!, entity.inspectionDate, entity.inspectionId, "INSPECTIONS")
            }
            when {
                // A success carrying the no-internet message matches neither this branch nor the
                // next, so it falls into else.
                odoValidation.isSuccess() && (odoValidation as RepoSuccess).message != NoInternetException().message -> { /* passed */ }
                // Without internet nothing is written and the sync layer is told to retry.
                odoValidation.isError() && (odoValidation as RepoError).error == NoInternetException().message ->
                    return RecordSyncError(action = SyncAction.RETRY)
                else -> {
                    // Any other outcome stores the row as OdoValidationFailed and returns
                    // INVALIDATE, so the record is not sent.
                    inspectionDAO.updateInspectionSubmission(entity.copy(syncStatus = SyncStatus.OdoValidationFailed))
                    return RecordSyncError(action = SyncAction.INVALIDATE)
                }
            }
        }

        // Proceed with actual sync
        val syncResult = Ref.ObjectRef<SyncResult>()
        // Defaults to an error with no cause; the handlers below replace it.
        syncResult.element = RecordSyncError()
        val inspectionSubmissionRequest = submission.toInspectionSubmissionRequest(operation).apply {
            email = firebaseAuth.currentUser?.email!!
        }

        // A delete goes to the generic delete endpoint with the inspection id; ADD and EDIT send
        // the full submission.
        val result = when (operation) {
            SyncOperation.DELETE -> syncServiceV2.deleteRecordFromServer(
                token, DeleteRequest(
                    tableName = "INSPECTIONS",
                    email = firebaseAuth.currentUser?.email,
                    recordId = inspectionSubmissionRequest.inspectionId
                )
            )
            else -> syncServiceV2.sendInspectionSubmissionToServer(token, inspectionSubmissionRequest)
        }
        // SyncResponseHandler, ErrorCodeHandler and ExceptionHandler each get the Ref, and
        // whichever runs sets the returned result.
        result.onSuccess(SyncResponseHandler(submission, this, inspectionSubmissionId, operation, syncResult, result))
            .onError(ErrorCodeHandler(this, result, syncResult, submission))
            .onException(ExceptionHandler(this, result, syncResult, submission))

        return syncResult.element
    }

    override suspend fun sendInspectionDetailsToServer(token: String,
                                                       inspectionSubmissionId: String, operation: SyncOperation
    ): SyncResult {
        val inspectionSubmission: InspectionSubmissionVehicleOrganisationRef = inspectionDAO.getInspectionSubmission(inspectionSubmissionId)
        // The detail request is built from the same stored submission that is loaded for
        // sendInspectionSubmissionToServer.
        val inspectionDetails = inspectionSubmission.toInspectionDetailsRequest(operation)

        inspectionDetails.email = firebaseAuth.currentUser?.email!!
        val syncResult = Ref.ObjectRef<SyncResult>()
        syncResult.element = RecordSyncError()
        val apiResult = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendInspectionDetailsToServer(token, inspectionDetails)
        } else {
            val deleteRequest = DeleteRequest(
                tableName = "INSPECTION_DETAILS",
                email = firebaseAuth.currentUser?.email,
                recordId = inspectionDetails.inspectionDetail.joinToString(":::") { detail -> detail.inspectionDetailId }
            )
            syncServiceV2.deleteRecordFromServer(token, deleteRequest)
        }
        // Only the success branch assigns the Ref directly; the error and exception helpers
        // receive it and write into it themselves.
        apiResult
            .onSuccess {
                // Issues for failed tasks and the photos are queued in SendInspectionDetailsToServer.kt.
                syncResult.element = sendInspectionDetailsToServer(inspectionSubmissionId, operation, inspectionSubmission, apiResult, it)
            }.onError { code, message ->
                handleDetailsSyncCode(this, apiResult, syncResult, code, message.toString())
            }.onException {
                handleDetailsSyncException(this, apiResult, syncResult, it)
            }
        return syncResult.element
    }

    override suspend fun sendInspectionFormToServer(token: String, inspectionFormId: String, operation: SyncOperation
    ): SyncResult {
        // The stored form row is reloaded; after deleteInspectionForm it still exists, marked with
        // mAction 3.
        val inspection: InspectionFormEntity = inspectionDAO.getInspectionForm(inspectionFormId)
        val inspectionRequest = inspection.toInspectionRequest(operation)

        inspectionRequest.email = firebaseAuth.currentUser?.email!!
        val syncResult = Ref.ObjectRef<SyncResult>()
        syncResult.element = RecordSyncError()
        // ADD and EDIT send the full form, while DELETE sends only the form id to the delete
        // endpoint.
        val apiResult = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendInspectionFormToServer(token, inspectionRequest)
        } else {
            val deleteRequest = DeleteRequest(
                tableName = "INSPECTION_FORMS",
                email = firebaseAuth.currentUser?.email,
                recordId = inspectionRequest.inspectionFormId
            )
            syncServiceV2.deleteRecordFromServer(token, deleteRequest)
        }
        apiResult
            .onSuccess {
                // handleFormSyncResponse receives the form entity together with the Ref, so it can
                // update the stored row and set the result.
                handleFormSyncResponse(this, apiResult, syncResult, inspection, it)
            }.onError { code, message ->
                // A failed attempt is stored as SyncFailed, so the form's sync state reflects the
                // failure.
                handleFormSyncCode(this, apiResult, syncResult, inspection, code, message.toString())
            }.onException {
                handleFormSyncException(this, apiResult, syncResult, inspection, it)
            }
        return syncResult.element
    }

    /**
     * Sends one locally stored inspection task to the server: a delete goes to the generic delete
     * endpoint with the task id, anything else sends the full task. The result is read the way
     * sendInspectionScheduleToServer reads it.
     */
    override suspend fun sendInspectionTaskToServer(
        token: String,
        inspectionTaskId: String,
        operation: SyncOperation
    ): SyncResult {
        // The stored task row is reloaded by id; after deleteInspectionTask it still carries
        // mAction 3.
        val entity = inspectionDAO.getInspectionTask(inspectionTaskId)
        val request = entity.toInspectionTaskRequest(operation)
        request.email = firebaseAuth.currentUser?.email!!
        val syncResult = Ref.ObjectRef<SyncResult>()
        syncResult.element = RecordSyncError()
        val apiResult = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendInspectionTaskToServer(token, request)
        } else {
            // Here DeleteRequest is built positionally: table name, email, record id.
            syncServiceV2.deleteRecordFromServer(
                token,
                DeleteRequest("INSPECTION_TASKS", firebaseAuth.currentUser?.email, request.inspectionTaskId)
            )
        }
        // The three handlers get the same entity and Ref; whichever one runs decides the returned
        // SyncResult.
        apiResult
            .onSuccess { handleSyncResponse(it, this, entity, apiResult, syncResult) }
            .onError { code, message -> handleSyncStatusError(code, message, this, apiResult, syncResult, entity) }
            .onException { handleSyncException(it, this, apiResult, syncResult, entity) }
        return syncResult.element
    }

    // The interface takes (odo, date, vehicle); the check itself is NotifyOdoInspectionReminder.kt.
    override suspend fun showOdoInspectionReminder(recordOdo: BigDecimal, recordDate: Long, recordVehId: String) =
        showOdoInspectionReminder(recordVehId, recordDate, recordOdo)

    // The vehicle and group pages are built in PageInspectionScheduleForVehicle.kt,
    // PageInspectionScheduleForGroup.kt, PageInspectionSubmissionForVehicle.kt and LoadPageInspectionSubmissions.kt.
    override suspend fun getPageInspectionSchedule(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ): List<InspectionScheduleListItem> =
        getPageInspectionScheduleForVehicle(remindersSort, limit, offset, searchQuery, vehicleListItem)

    /**
     * The group overload hands paging to getPageInspectionScheduleForGroup with the group item
     * first.
     */
    override suspend fun getPageInspectionSchedule(
        limit: Int,
        offset: Int,
        remindersSort: ReminderSortFilter,
        groupListItem: GroupListItem,
        searchQuery: String
    ): List<InspectionScheduleListItem> =
        getPageInspectionScheduleForGroup(groupListItem, remindersSort, limit, offset, searchQuery)

    /**
     * Per-vehicle submission pages come from getPageInspectionSubmissionForVehicle, with the
     * arguments passed through in order.
     */
    override suspend fun getPageInspectionSubmission(
        limit: Int,
        offset: Int,
        searchQuery: String,
        vehicleListItem: VehicleListItem
    ): List<InspectionSubmissionListItem> = getPageInspectionSubmissionForVehicle(limit, offset, searchQuery, vehicleListItem)

    /**
     * Group submission pages go to loadPageInspectionSubmissions, with the group item placed
     * first.
     */
    override suspend fun getPageInspectionSubmission(
        limit: Int,
        offset: Int,
        searchQuery: String,
        groupListItem: GroupListItem
    ): List<InspectionSubmissionListItem> = loadPageInspectionSubmissions(groupListItem, limit, offset, searchQuery)
}
