/*
 * Keeps the app's single organisation record in a local DAO and exchanges it with the server for
 * setup, edits, background sync and feedback. Reads go to organisationDAO, and the root-URL
 * methods build a storage address from awsUrl() and the stored orgId. addRecord creates the
 * organisation on the server first and writes it locally only once the server accepts it.
 * editRecord writes locally and queues an EDIT entry, while sendRecordToServer is the later sync
 * step that pushes the stored record and turns the outcome into a SyncResult. Logo images are
 * handed to fileQueueRepository for upload rather than sent with the record.
 */
package ixdavel.andriod.lanteza.core.data.organisation

import android.content.Context
import android.util.Log

import app.ui.main.getEnglishResources

import com.google.firebase.auth.FirebaseAuth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.common.remote.CommonServiceV2
import ixdavel.andriod.lanteza.core.data.database.DatabaseRepository
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.toOrganisationEntity
import ixdavel.andriod.lanteza.core.data.organisation.request.OrgFeedbackRequest
import ixdavel.andriod.lanteza.core.data.organisation.request.toOrganisationAddRequest
import ixdavel.andriod.lanteza.core.data.organisation.request.toOrganisationRequest
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenError
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.auth.model.onSuccess
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository
import ixdavel.andriod.lanteza.core.domain.organisation.model.OrganisationItem
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.uiModel.FeedbackItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

class OrganisationRepositoryImpl(
    val context: Context,
    val errorLoggerHelper: ErrorLoggerHelper,
    private val firebaseAuth: FirebaseAuth,
    private val organisationDAO: OrganisationDAO,
    private val databaseRepository: DatabaseRepository,
    private val fetchAuthTokenUseCase: FetchAuthTokenUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    val fileQueueRepository: FileQueueRepository,
    val commonServiceV2: CommonServiceV2,
    private val syncServiceV2: SyncServiceV2,
) : OrganisationRepository {

    /**
     * Passes the DAO flow through unchanged, so collectors see each change the DAO emits for the
     * organisation table.
     */
    override fun getOrganisationFlow(): Flow<OrganisationEntity> {
        return organisationDAO.getOrganisationFlow()
    }

    /**
     * Unlike getOrganisation this does not switch dispatcher, so the DAO call runs on whatever
     * thread calls it.
     */
    override fun getOrganisationNullable(): OrganisationEntity? {
        return organisationDAO.getOrganisationNullable()
    }

    override suspend fun getOrganisation(): OrganisationEntity {
        // Room refuses reads on the main thread, where OrganisationViewModel loads the organisation
        return withContext(Dispatchers.IO) { organisationDAO.getOrganisation() }
    }

    /**
     * Although this block runs on Default, getOrganisation still moves the read itself onto IO.
     */
    override suspend fun getRootUrlInstant(): String {
        return withContext(Dispatchers.Default) {
            val orgEntity = getOrganisation()
            // No separator is added: orgId 42 gives awsUrl() followed by "org_42".
            awsUrl() + "org_${orgEntity.orgId}"
        }
    }

    // Setting: with the Java system property lanteza.s3Endpoint (NetworkModule.provideS3Client) files
    // are read back from the bucket's address on that endpoint, where the uploads put them.
    private fun awsUrl(): String = System.getProperty("lanteza.s3Endpoint")
        ?.let { "$it/" + context.getString(R.string.s3_base_url) + "/" } ?: context.getString(R.string.aws_url)

    override fun getRootUrl(): Flow<String> {
        // Re-evaluates awsUrl() on every emission, so a change of orgId or of the endpoint
        // property shows up on the next database change.
        return organisationDAO.getOrganisationFlow().map { entity ->
            entity?.let {
                awsUrl() + "org_${it.orgId}"
            } ?: ""
        }
    }

    /**
     * Validates nothing itself; it fills blank unit fields with defaults, registers the
     * organisation on the server, and only on an accepted reply stores it locally, queues the logo
     * and populates the sync tables.
     */
    override suspend fun addRecord(organisationItem: OrganisationItem): RepoEvent {
        // Defaults come from English resources, so the stored unit names do not depend on the
        // device language.
        val englishResources = context.getEnglishResources()
        var orgItem = organisationItem.copy()
        if(orgItem.distance.isEmpty()) {
            // A blank distance becomes element 0 of distance_units; volume, consumption and fleet
            // size below follow the same rule with their own arrays.
            orgItem = orgItem.copy(distance = englishResources.getStringArray(R.array.distance_units)[0])
        }
        if(orgItem.volume.isEmpty()) {
            orgItem = orgItem.copy(volume = englishResources.getStringArray(R.array.volume_units)[0])
        }
        if(orgItem.consumption.isEmpty()) {
            orgItem = orgItem.copy(consumption = englishResources.getStringArray(R.array.consumption_units)[0])
        }
        if(orgItem.fleetSize.isEmpty()) {
            orgItem = orgItem.copy(fleetSize = englishResources.getStringArray(R.array.fleet_sizes)[0])
        }

        // The entity is built after the defaults are applied, so the local row and the request
        // both carry them.
        val orgEntity = orgItem.toOrganisationEntity()
        val accessToken = fetchAuthTokenUseCase()
        // A TokenError passes its own message through; any other non-success token result gets the
        // generic save-failure text.
        if(accessToken !is TokenSuccess) {
            if(accessToken is TokenError) {
                return RepoError(accessToken.error)
            } else {
                return RepoError(context.getString(R.string.fail_save_changes))
            }
        }

        val organisationRequest = orgEntity.toOrganisationAddRequest()

        // add additional fields
        organisationRequest.email = firebaseAuth.currentUser!!.email!!
        organisationRequest.name = firebaseAuth.currentUser!!.displayName ?: "new user"
        organisationRequest.fleetSize = orgItem.fleetSize

        // Only after this call returns does anything get written locally.
        val response = syncServiceV2.createOrganisation(accessToken.token, organisationRequest)

        if (response is ApiError) {
            return RepoError(response.message)
        } else if (response is ApiException) {
            return RepoError(response.e.message)
        } else if (response is ApiSuccess) {
           // The try turns any exception in the reply handling into the generic save-failure
           // message, including exceptions from insert, enqueueFile or populateSyncDB after the
           // row may already be written.
           try {
               val responseOrgData = response.data
               // The reply must have exactly two elements: element 0 carries the orgId, element 1
               // the success and userCreated flags, and both flags being 0 is rejected here.
               if (responseOrgData.size != 2
                   || (responseOrgData[1].value.success == 0 && responseOrgData[1].value.userCreated == 0)) {
                   return RepoError( context.getString(R.string.fail_save_changes))
               }
               val status = responseOrgData[1].value.success
               val newOrgID = responseOrgData[0].value.orgId!!
               val userCreationStatus = responseOrgData[1].value.userCreated

               // Accepted when success is 1, or success is 0 with userCreated 1; for example
               // success 2 with userCreated 0 passes the check above but ends in the else branch.
               if(status == 1 || (status == 0 && userCreationStatus == 1)) {

                   // The local row takes the orgId assigned by the server, replacing whatever id
                   // the item carried.
                   organisationDAO.insert(orgEntity.copy(orgId = newOrgID))

                   // The logo file is queued from the organisation receipt folder into the "logo"
                   // folder and is uploaded separately from this request.
                   if(!orgEntity.orgImg.isNullOrEmpty()) {
                       val file = FileQueueEntity(
                           s3Folder = "logo",
                           filePath = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.ORGANISATION),
                           fileName = orgEntity.orgImg)
                       fileQueueRepository.enqueueFile(file)
                   }

                   // now populate all sync related tables
                   databaseRepository.populateSyncDB()
                   return RepoSuccess(context.getString(R.string.org_setup_success))
               } else {
                   return RepoError(context.getString(R.string.fail_save_changes))
               }
           } catch (e: Exception) {
               return RepoError(context.getString(R.string.fail_save_changes))
           }
        } else {
            // Any other response type is reported as a save failure.
            return RepoError(context.getString(R.string.fail_save_changes))
        }
    }

    /**
     * Emits a single RepoEvent on Default; the server is not contacted here, only the sync queue
     * entry is added.
     */
    override fun editRecord(organisationItem: OrganisationItem): Flow<RepoEvent> = channelFlow {
            val validResult = validateRecord(organisationItem)
            if(!validResult.isError()) {
                val orgEntity = organisationItem.toOrganisationEntity()
                // The local write happens before queuing, so the queued EDIT refers to a row that
                // already holds the new values.
                organisationDAO.insert(orgEntity)
                enqueueToSyncQueueUseCase(
                    "ORGANISATION",
                    SyncOperation.EDIT,
                    orgEntity.orgId.toString()
                )
                send(RepoSuccess(context.getString(R.string.save_success_msg)))
                kotlinx.coroutines.delay(100) // brief pause before closing the channel
            } else {
                // On failure the validation event itself is emitted, carrying its message.
                send(validResult)
                kotlinx.coroutines.delay(100) // brief pause before closing the channel
                close()
                // Returning here skips the close below, which is why close is called just before.
                return@channelFlow
            }
            close()
            invokeOnClose { }
        }.flowOn(Dispatchers.Default)

    /**
     * Requires a non-empty orgName and address1; if hourlyMachinesPresent is 1, hourlyConsumption
     * must also be filled.
     */
    fun validateRecord(
        organisationItem: OrganisationItem
    ): RepoEvent {
        if (organisationItem.orgName.isNotEmpty()
            && !organisationItem.address1.isNullOrEmpty()) {
            if (organisationItem.hourlyMachinesPresent != null
                && organisationItem.hourlyMachinesPresent == 1) {
                if (organisationItem.hourlyConsumption.isNullOrEmpty()) {
                    // Example: hourlyMachinesPresent 1 with blank hourlyConsumption gives
                    // fill_valid_details, while a blank address1 gives fill_valid_details_org
                    // instead.
                    return RepoError(context.getString(R.string.fill_valid_details))
                }
            }
            // Success carries no message; editRecord only checks isError on it.
            return RepoSuccess()
        } else {
            return RepoError(context.getString(R.string.fill_valid_details_org))
        }
    }

    override suspend fun sendFeedback(feedbackItem: List<FeedbackItem>) {
        // The email is null when no user is signed in; unlike addRecord this path does not throw
        // on that.
        val userEmail = firebaseAuth.currentUser?.email
        // Each key looked up below must be present in the list, or first throws
        // NoSuchElementException. live_tracking is read from "GPS", preventive_maintenance from "PM".
        val request = OrgFeedbackRequest(
            email = userEmail,
            assetManagement = if(feedbackItem.first { it.eventInfo == "ADM" }.isChecked) 1 else 0,
            expManagement = if(feedbackItem.first { it.eventInfo == "Fl Ex M" }.isChecked) 1 else 0,
            fuelManagement = if(feedbackItem.first { it.eventInfo == "FM" }.isChecked) 1 else 0,
            incidentReporting = if(feedbackItem.first { it.eventInfo == "IR" }.isChecked) 1 else 0,
            inventoryManagement = if(feedbackItem.first { it.eventInfo == "Inv M" }.isChecked) 1 else 0,
            liveTracking = if(feedbackItem.first { it.eventInfo == "GPS" }.isChecked) 1 else 0,
            preventiveMaintenance = if(feedbackItem.first { it.eventInfo == "PM" }.isChecked) 1 else 0,
            tripLogging = if(feedbackItem.first { it.eventInfo == "Trip L" }.isChecked) 1 else 0,
            vehicleInspections = if(feedbackItem.first { it.eventInfo == "VI" }.isChecked) 1 else 0,
            workOrders = if(feedbackItem.first { it.eventInfo == "Work O" }.isChecked) 1 else 0
        )

        // The request goes out only when a token is obtained; on failure nothing is sent, and the
        // service reply is not examined either way.
        fetchAuthTokenUseCase().onSuccess { token ->
            commonServiceV2.sendOrgFeedback(token, request)
        }
    }

    /**
     * Starts from RecordSyncError() and lets the response callbacks overwrite it, so any outcome
     * not matched below stays that default error.
     */
    override suspend fun sendRecordToServer(token: String): SyncResult {

        var syncResult: SyncResult = RecordSyncError()
        // Reads the stored organisation, so the server gets the last locally saved state rather
        // than any caller-supplied item.
        val organisationRequest = getOrganisation().toOrganisationRequest()

        // Needs a signed-in user with an email, or the !! throws out of the sync step.
        organisationRequest.email = firebaseAuth.currentUser!!.email!!

        val response = syncServiceV2.sendOrganisationToServer(token, organisationRequest)

        response.onSuccess {
            // add the logo file to the file queue, if any
            if (organisationRequest.orgimagename.isNotEmpty()) {
                val file = FileQueueEntity(
                    s3Folder = "logo",
                    filePath = LocalPathHelper.getReceiptLocalPath(context, ReceiptType.ORGANISATION),
                    fileName = organisationRequest.orgimagename
                )
                fileQueueRepository.enqueueFile(file)
            }
            syncResult = SyncSuccess
        }.onError { code, message ->
            Log.d("SYNC_WORKER_ERROR", "$code : $message")
            errorLoggerHelper.handleError(response)
            // Only 403 is marked for retry; any other code keeps the default RecordSyncError().
            if (code == 403) {
                syncResult = RecordSyncError(SyncAction.RETRY)
            }

        }.onException {
            Log.d("SYNC_WORKER_ERROR", "${it.message}")
            errorLoggerHelper.handleError(response)
            // Only a missing connection is retried; other exceptions keep the default error
            // result.
            if (it is NoInternetException) {
                syncResult = RecordSyncError(SyncAction.RETRY)
            }
        }
        return syncResult
    }

    /**
     * Builds a path without the endpoint prefix and with a trailing slash: orgId 42 gives
     * s3_base_url followed by "/org_42/".
     */
    override suspend fun getBaseS3Path(): String {
        val organisation = getOrganisation()
        return context.getString(R.string.s3_base_url) + "/org_${organisation.orgId}/"
    }
}
