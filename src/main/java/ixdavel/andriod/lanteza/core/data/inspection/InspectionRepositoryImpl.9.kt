package ixdavel.andriod.lanteza.core.data.inspection

import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.inspection.model.DalvoVoEntity
import ixdavel.andriod.lanteza.core.data.inspection.request.toInspectionDetailsRequest
import ixdavel.andriod.lanteza.core.data.inspection.request.toInspectionRequest
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import java.util.Date

/**
 * Sends local inspection records to the server through SyncServiceV2 under the signed-in user's
 * email, then writes the outcome back through the DAO.
 */
class InspectionRepositoryImpl(
    private val inspectionDAO: InspectionDAO,
    private val firestoreService: FirestoreService,
    private val storageService: StorageService,
    private val fileSystemService: FileSystemService,
    private val syncServiceV2: SyncServiceV2,
    private val firebaseAuth: FirebaseAuth,
    private val uLFService: ULFService
) : InspectionRepository {

    override suspend fun fetchAllData(userMail: String){
    }

    override suspend fun beginSync() {
        // The signed-in user must have an email, or this throws before sync starts.
        syncServiceV2.beginSync(userEmail =  firebaseAuth.currentUser?.email!!)
    }


    override suspend fun sendInspectionDetailsToServer(token: String,
                                                       renviToId: String, operation: SyncOperation
    ): SyncResult {
        val renviTo: RenviToVehicleOrganisationRef = inspectionDAO.getRenviTo(renviToId)
        val inspectionDetails = renviTo.toInspectionDetailsRequest(operation)

        // This throws if no user is signed in or the user has no email, so nothing is sent.
        inspectionDetails.email = firebaseAuth.currentUser?.email!!
        // This is returned unchanged if none of the three handlers below sets a result.
        var syncResult: SyncResult = RecordSyncError()
        // Every operation other than DELETE goes to the send call. DELETE sends only the table
        // name, email and ids.
        val apiResult = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendInspectionDetailsToServer(token, inspectionDetails)
        } else {
            val deleteRequest = DeleteRequest(
                tableName = "INSPECTION_DETAILS",
                email = firebaseAuth.currentUser?.email,
                ids = inspectionDetails.inspectionDetail.joinToString(":::") { detail -> detail.remote_id.toString() }
            )
            syncServiceV2.deleteRecordFromServer(token, deleteRequest)
        }
        apiResult
            .onSuccess {
                // Only success updates the stored sync state. On error or exception the submission
                // keeps its current state, unlike the form path below, which marks it ERROR.
                inspectionDAO.updateRenviToSync(RenviToSync(renviTo.renviTo.id, Constants.SYNCED, Date()))
                syncResult = SyncResult(
                    isSuccess = true,
                    lastSynced = convertLongToLocalDateTime(apiResult.getOrNull()!!)
                )
            }.onError {
                syncResult = SyncResult(
                    isSuccess = false,
                    errorMessage = apiResult.exceptionOrNull()?.message,
                    errorDescription = apiResult.exceptionOrNull()?.toString()
                )
            }.onException {
                syncResult = SyncResult(
                    isSuccess = false,
                    errorMessage = apiResult.exceptionOrNull()?.message,
                    errorDescription = apiResult.exceptionOrNull()?.toString()
                )
            }
        return syncResult
    }

    override suspend fun sendDalvoVoToServer(token: String, dalvoVoId: String, operation: SyncOperation
    ): SyncResult {
        val inspection: DalvoVoEntity = inspectionDAO.getDalvoVo(dalvoVoId)
        val inspectionRequest = inspection.toInspectionRequest(operation)

        inspectionRequest.email = firebaseAuth.currentUser?.email!!
        var syncResult: SyncResult = RecordSyncError()
        val apiResult = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendDalvoVoToServer(token, inspectionRequest)
        } else {
            // A form delete carries the single form id, while a details delete batches the ids of
            // every detail.
            val deleteRequest = DeleteRequest(
                tableName = "INSPECTION_FORMS",
                email = firebaseAuth.currentUser?.email,
                ids = inspectionRequest.dalvoVoId
            )
            syncServiceV2.deleteRecordFromServer(token, deleteRequest)
        }
        apiResult
            .onSuccess {
                inspectionDAO.updateDalvoVoSync(DalvoVoSync(inspection.id, Constants.SYNCED, Date()))
                syncResult = SyncResult(
                    isSuccess = true,
                    lastSynced = convertLongToLocalDateTime(apiResult.getOrNull()!!)
                )
            }.onError {
                // A failed attempt is stored as ERROR with the current time, so the form's sync
                // state reflects the failure.
                inspectionDAO.updateDalvoVoSync(DalvoVoSync(inspection.id, Constants.ERROR, Date()))
                syncResult = SyncResult(
                    isSuccess = false,
                    errorMessage = apiResult.exceptionOrNull()?.message,
                    errorDescription = apiResult.exceptionOrNull()?.toString()
                )
            }.onException {
                inspectionDAO.updateDalvoVoSync(DalvoVoSync(inspection.id, Constants.ERROR, Date()))
                syncResult = SyncResult(
                    isSuccess = false,
                    errorMessage = apiResult.exceptionOrNull()?.message,
                    errorDescription = apiResult.exceptionOrNull()?.toString()
                )
            }
        return syncResult
    }

}
