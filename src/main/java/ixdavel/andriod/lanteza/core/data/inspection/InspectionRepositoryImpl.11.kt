package ixdavel.andriod.lanteza.core.data.inspection

import com.google.firebase.auth.FirebaseAuth
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.inspection.request.toRenviToRequest
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSynced
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

class InspectionRepositoryImpl(
    private val syncServiceV2: SyncServiceV2,
    private val firebaseAuth: FirebaseAuth,
    private val validateOdoUseCase: ValidateOdoUseCase,
    private val inspectionDAO: InspectionDAO
) : InspectionRepository {

    // Sends an inspection submission to the server, validating the odometer first where needed,
    // and maps the outcome to a sync result.
    override suspend fun sendRenviToToServer(token: String, renviToId: String, operation: SyncOperation): SyncResult {
        val submission = inspectionDAO.getRenviTo(renviToId)

        // ODO validation gate — skipped when already validated or there is no odometer reading
        val entity = submission.entity
        val odo = entity.odo
        // BigDecimal equality also compares scale, so only a reading stored as -1.00 matches here;
        // -1 or -1.0 would still be validated.
        val alreadyValid = entity.syncStatus == SyncStatus.OdoValidatedNotSynced
                || odo == null
                || odo == BigDecimal("-1.00")
        // DELETE never goes through odometer validation.
        if (!alreadyValid && (operation == SyncOperation.ADD || operation == SyncOperation.EDIT)) {
            val odoValidation = if (operation == SyncOperation.ADD) {
                validateOdoUseCase(entity.vehId, odo!!, entity.inspectionDate)
            } else {
                // EDIT also passes the inspection id and table name; ADD passes only vehicle,
                // reading and date.
                validateOdoUseCase(entity.vehId, odo!!, entity.inspectionDate, entity.inspectionId, "INSPECTIONS")
            }
            when {
                // Only a success whose message differs from the no-internet message passes. A
                // success carrying that message falls to the else branch and invalidates the
                // record.
                odoValidation.isSuccess() && (odoValidation as RepoSuccess).message != NoInternetException().message -> { /* passed */ }
                // A no-internet error returns RETRY and leaves the stored status unchanged, so the
                // record is attempted again later.
                odoValidation.isError() && (odoValidation as RepoError).error == NoInternetException().message ->
                    return RecordSyncError(action = SyncAction.RETRY)
                else -> {
                    // The failed status is saved before returning INVALIDATE, so the record is not
                    // sent again as it is.
                    inspectionDAO.updateRenviTo(entity.copy(syncStatus = SyncStatus.OdoValidationFailed))
                    return RecordSyncError(action = SyncAction.INVALIDATE)
                }
            }
        }

        // Proceed with actual sync
        var syncResult: SyncResult = RecordSyncError()
        // A missing signed-in user or email throws here, before any network call.
        val renviToRequest = submission.toRenviToRequest(operation).apply {
            email = firebaseAuth.currentUser?.email!!
        }

        val result = when (operation) {
            SyncOperation.DELETE -> syncServiceV2.deleteRecordFromServer(
                token, DeleteRequest(
                    tableName = "INSPECTIONS",
                    email = firebaseAuth.currentUser?.email,
                    recordId = renviToRequest.inspectionId

                )
            )
            else -> syncServiceV2.sendRenviToToServer(token, renviToRequest)
        }
        // The to-be-inspected entity is updated for every operation, before response.success is
        // checked.
        result.onSuccess { response ->
            val toBeInspected = submission.toBeInspectedEntity.firstOrNull()
            if (toBeInspected != null) {
                val updatedToBeInspected = toBeInspected.copy(
                    commentsForLastInspection = submission.entity.comments,
                    nextDueDateForInspection = submission.entity.nextDueDate,
                    lastInspectedOn = submission.entity.inspectionDate,
                    syncStatus = SyncStatus.Synced,
                )
                insertToBeInspectedEntity(updatedToBeInspected)
            }


            when(operation) {
                SyncOperation.ADD,
                SyncOperation.EDIT -> {
                    // Only this exact message gives RecordSynced. A message that merely contains
                    // it still returns an error with the server text.
                    if (response.success && response.message == "Inspection saved successfully") {
                        syncResult = RecordSynced
                        insertRenviTo(
                            submission.entity.copy(
                                syncStatus = SyncStatus.Synced,
                                nextDueDate = submission.entity.nextDueDate,
                                isUpstreamed = true
                            )
                        )
                    } else if (response.success && response.message.contains("Inspection saved successfully", ignoreCase = true)) {
                        syncResult = RecordSyncError(
                            message = response.message + " from server",
                            recordId = renviToId
                        )
                    } else {
                        syncResult = RecordSyncError(
                            message = response.message + " from server",
                            recordId = renviToId
                        )
                    }
                }
                // The record is marked synced and then removed locally, whatever response.success
                // holds.
                SyncOperation.DELETE -> {
                    insertRenviTo(
                        submission.entity.copy(
                            syncStatus = SyncStatus.Synced, isUpstreamed = true
                        )
                    )
                    deleteRenviTo(submission)
                }

                else -> {

                }
            }

        }
            .onError {
                syncResult = RecordSyncError(message = it, recordId = renviToId)
                val submissionEntity = submission.entity.copy(
                    syncStatus = if (operation == SyncOperation.DELETE) {
                        SyncStatus.DeleteFailed
                    } else {
                        SyncStatus.SyncFailed
                    }
                )

                insertRenviTo(submissionEntity)

            }
            .onException {
                // Exceptions are rethrown wrapped, so the caller gets a throw instead of a
                // SyncResult.
                syncResult = throw SqlFailedException(it)
            }

        // Operations other than ADD, EDIT and DELETE keep the initial RecordSyncError.
        return syncResult
    }

}
