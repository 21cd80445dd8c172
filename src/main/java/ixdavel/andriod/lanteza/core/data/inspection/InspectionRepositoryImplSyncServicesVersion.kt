package ixdavel.andriod.lanteza.core.data.inspection

// Another version of InspectionRepositoryImpl (constructor with Firestore, storage, file-system and
// ULF services; fetchAllData/beginSync, which InspectionRepository does not declare), kept as it was
// and left out of the build. Its sendInspectionDetailsToServer/sendInspectionFormToServer are in
// InspectionRepositoryImpl.kt (see README.md, "Split files").

import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.inspection.request.toInspectionDetailsRequest
import ixdavel.andriod.lanteza.core.data.inspection.request.toInspectionRequest
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionVehicleOrganisationRef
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
}
