package ixdavel.andriod.lanteza.core.data.inspection

import android.content.Context
import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.inspection.model.toInspectionDetails
import ixdavel.andriod.lanteza.core.data.inspection.model.toInspectionScheduleEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.toRenviToEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.DalvoVoItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToItem
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetMaxOdoFromDBUseCase

/**
 * Inspection data access where deletes flag local rows, mark them for sync and queue a sync DELETE
 * instead of removing the rows outright.
 */
@Suppress("TooManyFunctions")
class InspectionRepositoryImpl @Inject constructor(
    private val context: Context,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val getMaxOdoFromDBUseCase: GetMaxOdoFromDBUseCase,
    private val inspectionDAO: InspectionDAO,
) : InspectionRepository {
    override fun deleteDalvoVo(dalvoVoItem: DalvoVoItem): Flow<Any> = channelFlow {
        // Loading is emitted before any database work so collectors see it first.
        send(RepoLoading)

        val dalvoVoEntity = inspectionDAO.getDalvoVo(dalvoVoItem.formId)
        dalvoVoEntity.mAction = 3
        dalvoVoEntity.syncStatus = SyncStatus.OdoValidatedNotSynced

        inspectionDAO.updateDalvoVo(dalvoVoEntity)
        // Only the form is kept as a flagged row; its schedules are removed locally outright.
        inspectionDAO.deleteInspectionScheduleForForm(dalvoVoEntity.formId)

        // Queued only after the local writes, so the queued id refers to a row already flagged.
        enqueueToSyncQueueUseCase.invoke("INSPECTION_FORMS", SyncOperation.DELETE, dalvoVoEntity.formId)
        send(RepoSuccess(context.getString(R.string.inspection_form_deleted_success)))

        delay(100)
        close()
    }

    override fun deleteInspectionSchedule(inspectionSchedule: InspectionScheduleItem): Flow<Any> =
        channelFlow {
            val organisation = getOrganisationUseCase.invoke()
            // Precondition: the schedule must carry its form item, otherwise this throws before
            // anything is written.
            val inspectionItem = inspectionSchedule.dalvoVoItem!!
            val maxOdo = getMaxOdoFromDBUseCase.invoke(inspectionSchedule.vehId).maxOdo
            val inspectionScheduleEntity = getInspectionSchedule(inspectionSchedule.inspectionScheduleId)
                .toInspectionScheduleEntity(inspectionItem.lastInspectionOdo ?: maxOdo, organisation)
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

    override fun deleteRenviTo(renviToItem: RenviToItem): Flow<Any> =
        channelFlow {
            val organisation = getOrganisationUseCase.invoke()
            // Despite its name, this holds the loaded submission, which feeds both the submission
            // row and its detail rows.
            val dalvoVoEntity = getRenviTo(renviToItem.renviToId)
            val renviToEntity = dalvoVoEntity.toRenviToEntity(organisation)
            renviToEntity.mAction = 3
            val submissionDetails = dalvoVoEntity.toInspectionDetails(organisation)

            Log.d("InspectionRepository", renviToEntity.toString())
            Log.d("InspectionRepository", submissionDetails.toString())
            inspectionDAO.updateRenviTo(renviToEntity)
            inspectionDAO.updateAllSubmissionDetails(submissionDetails)
            // Both the submission and its details are queued under the same inspection id, one
            // entry per table.
            enqueueToSyncQueueUseCase.invoke(
                "INSPECTIONS",
                SyncOperation.DELETE,
                renviToEntity.inspectionId
            )

            enqueueToSyncQueueUseCase.invoke(
                "INSPECTION_DETAILS",
                SyncOperation.DELETE,
                renviToEntity.inspectionId
            )
            send(RepoSuccess(context.getString(R.string.inspection_submission_deleted_success)))

            delay(100)
            close()
        }.flowOn(Dispatchers.IO)
}
