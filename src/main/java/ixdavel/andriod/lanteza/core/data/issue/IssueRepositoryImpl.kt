/*
 * Keeps issue records for vehicles in a local database and sends them to a server later. Add,
 * edit, close and delete first check the input, then set the vehicle's service status, write the
 * record through issueDAO and put its id on the sync queue. Each of these returns a channelFlow
 * that runs on Dispatchers.IO and ends with one result event; all but deleteIssue send RepoLoading
 * first. sendRecordToServer reads a queued record, may check its odometer reading again, and turns
 * the server's reply into a SyncResult. The getPage overloads fill the paged lists, filtered by
 * one vehicle, by a group's vehicles, or by neither.
 */
package ixdavel.andriod.lanteza.core.data.issue

import android.content.Context
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.math.BigDecimal
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.pagingHelper.IssueSortFilter
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.issue.model.toIssueEntity
import ixdavel.andriod.lanteza.core.data.issue.request.IssueRequest
import ixdavel.andriod.lanteza.core.data.issue.request.toIssueRequest
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.ShowDueInspectionsUseCase
import ixdavel.andriod.lanteza.core.domain.issue.IssueRepository
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueListItem
import ixdavel.andriod.lanteza.core.domain.issue.model.toListItems
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateVehicleStatusUseCase

/**
 * Every dependency comes in through the constructor. context is used only to load the localized
 * messages placed in RepoSuccess and RepoError. issueDAO is the store that every write and page
 * query goes through.
 */
class IssueRepositoryImpl(internal val context: Context, internal val errorLoggerHelper: ErrorLoggerHelper, private val firebaseAuth: FirebaseAuth, private val syncServiceV2: SyncServiceV2, internal val fileQueueRepository: FileQueueRepository, private val getVehiclesInGroupAndSubGroupsUseCase: GetVehiclesInGroupAndSubGroupsUseCase, private val getRootImageURLUseCase: GetRootImageURLUseCase, private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase, private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase, private val getOrganisationUseCase: GetOrganisationUseCase, private val getUserUseCase: GetUserUseCase, private val validateOdoUseCase: ValidateOdoUseCase, internal val showDueReminderUseCase: ShowDueReminderUseCase, internal val showDueInspectionsUseCase: ShowDueInspectionsUseCase, private val updateVehicleStatusUseCase: UpdateVehicleStatusUseCase,private val serviceDAO: ServiceDAO, internal val issueDAO: IssueDAO) : IssueRepository {
    /**
     * Steps run in order: validate the input, generate a key, build the entity, check the
     * odometer, set the vehicle status, insert, then enqueue an ADD. An early failure sends its
     * error and closes the flow before anything is written.
     */
    override suspend fun addIssue(
        issueItem: IssueItem
    ): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        // Runs before the key is generated or the organisation is read, so a rejected item leaves
        // no trace anywhere.
        val validateResponse = validateIssue(issueItem)
        if (validateResponse.isError()){
            send(validateResponse)
            delay(100)
            close()
            return@channelFlow
        }
        // The key is set on a copy, so the caller's issueItem keeps its old issueId.
        val issueItemFinal = issueItem.copy()
        issueItemFinal.issueId = generatePrimaryKeyUseCase.fromVehicleId(issueItemFinal.vehId)
        val issueEntity = issueItemFinal.toIssueEntity(
            getOrganisationUseCase()!!
        )
        issueEntity.mAction = 1
        // This call has three arguments, with no issue id or table name, because the issue does
        // not exist yet. editIssue passes both.
        val validationResponse = validateOdoUseCase(issueEntity.vehId,issueEntity.odo,issueEntity.reportedDate)
        if (validationResponse.isSuccess()){
            issueEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            showDueReminderUseCase(issueEntity.odo,issueEntity.reportedDate,issueEntity.vehId)
            showDueInspectionsUseCase(issueEntity.odo,issueEntity.reportedDate,issueEntity.vehId)
        }else if(validationResponse.isError()&&(validationResponse as RepoError).error==NoInternetException().message){
            issueEntity.syncStatus = SyncStatus.OdoNotValidated
        }
        Log.d("IssueRepository",issueEntity.toString())
        // Only two outcomes go on: a success, or the no-internet error. Any other result, such as
        // a range error, is sent to the collector and ends the flow with nothing stored.
        if (!validationResponse.isSuccess()){
            if (!(validationResponse.isError()&&(validationResponse as RepoError).error==NoInternetException().message)){
                send(validationResponse)
                delay(100)
                close()
                return@channelFlow
            }

        }
        val user = getUserUseCase()
        // Only a user whose roleId is 1 or 2 changes the vehicle status here. A null user, or any
        // other role, leaves the vehicle as it was.
        if (user!=null&&(user.roleId==1||user.roleId==2)){
            if (issueItem.vehicleOOS)
                updateVehicleStatusUseCase.makeVehicleOutOfService(issueItem.vehId)
            else
                updateVehicleStatusUseCase.makeVehicleActive(issueItem.vehId)
        }
        // The insert comes before the enqueue, so when the sync queue reads this id the row is
        // already there.
        issueDAO.insert(issueEntity)
        enqueueToSyncQueueUseCase("ISSUES",SyncOperation.ADD,issueEntity.issueId)
        send(RepoSuccess(context.getString(R.string.issue_added)))
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * Closes an issue without any input or odometer check. The entity gets status 2 and the
     * current time as closeDate, and it is marked OdoValidatedNotSynced, so sendRecordToServer
     * uploads it without checking again.
     */
    override suspend fun closeIssue(
        issueItem: IssueItem
    ): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        val organisation = getOrganisationUseCase()!!
        val issueEntity = issueItem.copy(
            status = 2, closeDate = System.currentTimeMillis()
        ).toIssueEntity(organisation)
        issueEntity.mAction = 2
        issueEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
        Log.d("IssueRepository",issueEntity.toString())
        showDueReminderUseCase(issueEntity.odo,issueEntity.reportedDate,issueEntity.vehId)
        showDueInspectionsUseCase(issueEntity.odo,issueEntity.reportedDate,issueEntity.vehId)
        if (issueItem.vehicleOOS)
            updateVehicleStatusUseCase.makeVehicleOutOfService(issueItem.vehId)
        else
            updateVehicleStatusUseCase.makeVehicleActive(issueItem.vehId)
        issueDAO.update(issueEntity)
        enqueueToSyncQueueUseCase("ISSUES",SyncOperation.EDIT,issueEntity.issueId)
        send(RepoSuccess(context.getString(R.string.issue_updated)))
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * Works like closeIssue but validates first. Here a no-internet result blocks the close: it
     * becomes the cannot_close_odo_failed message, not an offline save.
     */
    override suspend fun closeIssueWithValidation(
        issueItem: IssueItem
    ): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        // The isClosing flag makes a priority of 0 fail for every role, not only for new issues.
        val validateResponse = validateIssue(issueItem, true)
        if (validateResponse.isError()){
            send(validateResponse)
            delay(100)
            close()
            return@channelFlow
        }
        val organisation = getOrganisationUseCase()!!
        val issueEntity = issueItem.copy(
            status = 2, closeDate = System.currentTimeMillis()
        ).toIssueEntity(organisation)
        issueEntity.mAction = 2
        issueEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
        val closingValidationResponse = validateOdoUseCase(issueEntity.vehId,issueEntity.odo,issueEntity.reportedDate, issueEntity.issueId, "ISSUES")
        Log.d("IssueRepository",issueEntity.toString())
        if (!closingValidationResponse.isSuccess()){
            // Any non-success is cast to RepoError here. The no-internet text is swapped for a
            // localized message, and any other error is sent on unchanged.
            if ((closingValidationResponse as RepoError).error==NoInternetException().message)
                send(RepoError(context.getString(R.string.cannot_close_odo_failed)))
            else
                send(closingValidationResponse)
            delay(100)
            close()
            return@channelFlow
        }
        showDueReminderUseCase(issueEntity.odo,issueEntity.reportedDate,issueEntity.vehId)
        showDueInspectionsUseCase(issueEntity.odo,issueEntity.reportedDate,issueEntity.vehId)
        if (issueItem.vehicleOOS)
            updateVehicleStatusUseCase.makeVehicleOutOfService(issueItem.vehId)
        else
            updateVehicleStatusUseCase.makeVehicleActive(issueItem.vehId)
        issueDAO.update(issueEntity)
        enqueueToSyncQueueUseCase("ISSUES",SyncOperation.EDIT,issueEntity.issueId)
        send(RepoSuccess(context.getString(R.string.issue_updated)))
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * Sends no RepoLoading and does no validation. The stored record is read again by id, so the
     * columns written come from the database and not from issueItem. Only vehicleOOS and serviceId
     * come from the caller.
     */
    override suspend fun deleteIssue(
        issueItem: IssueItem, deleteService: Boolean
    ): Flow<RepoEvent> = channelFlow {
        val organisation = getOrganisationUseCase()!!
        // getRecord runs its lookup on Dispatchers.IO, so this read does not block the flow's
        // thread.
        val issue = getRecord(issueItem.issueId)
        val issueEntity = issue.toIssueEntity(organisation)
        issueEntity.mAction = 3
        Log.d("IssueRepository",issueEntity.toString())
        //reset vehicle
        if (issueItem.vehicleOOS)
            updateVehicleStatusUseCase.makeVehicleOutOfService(issueItem.vehId)
        else
            updateVehicleStatusUseCase.makeVehicleActive(issueItem.vehId)
        issueDAO.update(issueEntity)
        enqueueToSyncQueueUseCase("ISSUES",SyncOperation.DELETE,issueEntity.issueId)
        // A linked service is queued for deletion only when deleteService is true and serviceId is
        // not null or empty. Nothing in this method changes the service row itself.
        if (!issueItem.serviceId.isNullOrEmpty()&&deleteService){
            // serviceDAO.getRecord is used only as an existence check: any exception it throws
            // counts as "not found", and the SERVICES delete is skipped.
            val serviceExists = try {
                serviceDAO.getRecord(issueItem.serviceId!!)
                true
            }catch (e:Exception){
                false
            }
            if (serviceExists)
                enqueueToSyncQueueUseCase("SERVICES",SyncOperation.DELETE,issueItem.serviceId!!)
        }
        send(RepoSuccess(context.getString(R.string.issue_deleted)))
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * Follows the same path as addIssue, but it keeps the existing issueId, calls update instead
     * of insert, enqueues an EDIT, and skips the role check before changing the vehicle status.
     */
    override suspend fun editIssue(
        issueItem: IssueItem
    ): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        val validateResponse = validateIssue(issueItem)
        if (validateResponse.isError()){
            send(validateResponse)
            delay(100)
            close()
            return@channelFlow
        }
        val issueItemFinal = issueItem.copy()
        val issueEntity =
            issueItemFinal.toIssueEntity(
                getOrganisationUseCase()!!
            )
        issueEntity.mAction = 2
        // Passing the issueId and the "ISSUES" table name selects the five-argument form of the
        // odometer check, the same one used for closing.
        val closingValidationResponse = validateOdoUseCase(issueEntity.vehId,issueEntity.odo,issueEntity.reportedDate, issueEntity.issueId, "ISSUES")
        if (closingValidationResponse.isSuccess()){
            issueEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            showDueReminderUseCase(issueEntity.odo,issueEntity.reportedDate,issueEntity.vehId)
            showDueInspectionsUseCase(issueEntity.odo,issueEntity.reportedDate,issueEntity.vehId)
        }else if (closingValidationResponse.isError()&&(closingValidationResponse as RepoError).error==NoInternetException().message){
            issueEntity.syncStatus = SyncStatus.OdoNotValidated
        }
        Log.d("IssueRepository",issueEntity.toString())
        if (!closingValidationResponse.isSuccess()){
            if (!(closingValidationResponse.isError()&&(closingValidationResponse as RepoError).error==NoInternetException().message)){
                send(closingValidationResponse)
                delay(100)
                close()
                return@channelFlow
            }

        }
        if (issueItem.vehicleOOS)
            updateVehicleStatusUseCase.makeVehicleOutOfService(issueItem.vehId)
        else
            updateVehicleStatusUseCase.makeVehicleActive(issueItem.vehId)
        issueDAO.update(issueEntity)
        enqueueToSyncQueueUseCase("ISSUES",SyncOperation.EDIT,issueEntity.issueId)
        send(RepoSuccess(context.getString(R.string.issue_updated_successfully)))
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * Runs GetRecordLambda on Dispatchers.IO, passing the IO scope itself as the argument.
     * Whatever the lambda returns, or throws, reaches the caller.
     */
    override suspend fun getRecord(issueId: String): IssueItem {
        return coroutineScope {
            withContext(Dispatchers.IO) {
                GetRecordLambda(this@IssueRepositoryImpl, issueId)(this)
            }
        }
    }

    /**
     * Called for each queued operation with the caller's token. The request email comes from the
     * signed-in Firebase user, and the !! throws if no user is signed in or the user has no email.
     */
    override suspend fun sendRecordToServer(
        token: String,
        issueId: String,
        operation: SyncOperation
    ): SyncResult {
        val recordEntity = issueDAO.getRecord(issueId)
        // A record already marked OdoValidatedNotSynced is sent as it is. Any other status goes
        // through a fresh odometer check for ADD and EDIT, while DELETE always skips that check.
        val issueRequest:IssueRequest = if (recordEntity.entity.syncStatus == SyncStatus.OdoValidatedNotSynced) {
            recordEntity.toIssueRequest(operation).apply {
                email = firebaseAuth.currentUser?.email!!
            }
        }else{
            if (operation==SyncOperation.ADD||operation== SyncOperation.EDIT){
                // ADD uses the three-argument check and EDIT the five-argument one, the same as in
                // addIssue and editIssue.
                val validationResponse = if (operation==SyncOperation.ADD)
                    validateOdoUseCase(recordEntity.entity.vehId,recordEntity.entity.odo,recordEntity.entity.reportedDate)
                else
                    validateOdoUseCase(recordEntity.entity.vehId,recordEntity.entity.odo,recordEntity.entity.reportedDate, recordEntity.entity.issueId, "ISSUES")
                // Trace: a RepoError with the no-internet text returns RETRY and leaves the row
                // unchanged. Any other failure, or a RepoSuccess whose message equals the
                // no-internet text, stores OdoValidationFailed and returns INVALIDATE, and nothing
                // is sent.
                if (!validationResponse.isSuccess()||(validationResponse.isSuccess()&&(validationResponse as RepoSuccess).message== NoInternetException().message)){
                    if (validationResponse.isError()&&(validationResponse as RepoError).error== NoInternetException().message)
                        return RecordSyncError(SyncAction.RETRY)
                    issueDAO.update(recordEntity.entity.copy(syncStatus = SyncStatus.OdoValidationFailed))
                    return RecordSyncError(SyncAction.INVALIDATE)
                }
                recordEntity.toIssueRequest(operation).apply {
                    email = firebaseAuth.currentUser?.email!!
                }
            }else{
                recordEntity.toIssueRequest(operation).apply {
                    email = firebaseAuth.currentUser?.email!!
                }
            }
        }
        // Overwritten by the result handlers below
        val syncResult = Ref.ObjectRef<SyncResult>()
        // Starts as a default RecordSyncError. If none of the three callbacks below replaces
        // element, that default is what this method returns.
        syncResult.element = RecordSyncError()
        // A DELETE sends only the table name "ISSUES", the user's email and the issue id. The rest
        // of the built request is not used on that path.
        val response = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendIssueToServer(
                token, issueRequest
            )
        } else {
            syncServiceV2.deleteRecordFromServer(token, DeleteRequest("ISSUES", firebaseAuth.currentUser?.email, issueRequest.issueId))
        }
        // The reply goes to the success, error or exception callback. Each one receives syncResult
        // and the local record, so it can set the result and update the row.
        response.onSuccess {
            SyncRecordResponseHandler(recordEntity, this, syncResult, response, issueId, operation)(it)
        }.onError { code, message ->
            SyncErrorHandler(this, response, syncResult, recordEntity)(code, message.toString())
        }.onException {
            handleSendRecordError(response, syncResult, recordEntity, it)
        }
        return syncResult.element
    }

    /**
     * Checks run in order and the first one that fails returns its message. For example, an issue
     * text of only spaces trims to empty and returns validation_issue_empty before the odometer is
     * looked at.
     */
    suspend fun validateIssue(issueItem: IssueItem, isClosing:Boolean = false):RepoEvent{
        if (issueItem.issue.trim().isEmpty()){
            return RepoError(context.getString(R.string.validation_issue_empty))
        }
        // signum() is 0 for any zero BigDecimal, whatever its scale, so both 0 and 0.00 are
        // rejected. Negative readings pass this check.
        if (issueItem.odo.signum()==0){
            return RepoError(context.getString(R.string.validation_odo_zero))
        }
        val user = getUserUseCase()
        // For roleId 1 or 2, a priority of 0 fails only while issueId is empty. Other users, or a
        // null user, skip this check.
        if (user?.roleId==1||(user?.roleId==2)){
            if (issueItem.issueId.isEmpty()){
                if (issueItem.priority==0)
                    return RepoError(context.getString(R.string.validation_priority_empty))
            }
        }
        // When closing, a priority of 0 fails for every user. For example, an issue with a
        // non-empty issueId and priority 0 passes the role check but fails here.
        if (isClosing){
            if (issueItem.priority==0)
                return RepoError(context.getString(R.string.validation_priority_empty))
        }

        return RepoSuccess()
    }

    /**
     * Runs the same checks as closeIssueWithValidation but saves nothing. It only sends the
     * result, so a caller can check before committing a close.
     */
    override suspend fun validateIssueForClosing(issueItem: IssueItem):Flow<RepoEvent> =
        channelFlow {
        send(RepoLoading)
        val validateResponse = validateIssue(issueItem,true)
        if (validateResponse.isError()){
            send(validateResponse)
            delay(100)
            close()
            return@channelFlow
        }
        val issueItemFinal = issueItem.copy()
        val issueEntity = issueItemFinal.toIssueEntity(
            getOrganisationUseCase()!!
        )
        val closingValidationResponse = validateOdoUseCase(issueEntity.vehId,issueEntity.odo,issueEntity.reportedDate, issueEntity.issueId, "ISSUES")
        // A no-internet error is replaced by cannot_close_odo_failed. A success or any other error
        // is sent to the collector unchanged.
        if (closingValidationResponse.isError()&&(closingValidationResponse as RepoError).error==NoInternetException().message)
            send(RepoError(context.getString(R.string.cannot_close_odo_failed)))
        else
            send(closingValidationResponse)
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * Wraps the root image URL in BaseUrlFlow. The map casts each element to String, so a
     * non-String element throws ClassCastException in the collector.
     */
    override suspend fun getBaseUrl(): Flow<String> =
        BaseUrlFlow(getRootImageURLUseCase(), this).map { it as String }

    /**
     * Pages across all vehicles. isDesc chooses the DAO query, and the sort argument is 1 when
     * sortByDate is set, otherwise 2. limit and offset go to the DAO unchanged.
     */
    override suspend fun getPage(
        limit:Int,
        offset:Int,
        issueSortFilter: IssueSortFilter,
        searchQuery:String
    ): List<IssueListItem> {

        return if (issueSortFilter.isDesc)
            issueDAO.getListItemsDesc(limit,offset,issueSortFilter.issueStatus,if (issueSortFilter.sortByDate)1 else 2,searchQuery).toListItems()
        else
            issueDAO.getListItemsAsc(limit,offset,issueSortFilter.issueStatus,if (issueSortFilter.sortByDate)1 else 2,searchQuery).toListItems()

    }

    /**
     * Same as the page above, but limited to one vehicle by passing a one-element id list.
     */
    override suspend fun getPage(
        limit: Int,
        offset: Int,
        issueSortFilter: IssueSortFilter,
        vehicleListItem: VehicleListItem,
        searchQuery: String
    ): List<IssueListItem> {
        return if (issueSortFilter.isDesc)
            issueDAO.getListItemsDesc(limit,offset,issueSortFilter.issueStatus,if (issueSortFilter.sortByDate)1 else 2,listOf(vehicleListItem.vehId),searchQuery).toListItems()
        else
            issueDAO.getListItemsAsc(limit,offset,issueSortFilter.issueStatus,if (issueSortFilter.sortByDate)1 else 2,listOf(vehicleListItem.vehId),searchQuery).toListItems()
    }

    override suspend fun getPage(
        limit: Int,
        offset: Int,
        issueSortFilter: IssueSortFilter,
        groupListItem: GroupListItem,
        searchQuery: String
    ): List<IssueListItem> {
        // Collects the ids of every vehicle in the group and its subgroups. An empty group gives
        // an empty id list, which goes to the DAO as it is.
        val vehicleListItemList = getVehiclesInGroupAndSubGroupsUseCase(groupListItem)
        val vehIds = ArrayList<String>()
        vehicleListItemList.forEach { vehIds.add(it.vehId) }
        return if (issueSortFilter.isDesc)
            issueDAO.getListItemsDesc(limit,offset,issueSortFilter.issueStatus,if (issueSortFilter.sortByDate)1 else 2,vehIds,searchQuery).toListItems()
        else
            issueDAO.getListItemsAsc(limit,offset,issueSortFilter.issueStatus,if (issueSortFilter.sortByDate)1 else 2,vehIds,searchQuery).toListItems()
    }
}
