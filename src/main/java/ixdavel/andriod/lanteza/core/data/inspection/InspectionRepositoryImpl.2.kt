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
import ixdavel.andriod.lanteza.core.data.inspection.model.toDalvoVoEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.toInspectionScheduleEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.DalvoVoItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetMaxOdoFromDBUseCase

class InspectionRepositoryImpl(
    private val context: Context,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val getMaxOdoFromDBUseCase: GetMaxOdoFromDBUseCase,
    private val inspectionDAO: InspectionDAO
) : InspectionRepository {
    override fun addDalvoVo(
        dalvoVoItem: DalvoVoItem
    ): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        val response = validateDalvoVo(dalvoVoItem)
        if (!response.isError) {
            //convert the item to entity and save into DB
            val insp = dalvoVoItem.toDalvoVoEntity()
            // Form ids are generated from the user id, while schedule ids are generated from the
            // vehicle id.
            insp.formId = generatePrimaryKeyUseCase.fromUserId()
            val org = getOrganisationUseCase()
            insp.orgId = org.orgId
            //Also note down that this inspection record was updated locally so that we can push that to the server
            insp.syncStatus = SyncStatus.OdoValidatedNotSynced
            // If odo is required - get the odometer entry and link that to the new inspection entry
            if (dalvoVoItem.odoRequired) {
                // The odometer task id goes first and the form's existing task ids follow, so the
                // new list is the odometer task plus all the original tasks.
                val taskIdsUpdated = mutableListOf<String>()
                val je = inspectionDAO.getOdometerInspectionTask()
                taskIdsUpdated.add(je.taskId) // Add the odo entry
                taskIdsUpdated.addAll(insp.taskIds) //Retain the other tasks also
                insp.taskIds = taskIdsUpdated.toList()
            }
            //insert the inspection
            inspectionDAO.insertDalvoVo(insp)
            // The item is queued only after the insert, so the queued id always refers to a stored
            // row.
            enqueueToSyncQueueUseCase.invoke("INSPECTION_FORMS",SyncOperation.ADD,insp.formId)
            val message = context.getString(R.string.inspection_added_success)
            send(RepoSuccess(message))
        } else {
            // A failed validation emits the validation result itself and writes nothing to the
            // database or the sync queue.
            send(response)
        }
        delay(100)
        close()
    }

    //*********************INSPECTION SCHEDULE*************************
    override fun addInspectionSchedule(inspectionSchedule: InspectionScheduleItem): Flow<RepoEvent> = channelFlow {
        val response = validateInspectionSchedule(inspectionSchedule)
        if (!response.isError) {
            val insp = inspectionSchedule.copy()
            val org = getOrganisationUseCase()
            // Throws if the schedule carries no form item.
            val form = insp.dalvoVoItem!!
            val maxOdo = getMaxOdoFromDBUseCase.invoke(insp.vehId).maxOdo
            insp.inspectionScheduleId = generatePrimaryKeyUseCase.fromVehicleId(insp.vehId)
            // The form's last inspection odometer wins when set; otherwise the vehicle's highest
            // recorded odometer is used. For example, null and a maximum of 45200 gives 45200.
            val odometerSet = form.lastInspectionOdo ?: maxOdo
            val inspSchedule = insp.toInspectionScheduleEntity(odometerSet, org)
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
}
