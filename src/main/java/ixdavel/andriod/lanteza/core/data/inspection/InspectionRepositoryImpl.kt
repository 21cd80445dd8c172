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
import ixdavel.andriod.lanteza.core.domain.inspection.model.DalvoVoItem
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

class InspectionRepositoryImpl(
    private val context: Context,
    private val errorLoggerHelper: ErrorLoggerHelper,
    private val firebaseAuth: FirebaseAuth,
    private val syncServiceV2: SyncServiceV2,
    private val fileQueueRepository: FileQueueRepository,
    private val getVehiclesInGroupAndSubGroupsUseCase: GetVehiclesInGroupAndSubGroupsUseCase,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val validateOdoUseCase: ValidateOdoUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val getRootImageURLUseCase: GetRootImageURLUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val getVehicleUseCase: GetVehicleUseCase,
    private val getMaxOdoFromDBUseCase: GetMaxOdoFromDBUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val issueDAO: IssueDAO,
    private val inspectionDAO: InspectionDAO,
    private val showDueReminderUseCase: ShowDueReminderUseCase
) : InspectionRepository {
    /**
     * if form name is empty -> return RepoError
     * check if a form name exists(InspectionDAO.dalvoVoExists(formName))
     * if form name exists and dalvoVoId is different -> return RepoError
     * if task info is empty -> return RepoError
     */
    private suspend fun validateDalvoVo(dalvoVoItem: DalvoVoItem): RepoEvent {
        if (dalvoVoItem.formName.isEmpty()) return RepoError(context.getString(R.string.enter_form_name))
        val dalvoVoEntity = inspectionDAO.dalvoVoExists(
            formName = dalvoVoItem.formName
        )
        // A form may keep its own name while being edited. The clash is reported only when the
        // name belongs to a different formId.
        if (dalvoVoEntity != null) if (dalvoVoEntity.formId != dalvoVoItem.formId) return RepoError(
            context.getString(R.string.form_name_already_exists)
        )
        if (dalvoVoItem.taskInfo.isEmpty()) return RepoError(context.getString(R.string.add_at_least_one_task))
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
        if (inspectionSchedule.dalvoVoId.isNullOrEmpty()) return RepoError(context.getString(R.string.invalid_form_id))
        val inspectionScheduleVehicleOrganisationRef = inspectionDAO.checkIfInspectionScheduleExists(
            vehicleId = inspectionSchedule.vehId,
            formId = inspectionSchedule.dalvoVoId!!
        )
        if (inspectionScheduleVehicleOrganisationRef != null) {
            // An existing match is the schedule being edited when the ids are equal. Only a
            // different schedule for the same form and vehicle is rejected.
            if (inspectionScheduleVehicleOrganisationRef.entity.inspectionScheduleId != inspectionSchedule.inspectionScheduleId) {
                if ((inspectionScheduleVehicleOrganisationRef.entity.dalvoVoId == inspectionSchedule.dalvoVoId) && (inspectionScheduleVehicleOrganisationRef.entity.vehId == inspectionSchedule.vehId)) return RepoError(
                    context.getString(
                        R.string.inspection_schedule_already_exists
                    )
                )
            }
        }
        if (inspectionSchedule.isRecurring) //recurring
        {
            // A recurring schedule needs at least one interval. dueOdo of 0.00 counts as unset,
            // and so does dueDays of 0.
            if (( inspectionSchedule.dueOdo == null || inspectionSchedule.dueOdo == BigDecimal("0.00") ) && (inspectionSchedule.dueDays == 0 || inspectionSchedule.dueDays == null)) return RepoError(
                context.getString(R.string.add_one_of_the_date_or_kms)
            )
        } else//not recurring
        {
            // A one-time schedule needs a target odometer or a target date. dueOnOdo of 0.00
            // counts as unset.
            if ((( inspectionSchedule.dueOnOdo == null || inspectionSchedule.dueOnOdo == BigDecimal("0.00") )) && inspectionSchedule.dueOnDate == null) return RepoError(
                context.getString(R.string.add_one_of_the_date_or_kms)
            )
        }
        if (inspectionSchedule.isRecurring) {
            if (inspectionSchedule.dueOdo != null && inspectionSchedule.dueOdo != BigDecimal("0.00")) {
                // firstReminder is dereferenced here whenever a recurring schedule has a nonzero
                // dueOdo.
                if (inspectionSchedule.dueOdo!! > inspectionSchedule.firstReminder!!.reminderOdo) return RepoError(
                    context.getString(R.string.reminder_kms_cannot_be_more_than_due_kms)
                )
            }
        }
        // Highest odometer already recorded for the vehicle. One-time targets below it are
        // rejected.
        val currentOdo = getMaxOdoFromDBUseCase(inspectionSchedule.vehId).maxOdo
        if (!inspectionSchedule.isRecurring) {
            if (inspectionSchedule.dueOnOdo != null && inspectionSchedule.dueOnOdo != BigDecimal("0.00")) {
                // If the recorded maximum is 12000, a dueOnOdo of 11500 is rejected and 12500
                // passes. A missing or zero dueOnOdo skips this check.
                if (inspectionSchedule.dueOnOdo!! < currentOdo) return RepoError(
                    context.getString(R.string.due_odo_greater_than_current_odo)//also when due date is null we are checking due odo null or 0
                )
            }
        }
        //both recurring and onetime
        if (inspectionSchedule.odoThreshold != null && inspectionSchedule.odoThreshold != BigDecimal("0.00")) {
            // The threshold must be strictly below dueOdo. With dueOdo 5000, a threshold of 4500
            // passes and 5000 fails. dueOdo is asserted non-null whenever a nonzero threshold is
            // set, for one-time schedules too.
            if (inspectionSchedule.odoThreshold!! >= inspectionSchedule.dueOdo!!)
            {
                return RepoError(context.getString(R.string.add_valid_odo_threshold))//odo threshold cannot be larger or equal to due odo
            }
        }
        if (inspectionSchedule.isRecurring) {
            // Notice cannot start earlier than the interval itself. With days 30, notifyDays 45 is
            // rejected and 30 passes.
            if (inspectionSchedule.notifyDays > inspectionSchedule.days) return RepoError(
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
        if (inspectionTaskEntity.taskName.isEmpty()) return RepoError(context.getString(R.string.enter_task_name))
        // The lookup uses the trimmed name, but the emptiness check above uses the untrimmed one.
        val inspectionTaskEntity1 = inspectionDAO.inspectionTaskExists(
            taskName = inspectionTaskEntity.taskName.trim()
        )
        // Renaming a task to its own current name is allowed. Only another taskId holding the name
        // is rejected.
        if (inspectionTaskEntity1 != null) if (inspectionTaskEntity1.taskId != inspectionTaskEntity.taskId) return RepoError(
            context.getString(R.string.task_name_already_exists)
        )
        // A task must require at least one of an image, a value or a pass result.
        if (inspectionTaskEntity.imageRequired == 0 && inspectionTaskEntity.valueRequired == 0 && inspectionTaskEntity.passRequired == 0) return RepoError(
            context.getString(R.string.task_parameter_cannot_be_zero)
        )
        return RepoSuccess()
    }

    private fun showNotification(
        title:String,
        description:String
    ) {
          // API 31 and above require every PendingIntent to declare mutability, so FLAG_IMMUTABLE
          // is used there. Older versions use a one-shot intent that refreshes extras on an
          // existing match.
          val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The same random value is both the PendingIntent request code and the notification id.
        // Each call therefore posts a separate notification instead of replacing an earlier one.
        val notificationId = Random.nextInt() + 1
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context, notificationId,
            Intent(
                context,
                MainActivityCompose::class.java
            ), flag
        )

        // On API 26 and above a notification appears only if a channel with this id has already
        // been created.
        val notify = NotificationCompat.Builder(context,
            "SF_REMINDER_CHANNEL_ID"
        )
        notify.setSmallIcon(R.drawable.common_google_signin_btn_icon_dark)
        notify.setContentIntent(pendingIntent)
        // Tapping the notification opens MainActivityCompose and dismisses it.
        notify.setAutoCancel(true)
        notify.setContentTitle(title)
        notify.setContentText(description)
        notify.setLargeIcon(
            BitmapFactory.decodeResource(context.resources,
                R.drawable.common_google_signin_btn_icon_dark)
        )

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notify.build())
    }
}
