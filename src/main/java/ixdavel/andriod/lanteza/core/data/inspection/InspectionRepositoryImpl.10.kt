package ixdavel.andriod.lanteza.core.data.inspection

import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.inspection.request.toInspectionScheduleRequest
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncSuccess
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

/**
 * Sends locally stored inspection schedules to the server and records their sync state.
 */
class InspectionRepositoryImpl(
    private val firebaseAuth: FirebaseAuth,
    private val syncServiceV2: SyncServiceV2,
    private val inspectionDAO: InspectionDAO
) : InspectionRepository {

    override suspend fun sendInspectionScheduleToServer(token: String, inspectionScheduleId: String, operation: SyncOperation): SyncResult {

        // Read even for DELETE, because the delete request takes its id from this row.
        val inspectionScheduleEntity = inspectionDAO.getInspectionSchedule(inspectionScheduleId)
        val expenseRequest = inspectionScheduleEntity.toInspectionScheduleRequest(operation)
        // Requires a signed-in user with an email; otherwise the !! throws before any request is
        // sent.
        expenseRequest.email = firebaseAuth.currentUser?.email!!

        // Stays an error unless a callback replaces it, so an exception response returns
        // RecordSyncError with no cause.
        var syncResult: SyncResult = RecordSyncError()

        // Deletions go through the generic delete endpoint; creates and updates send the full schedule
        val response = if (operation == SyncOperation.DELETE) {
            syncServiceV2.deleteRecordFromServer(
                token = token,
                deleteRequest = DeleteRequest(
                    recordType = "INSPECTION_SCHEDULE",
                    email = firebaseAuth.currentUser?.email,
                    id = expenseRequest.inspectionScheduleId
                )
            )
        } else {
            syncServiceV2.sendInspectionScheduleToServer(
                token = token,
                inspectionScheduleRequest = expenseRequest
            )
        }

        response.onSuccess {
            // Only a successful response marks the local row as synced, for deletes as well as
            // creates and updates.
            inspectionDAO.updateInspectionScheduleSyncStatus(inspectionScheduleEntity.inspectionScheduleId, true)
            syncResult = RecordSyncSuccess()
            syncResult
        }.onError {
            syncResult = RecordSyncError(it)
        }.onException {

        }

        return syncResult
    }

}
