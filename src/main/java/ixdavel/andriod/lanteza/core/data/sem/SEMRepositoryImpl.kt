/*
 * Saves, checks and uploads daily starting and ending odometer records for a vehicle, reporting
 * progress as RepoEvent flows or suspend results. Add and edit follow the same path:
 * validateRecord checks the item, validateOdoUseCase checks each reading, the entity is written
 * through semdao with a syncStatus, and its id is queued under "STARTING_ENDING_MILEAGE". Later,
 * sendRecordToServer reads the stored entity back, checks the readings again unless they were
 * already validated, and sends it or a delete request through syncServiceV2. showDailyMileage
 * combines the user, organisation settings, active vehicle and today's and the previous day's
 * records to choose the prompt to show.
 */
package ixdavel.andriod.lanteza.core.data.sem

import android.content.Context
import android.util.Log
import app.format.DateTimeUtils
import com.google.firebase.auth.FirebaseAuth
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.sem.model.toSEMEntity
import ixdavel.andriod.lanteza.core.data.sem.request.toSEMRequest
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.ShowDueInspectionsUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase
import ixdavel.andriod.lanteza.core.domain.sem.SEMRepository
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMAdd
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMEdit
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMIdeal
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMItem
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMOldEdit
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMPrompt
import ixdavel.andriod.lanteza.core.domain.sem.model.toListItem
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetCurrentActiveVehicleUseCase

/**
 * Implements SEMRepository on top of semdao, use cases for validation and reminders, and
 * syncServiceV2 for uploads; it holds no mutable state of its own.
 */
class SEMRepositoryImpl(
    internal val context: Context,
    internal val errorLoggerHelper: ErrorLoggerHelper,
    private val firebaseAuth: FirebaseAuth,
    private val syncServiceV2: SyncServiceV2,
    internal val semdao: SEMDAO,
    internal val getCurrentActiveVehicleUseCase: GetCurrentActiveVehicleUseCase,
    internal val getVehiclesInGroupAndSubGroupsUseCase: GetVehiclesInGroupAndSubGroupsUseCase,
    internal val getUserUseCase: GetUserUseCase,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val validateOdoUseCase: ValidateOdoUseCase,
    internal val showDueReminderUseCase: ShowDueReminderUseCase,
    internal val showDueInspectionsUseCase: ShowDueInspectionsUseCase
    ) : SEMRepository {




    /**
     * Emits RepoLoading, then exactly one result event before closing. It emits a validation
     * error, an odometer error, or a success message after the insert and queueing.
     */
    override fun addRecord(semItem: SEMItem): Flow<RepoEvent> = channelFlow {
        this.send(RepoLoading)

        // A failed item check is sent as is and skips every later step, so nothing is saved.
        val result = validateRecord(semItem)

        if (result.isError()) {
            this.send(result)
        }else {

            // The copy is changed below, so the caller's semItem keeps its original values.
            val semItemd = semItem.copy()
            val org = getOrganisationUseCase.invoke()
            // A blank semId gets a new key derived from the vehicle id, so a new record needs
            // vehId set.
            if (semItemd.semId.isEmpty()) semItemd.semId =
                generatePrimaryKeyUseCase.fromVehicleId(semItemd.vehId)
            semItemd.orgId = org!!.orgId
            // semDate comes in as milliseconds and is stored in seconds, e.g. 90_500_000 becomes
            // 90_500; the next line multiplies it back to call startOfDay.
            semItemd.semDate = semItemd.semDate / 1000
            val semEntity = semItemd.toSEMEntity(org)
            semEntity.mAction = 1

            //get meter reading for current day
            val todaysDate = DateTimeUtils.startOfDay(semItemd.semDate  * 1000) / 1000
            // Records with odoRequired 0 skip both checks. The starting reading is checked at the
            // start of the day, and the ending reading at semDate. An ending value equal to 0.00
            // counts as not entered and is not checked.
            val startingMeterResponse = if(semEntity.odoRequired==0) RepoSuccess() else validateOdoUseCase.invoke(semEntity.vehId, semEntity.startingOdo, todaysDate)
            val endingMeterResponse = if(semEntity.odoRequired==0)RepoSuccess() else if (semEntity.endingOdo!= BigDecimal("0.00")) validateOdoUseCase.invoke(semEntity.vehId, semEntity.endingOdo!!, semEntity.semDate) else RepoSuccess()



            Log.d("SEMRepository", semEntity.toString())
            // The no-internet branches are tested first. A no-internet result on either reading
            // saves the record as OdoNotValidated, which leaves the check to sendRecordToServer,
            // even when the other reading failed.
            if (!startingMeterResponse.isSuccess() || !endingMeterResponse.isSuccess()) {
                when {
                    startingMeterResponse.isError() && (startingMeterResponse as RepoError).error  == NoInternetException().message -> semEntity.syncStatus = SyncStatus.OdoNotValidated
                    endingMeterResponse.isError() && (endingMeterResponse as RepoError).error  == NoInternetException().message -> semEntity.syncStatus =
                        SyncStatus.OdoNotValidated
                    else -> {
                        // The starting reading's error takes precedence. Its text is wrapped in a
                        // starting or ending format string, except the odo adjustment message,
                        // which is passed through unchanged.
                        val error = if (startingMeterResponse.isError()) startingMeterResponse as RepoError else endingMeterResponse as RepoError
                        val formatId = if (startingMeterResponse.isError()) R.string.error_sem_starting_mileage_validation_failed else R.string.error_sem_ending_mileage_validation_failed
                        if (error.error != context.getString(R.string.error_inspection_odo_adjustment)) {
                            error.error = context.getString(formatId,error.error)
                        }
                        this.send(error)
                        // Returning here closes the flow before semdao.insert, so a rejected
                        // reading is never stored or queued.
                        delay(100)
                        this.close()
                        return@channelFlow
                    }
                }
            } else {
                // Both readings passed, so the upload can skip a second check.
                semEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
                //show notification if its due

                if (semEntity.odoRequired==1 && semEntity.endingOdo != null && semEntity.endingOdo != BigDecimal("0.00")) {
                    // Reminder and inspection checks run only for odometer-tracked records that
                    // have a real ending reading, using that reading as the current odometer.
                    showDueReminderUseCase.invoke(semEntity.endingOdo!!, semEntity.semDate, semEntity.vehId)
                    showDueInspectionsUseCase.invoke(semEntity.endingOdo!!, semEntity.semDate, semEntity.vehId)
                }

            }


            // The row is written before it is queued, so the sync worker can load it by semId.
            semdao.insert(semEntity)
            enqueueToSyncQueueUseCase.invoke("STARTING_ENDING_MILEAGE", SyncOperation.ADD, semEntity.semId)
            this.send(
                RepoSuccess(
                    context.getString(
                        R.string.succ_msg_record_added
                    )
                )
            )

        }
        // Shared exit for the validation-error and success paths; closing the channel completes
        // the flow for the collector.
        delay(100)
        this.close()
    }.flowOn(Dispatchers.IO)



    /**
     * Marks the stored record instead of removing the row, then queues a DELETE for the same
     * semId. It runs no validation.
     */
    override fun deleteRecord(semItem: SEMItem): Flow<RepoEvent> = channelFlow {
        this.send(RepoLoading)


        // A null organisation throws here.
        val org = getOrganisationUseCase.invoke()
        // Loads the stored record through getRecord, so the entity comes from the database rather
        // than from the passed item.
        val semEntity = getRecord(semItem.semId).toSEMEntity(org!!)
        semEntity.mAction = 3
        Log.d("SEMRepository", semEntity.toString())
        // mAction is 3 here, 1 in addRecord and 2 in editRecord.
        semdao.update(semEntity)
        enqueueToSyncQueueUseCase.invoke("STARTING_ENDING_MILEAGE", SyncOperation.DELETE, semEntity.semId)
        this.send(
            RepoSuccess(
                context.getString(
                    R.string.succ_msg_record_deleted
                )
            )
        )

        delay(100)
        this.close()
    }.flowOn(Dispatchers.IO)

    /**
     * Same flow as addRecord, except the item keeps its existing semId and orgId, and the row is
     * updated instead of inserted.
     */
    override fun editRecord(semItem: SEMItem): Flow<RepoEvent> = channelFlow {
        this.send(RepoLoading)


        val result = validateRecord(semItem)
        if (result.isError()) {
            this.send(result)
        } else {



        val semItemd = semItem.copy()
        val org = getOrganisationUseCase.invoke()
        // Milliseconds to seconds, as in addRecord.
        semItemd.semDate = semItemd.semDate / 1000
        val semEntity = semItemd.toSEMEntity(org!!)
        semEntity.mAction = 2
        //get meter reading for current day
        val todaysDate = DateTimeUtils.startOfDay(semItemd.semDate * 1000) / 1000

        // Unlike addRecord, the record's semId and type are also passed to validateOdoUseCase.
        val startingMeterResponse = if(semEntity.odoRequired==0) RepoSuccess() else validateOdoUseCase.invoke(semEntity.vehId, semEntity.startingOdo, todaysDate, semEntity.semId, "STARTING_ENDING_MILEAGE")
        // An ending value of 0.00 skips the check, as does odoRequired 0.
        val endingMeterResponse = if(semEntity.odoRequired==0 || semEntity.endingOdo== BigDecimal("0.00")) RepoSuccess() else validateOdoUseCase.invoke(semEntity.vehId, semEntity.endingOdo!!, semEntity.semDate, semEntity.semId, "STARTING_ENDING_MILEAGE")



        Log.d("SEMRepository", semEntity.toString())
        // Same outcome rules as addRecord: no-internet saves as OdoNotValidated, and any other
        // failure sends a formatted error and stops before the update.
        if (!startingMeterResponse.isSuccess() || !endingMeterResponse.isSuccess()) {
            when {

                startingMeterResponse.isError() && (startingMeterResponse as RepoError).error  == NoInternetException().message -> semEntity.syncStatus = SyncStatus.OdoNotValidated
                endingMeterResponse.isError() && (endingMeterResponse as RepoError).error  == NoInternetException().message -> semEntity.syncStatus =
                    SyncStatus.OdoNotValidated
                else -> {
                    val error = if (startingMeterResponse.isError()) startingMeterResponse as RepoError else endingMeterResponse as RepoError
                    val formatId = if (startingMeterResponse.isError()) R.string.error_sem_starting_mileage_validation_failed else R.string.error_sem_ending_mileage_validation_failed
                    if (error.error != context.getString(R.string.error_inspection_odo_adjustment)) {
                        error.error = context.getString(formatId,error.error)
                    }
                    this.send(error)
                    delay(100)
                    this.close()
                    return@channelFlow
                }
            }
        }else {
            semEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            //show notification if its due
            if (semEntity.odoRequired==1 && semEntity.endingOdo != null && semEntity.endingOdo != BigDecimal("0.00")) {
                showDueReminderUseCase.invoke(semEntity.endingOdo!!, semEntity.semDate, semEntity.vehId)
                showDueInspectionsUseCase.invoke(semEntity.endingOdo!!, semEntity.semDate, semEntity.vehId)
            }

        }



        // Runs only when both readings passed or were deferred for lack of connection.
        semdao.update(semEntity)
        enqueueToSyncQueueUseCase.invoke("STARTING_ENDING_MILEAGE", SyncOperation.EDIT, semEntity.semId)
        this.send(
            RepoSuccess(
                context.getString(
                    R.string.succ_msg_record_updated
                )
            )
        )

        }

        delay(100)
        this.close()
    }.flowOn(Dispatchers.IO)


    /**
     * The three neighbour and page lookups below each hand off to a helper on Dispatchers.IO and
     * return its result unchanged.
     */
    override suspend fun getNextRecordAfterSem(semItem: SEMItem): SEMItem? = coroutineScope {
        withContext(Dispatchers.IO) {
            nextRecordAfterSem(semItem)
        }
    }




    /**
     * Unfiltered page. The vehicle and group overloads below narrow the same limit and offset
     * paging.
     */
    override suspend fun getPage(limit: Int, offset: Int, forOperator: Boolean): List<SEMListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            loadPage(limit, offset)
        }
    }

    override suspend fun getPage(
        limit: Int,
        offset: Int,
        forOperator: Boolean,
        vehicleListItem: VehicleListItem
    ): List<SEMListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            loadPageForVehicle(vehicleListItem, limit, offset)
        }
    }

    override suspend fun getPage(
        limit: Int,
        offset: Int,
        forOperator: Boolean,
        groupListItem: GroupListItem
    ): List<SEMListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            loadPageForGroup(groupListItem, limit, offset)
        }
    }


    /**
     * Returns the previous record only while it is still missing an ending reading, for use in the
     * daily prompt.
     */
    override suspend fun getPreviousDayRecord(): SEMListItem? = withContext(Dispatchers.IO) {
        // A stored ending value that is non-null and not 0.00 marks the record as complete, which
        // yields null below.
        val prevEntity = semdao.getPreviousIncompleteRecord()
        val result = if (prevEntity != null) {
            // Previous record exists. Return null if last record is complete i.e. both starting and ending mileage must be filled
            if (prevEntity.entity.endingOdo != null && prevEntity.entity.endingOdo != BigDecimal("0.00")) null else prevEntity
        } else null

        // Converted to a list item with context.
        result?.toListItem(context)


    }

    /**
     * Mirror of getNextRecordAfterSem for the record before semItem.
     */
    override suspend fun getPreviousRecordBeforeSem(semItem: SEMItem): SEMItem? = coroutineScope {
        withContext(Dispatchers.IO) {
            previousRecordBeforeSem(semItem)
        }
    }

    /**
     * Emits the recent records other than today's one each time today's record changes.
     * collectLatest cancels a lookup that is still running when a newer value arrives.
     */
    override suspend fun getRecentForDashboard(vehId: String): Flow<List<SEMListItem>> = channelFlow {
        // Each new value of today's record restarts the dashboard query for vehId. Results are
        // sent into the outer channel, so the returned flow stays open as long as today's record
        // is observed.
        observeTodayRecord().collectLatest { todaysRecord ->
            collectRecentForDashboard(vehId, todaysRecord, this@channelFlow)
        }
    }

    /**
     * Returns an SEMItem built by getRecordWithDefaults, which deleteRecord relies on to rebuild
     * the entity.
     */
    override suspend fun getRecord(semId: String): SEMItem = coroutineScope {
        withContext(Dispatchers.IO) {
            getRecordWithDefaults(semId)
        }
    }

    override suspend fun getRecordForServer(semId: String): SEMEntityVehicleOrganisationRef = coroutineScope {
        withContext(Dispatchers.IO) {
            // A missing row throws NullPointerException on the next line instead of returning
            // null.
            val semEntity = semdao.getRecord(semId)
            semEntity!!
        }
    }

    override suspend fun getTodayRecordForPrompt(): SEMListItem? = withContext(Dispatchers.IO) {
        val todaysRecord = semdao.getTodayRecordForPrompt()
        todaysRecord?.toListItem(context)
    }

    /**
     * Wraps the DAO stream together with this repository, which supplies context for the list item
     * conversion.
     */
    override fun observeTodayRecord(): Flow<SEMListItem?> = ObserveTodayRecordMap(semdao.observeTodayRecord(), this)

    override suspend fun sendRecordToServer(
        token: String,
        semId: String,
        operation: SyncOperation
    ): SyncResult {
        // Throws if semId no longer exists in the database.
        val semEntity = getRecordForServer(semId)
        // Records validated when saved are sent directly. Others, such as OdoNotValidated, are
        // checked again first for ADD and EDIT; DELETE is never checked again.
        val semRequest =
            if (semEntity.entity.syncStatus == SyncStatus.OdoValidatedNotSynced ) {
                val request = semEntity.toSEMRequest(operation)
                request.email = firebaseAuth.currentUser?.email!!
                request
            } else {

                // ADD checks the readings without a record id. EDIT passes the semId and type, as
                // editRecord does.
                if (operation == SyncOperation.ADD || operation == SyncOperation.EDIT) {
                    val todaysDate = DateTimeUtils.startOfDay(semEntity.entity.semDate * 1000) / 1000
                    // As in addRecord, the starting reading is checked against the start of the
                    // day and the ending reading against semDate. An ending value of 0.00 is
                    // treated as not entered.
                    val startingMeterResponse = if (semEntity.entity.odoRequired==0) RepoSuccess() else if (operation == SyncOperation.ADD) validateOdoUseCase.invoke(
                        semEntity.entity.vehId,
                        semEntity.entity.startingOdo,
                        todaysDate
                    ) else validateOdoUseCase.invoke(
                        semEntity.entity.vehId,
                        semEntity.entity.startingOdo,
                        todaysDate,
                        semEntity.entity.semId,
                        "STARTING_ENDING_MILEAGE"
                    )
                    val endingMeterResponse = if (semEntity.entity.odoRequired==0) RepoSuccess() else if (operation == SyncOperation.ADD) {
                        if (semEntity.entity.endingOdo!= BigDecimal("0.00")) validateOdoUseCase.invoke(
                            semEntity.entity.vehId,
                            semEntity.entity.endingOdo!!,
                            semEntity.entity.semDate
                        ) else RepoSuccess()
                    } else {
                        if (semEntity.entity.endingOdo!= BigDecimal("0.00")) validateOdoUseCase.invoke(
                            semEntity.entity.vehId,
                            semEntity.entity.endingOdo!!,
                            semEntity.entity.semDate,
                            semEntity.entity.semId,
                            "STARTING_ENDING_MILEAGE"
                        ) else RepoSuccess()
                    }
                    // Compared against the messages of both results to tell a lost connection
                    // apart from a rejected reading.
                    val noInternetMessage = NoInternetException().message
                    // Upload continues only if both results are RepoSuccess without the
                    // no-internet message. A no-internet error returns RETRY and leaves the row
                    // untouched. Any other outcome stores OdoValidationFailed and returns
                    // INVALIDATE.
                    if (startingMeterResponse.isSuccess() && endingMeterResponse.isSuccess() && (startingMeterResponse as RepoSuccess).message != noInternetMessage && (endingMeterResponse as RepoSuccess).message != noInternetMessage) {
                        // Both readings validated; continue with the upload
                    }else if (startingMeterResponse.isError() && (startingMeterResponse as RepoError).error  == noInternetMessage) {
                            return RecordSyncError(SyncAction.RETRY)
                    }else if (endingMeterResponse.isError() && (endingMeterResponse as RepoError).error  == noInternetMessage) {
                            return RecordSyncError(SyncAction.RETRY)
                    }else {
                        // The failed status is saved on a copy of the entity, so later sync
                        // attempts no longer see it as unvalidated.
                        semdao.update(semEntity.entity.copy(syncStatus = SyncStatus.OdoValidationFailed))
                        return RecordSyncError(SyncAction.INVALIDATE)
                    }
                }
                val request = semEntity.toSEMRequest(operation)
                request.email = firebaseAuth.currentUser?.email!!
                request
            }

        // Mutable holder passed to the response handlers. If none of them replaces the default
        // RecordSyncError(), that default is returned.
        val outcome = kotlin.jvm.internal.Ref.ObjectRef<SyncResult>()
        outcome.element = RecordSyncError()

        // ADD and EDIT upload the full request. DELETE sends only the entity type, user email and
        // mileageId.
        val result = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendSEMToServer(token, semRequest)
        } else {
            this.syncServiceV2.deleteRecordFromServer(
                token,
                DeleteRequest(
                    "STARTING_ENDING_MILEAGE",
                    firebaseAuth.currentUser?.email,
                    semRequest.mileageId
                )
            )
        }

        // Exactly one of the three handlers runs, depending on how result ended. Each gets
        // semEntity, outcome and result so it can set the returned SyncResult.
        result
            .onSuccess {
                applySyncResponse(it, semEntity, outcome, result)
            }
            .onError { code, message ->
                handleSendError(code, message.toString(), semEntity, outcome, result)
            }
            .onException {
                handleSendRecordError(it, result, outcome, semEntity)
            }

        // Returns whatever the handler left in outcome.
        return outcome.element
    }


    /**
     * Returns SEMIdeal whenever a requirement is missing: a user with roleId 3, mileage not
     * switched off for the organisation, both reminder times and an active vehicle.
     */
    override suspend fun showDailyMileage(): SEMPrompt {
        val user = getUserUseCase.invoke()

        // No user, or any roleId other than 3, means no prompt.
        if (user==null || user.roleId!=3) {
            return SEMIdeal
        }
        val org = getOrganisationUseCase.invoke()
        // Only an explicit 0 turns mileage off; a null setting is treated as required. A null
        // organisation throws.
        if (org!!.startingEndingMileageRequired!=null && org.startingEndingMileageRequired==0) {
            return SEMIdeal
        }
        val now = Calendar.getInstance()
        // Only the hour of each reminder time is used, e.g. "08:30" gives 8. A missing time gives
        // -1 and returns SEMIdeal. A non-numeric hour throws NumberFormatException.
        val startingHour = org.startingMileageReminderTime?.split(":")?.get(0)?.toInt() ?: -1
        val endingHour = org.endingMileageReminderTime?.split(":")?.get(0)?.toInt() ?: -1
        if (startingHour == -1 || endingHour == -1) {
            return SEMIdeal
        }
        // Prompts are shown only when a vehicle is active.
        val activeVehicle = getCurrentActiveVehicleUseCase.invoke() ?: return SEMIdeal



        // Both records are read before deciding, and the order of the when branches below sets
        // precedence.
        val recordToday = getTodayRecordForPrompt()
        val prevDayRecord = getPreviousDayRecord()
        // Example with startingHour 8 and endingHour 17. An unfinished previous record and no
        // record today gives SEMOldEdit at any hour. With no records at all, 10:00 gives SEMAdd.
        // With an incomplete record today, 10:00 gives SEMIdeal and 18:00 gives SEMEdit. A
        // complete record today always gives SEMIdeal.
        return when {
            prevDayRecord != null && recordToday == null -> SEMOldEdit(prevDayRecord.semId)
            recordToday != null && recordToday.isCompleteRecord -> SEMIdeal
            // Before startingHour nothing is prompted, even if no record exists yet.
            now.get(Calendar.HOUR_OF_DAY) >= startingHour && recordToday == null -> SEMAdd
            now.get(Calendar.HOUR_OF_DAY) >= endingHour && recordToday != null && !recordToday.isCompleteRecord -> SEMEdit(recordToday.semId)
            else -> SEMIdeal
        }

    }




    /**
     * Checks run in order and the first failure is returned as a RepoError with a localized
     * message; if all pass, a plain RepoSuccess is returned.
     */
    override fun validateRecord(semItem: SEMItem): RepoEvent {


        // A starting reading of 0.00 counts as empty and is rejected only when the odometer is
        // required.
        if (semItem.startingOdo==BigDecimal("0.00") && semItem.odoRequired) {
            return RepoError(context.getString(R.string.err_starting_odo_must_not_be_empty))
        }

        // An ending reading of 0.00 is treated as not entered yet and skips this check. Starting
        // 1200 with ending 1150 fails, while ending 1200 passes.
        if (semItem.endingOdo!=BigDecimal("0.00") && semItem.endingOdo < semItem.startingOdo) {
            return RepoError(context.getString(R.string.error_sem_ending_odo_less_than_starting_odo))
        }




        // The driver check runs last, so an odometer error is reported before a missing driver.
        if (semItem.enteredBy.isNullOrEmpty()) {
            return RepoError(context.getString(R.string.err_driver_not_selected))
        }

        return RepoSuccess()

    }
}
