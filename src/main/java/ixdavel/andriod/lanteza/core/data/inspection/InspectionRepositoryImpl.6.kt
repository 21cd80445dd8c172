package ixdavel.andriod.lanteza.core.data.inspection

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.toDalvoVoEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.toInspectionScheduleEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.DalvoVoItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetMaxOdoFromDBUseCase

/**
 * Each write stores the row locally as OdoValidatedNotSynced, then queues it for sync, then emits
 * RepoSuccess and closes.
 */
class InspectionRepositoryImpl (

    private val context: Context,

    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,

    private val getOrganisationUseCase: GetOrganisationUseCase,

    private val getMaxOdoFromDBUseCase: GetMaxOdoFromDBUseCase,

    private val inspectionDAO: InspectionDAO

) : InspectionRepository {



    override fun deleteInspectionTask(inspectionTaskEntity:InspectionTaskEntity): Flow<RepoEvent> = channelFlow{
        send(RepoLoading)
        // Reloads the stored row by taskId and changes only mAction and syncStatus, leaving the
        // passed entity's other fields unused.
        val currentInspectionTaskEntity=inspectionDAO.getInspectionTask(inspectionTaskEntity.taskId)
        currentInspectionTaskEntity.mAction=3
        currentInspectionTaskEntity.syncStatus=SyncStatus.OdoValidatedNotSynced
        inspectionDAO.updateInspectionTask(currentInspectionTaskEntity)
        enqueueToSyncQueueUseCase("INSPECTION_TASKS", SyncOperation.DELETE,currentInspectionTaskEntity.taskId)
        send(RepoSuccess(context.getString(R.string.delete_inspection_task_success)))
        delay(100)
        // The flow completes only after this 100 ms pause.
        close()

    }

    override fun editDalvoVo( dalvoVoItem: DalvoVoItem): Flow<RepoEvent> =channelFlow{
        send(RepoLoading)
        val validationEvent=validateDalvoVo(dalvoVoItem)
        // On a validation error only that event is emitted; nothing is written or enqueued.
        if (validationEvent.isError)
        {
            send(validationEvent)
            delay(100)
            close()
            return@channelFlow
        }
        val dalvoVoEntity=dalvoVoItem.toDalvoVoEntity()
        if (dalvoVoItem.odoRequired)
        {
            val inspectionTaskIds= mutableListOf<String>()
            val odometerInspectionTask= inspectionDAO.getOdometerInspectionTask()
            inspectionTaskIds.add(odometerInspectionTask.taskId)
            // The odometer task id always comes first, followed by the form's own task ids in
            // their existing order.
            inspectionTaskIds.addAll(dalvoVoEntity.taskIds)
            dalvoVoEntity.taskIds=inspectionTaskIds
        }
        dalvoVoEntity.syncStatus=SyncStatus.OdoValidatedNotSynced
        inspectionDAO.updateDalvoVo(dalvoVoEntity)
        enqueueToSyncQueueUseCase("INSPECTION_FORMS", SyncOperation.EDIT,dalvoVoEntity.formId)
        send(RepoSuccess(context.getString(R.string.edit_inspection_form_success)))
        delay(100)
        close()
    }

    override fun editInspectionSchedule( inspectionSchedule: InspectionScheduleItem,): Flow<RepoEvent> =channelFlow {
        // No RepoLoading is sent here, unlike the other two operations.
        val validationEvent=validateInspectionSchedule(inspectionSchedule)
        if (validationEvent.isError)
        {
            send(validationEvent)
            delay(100)
            close()
            return@channelFlow
        }
        val inspectionSchedule=inspectionSchedule.copy()
        val organisationEntity=getOrganisationUseCase()
        // Throws when the schedule has no form item, so the flow fails rather than emitting an
        // event.
        val dalvoVoItem=inspectionSchedule.dalvoVoItem!!
        val odo=getMaxOdoFromDBUseCase(inspectionSchedule.vehId).maxOdo
        // With no lastInspectionOdo on the form, the vehicle's highest stored odometer is used
        // instead; e.g. null and maxOdo 12000 give 12000.
        val inspectionScheduleEntity=inspectionSchedule.toInspectionScheduleEntity(dalvoVoItem.lastInspectionOdo?:odo,organisationEntity)
        inspectionScheduleEntity.mAction=2
        inspectionScheduleEntity.syncStatus=SyncStatus.OdoValidatedNotSynced
        Log.d("InspectionRepository",inspectionScheduleEntity.toString())
        inspectionDAO.updateInspectionSchedule(inspectionScheduleEntity)
        enqueueToSyncQueueUseCase("INSPECTION_SCHEDULE", SyncOperation.EDIT,inspectionScheduleEntity.inspectionScheduleId)
        send(RepoSuccess(context.getString(R.string.edit_inspection_schedule_success)))
        delay(100)
        close()

    }.flowOn(Dispatchers.Default)

}
