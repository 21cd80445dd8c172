package ixdavel.andriod.lanteza.core.data.trip

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import com.google.firebase.auth.FirebaseAuth
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.getKey
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.trip.model.toTripEntity
import ixdavel.andriod.lanteza.core.data.trip.request.toTripRequest
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseRecordUseCase
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetFillupRecordUseCase
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.ShowDueInspectionsUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.trip.TripRepository
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetIncomeRecordUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Stores trips in the TRIPS table and queues each change under "TRIPS" for the sync worker, which
 * sends it back through sendRecordToServer. Dates arrive in milliseconds and are stored in
 * seconds. The fields that the page, record and sync pieces beside this class read are internal.
 */
class TripRepositoryImpl(
    internal val context: Context,
    internal val errorLoggerHelper: ErrorLoggerHelper,
    private val firebaseAuth: FirebaseAuth,
    private val syncServiceV2: SyncServiceV2,
    internal val fileQueueRepository: FileQueueRepository,
    private val dataStore: DataStore<Preferences>,
    internal val tripDAO: TripDAO,
    internal val getFillupRecordUseCase: GetFillupRecordUseCase,
    internal val getExpenseRecordUseCase: GetExpenseRecordUseCase,
    internal val getIncomeRecordUseCase: GetIncomeRecordUseCase,
    internal val getVehiclesInGroupAndSubGroupsUseCase: GetVehiclesInGroupAndSubGroupsUseCase,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val getRootImageURLUseCase: GetRootImageURLUseCase,
    private val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val validateOdoUseCase: ValidateOdoUseCase,
    internal val showDueReminderUseCase: ShowDueReminderUseCase,
    internal val showDueInspectionsUseCase: ShowDueInspectionsUseCase,
) : TripRepository {

    /**
     * A trip that is still ongoing starts the GPS sums of the trip tracker from zero; a trip saved
     * with its arrival is stored as it is.
     */
    override fun addRecord(tripItem: TripItem): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)

        val tripDBAction = if (tripItem.onGoingTrip) TripDBAction.START_TRIP else TripDBAction.SAVE_TRIP
        val recordValidation = validateRecord(tripItem, tripDBAction)
        if (recordValidation.isError()) {
            send(recordValidation)
            delay(100)
            close()
            return@channelFlow
        }

        val copy = tripItem.copy()
        val organisation = getOrganisationUseCase()!!
        val userItem = getUserUseCase()
        copy.orgId = organisation.orgId
        copy.userId = userItem.userId
        // An id that is already set is kept; a new one is derived from the vehicle id.
        if (copy.tripId.isEmpty()) {
            copy.tripId = generatePrimaryKeyUseCase.fromVehicleId(copy.vehId)
        }
        val tripEntity = copy.toStoredEntity(organisation)
        tripEntity.mAction = 1

        val validationResult = validateTripOdo(tripEntity, false)
        if (!saveAfterOdoCheck(tripEntity, validationResult)) {
            send(validationResult)
            delay(100)
            close()
            return@channelFlow
        }

        Log.d("TripRepository", tripEntity.toString())
        tripDAO.insert(tripEntity)
        enqueueToSyncQueueUseCase("TRIPS", SyncOperation.ADD, tripEntity.tripId)
        if (tripEntity.onGoingTrip) {
            dataStore.edit { addRecordInitialValues(it) }
        }
        send(
            RepoSuccessWithData(
                message = context.getString(R.string.add_success),
                data = getRecord(tripEntity.tripId)
            )
        )
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    override suspend fun getRecord(tripId: String): TripItem? = coroutineScope {
        withContext(Dispatchers.IO) {
            GetRecordBlock(this@TripRepositoryImpl, tripId)()
        }
    }

    override suspend fun getRecentForDashboard(vehId: String): Flow<List<TripListItem>> {
        // An empty vehicle id selects the recent trips of every vehicle.
        return if (vehId.isNotEmpty()) {
            RecentDashboardMap1(tripDAO.getRecent(vehId))
        } else {
            RecentDashboardMap2(tripDAO.getRecent())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getOnGoingTrip(): Flow<TripListItem?> =
        OnGoingTripFlow(tripDAO.observeOngoingTrip()) as Flow<TripListItem?>

    override fun editRecord(tripItem: TripItem): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)

        val recordValidation = validateRecord(tripItem, TripDBAction.SAVE_TRIP)
        if (recordValidation.isError()) {
            send(recordValidation)
            delay(100)
            close()
            return@channelFlow
        }

        // The stored ids, org and user are kept; only the values of the item are written.
        val copy = tripItem.copy()
        val organisation = getOrganisationUseCase()!!
        val tripEntity = copy.toStoredEntity(organisation)
        tripEntity.mAction = 2

        val validationResult = validateTripOdo(tripEntity, true)
        if (!saveAfterOdoCheck(tripEntity, validationResult)) {
            send(validationResult)
            delay(100)
            close()
            return@channelFlow
        }

        Log.d("TripRepository", tripEntity.toString())
        tripDAO.update(tripEntity)
        enqueueToSyncQueueUseCase("TRIPS", SyncOperation.EDIT, tripEntity.tripId)
        send(
            RepoSuccessWithData(
                message = context.getString(R.string.edit_success),
                data = getRecord(tripEntity.tripId)
            )
        )
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    @Suppress("UNCHECKED_CAST")
    override suspend fun getBaseUrl(): Flow<String> =
        BaseUrlFlow(getRootImageURLUseCase(), this) as Flow<String>

    override suspend fun getPage(limit: Int, offset: Int): List<TripListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            getPage2(limit, offset)
        }
    }

    override suspend fun getPage(
        limit: Int,
        offset: Int,
        vehicleListItem: VehicleListItem
    ): List<TripListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            getPage4(limit, offset, vehicleListItem)
        }
    }

    override suspend fun getPage(
        limit: Int,
        offset: Int,
        statusList: List<Int>
    ): List<TripListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            GetPageBlock(this@TripRepositoryImpl, limit, offset, statusList)()
        }
    }

    override suspend fun getPage(
        limit: Int,
        offset: Int,
        vehicleListItem: VehicleListItem,
        statusList: List<Int>
    ): List<TripListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            getPage10(limit, offset, vehicleListItem, statusList)
        }
    }

    override suspend fun getPage(
        limit: Int,
        offset: Int,
        groupListItem: GroupListItem
    ): List<TripListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            getPage6(groupListItem, limit, offset)
        }
    }

    override suspend fun getPage(
        limit: Int,
        offset: Int,
        groupListItem: GroupListItem,
        statusList: List<Int>
    ): List<TripListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            getPage12(groupListItem, limit, offset, statusList)
        }
    }

    /**
     * The row is kept with mAction 3 until the queued DELETE has reached the server.
     */
    override fun deleteRecord(tripItem: TripItem): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        val tripEntity = tripDAO.getRecord(tripItem.tripId).entity.copy(mAction = 3)
        Log.d("TripRepository", tripEntity.toString())
        tripDAO.update(tripEntity)
        enqueueToSyncQueueUseCase("TRIPS", SyncOperation.DELETE, tripEntity.tripId)
        send(RepoSuccess(context.getString(R.string.delete_success)))
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * Ends an ongoing trip. Without an arrival time the current time is used. When the trip was
     * tracked via GPS, the distance and average speed come from the tracker's sums, and a missing
     * arrival odometer becomes the departure odometer plus that distance.
     */
    override fun endTrip(tripItem: TripItem): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)

        val copy = tripItem.copy()
        if (copy.arrDate == null) {
            copy.arrDate = System.currentTimeMillis()
        }
        if (dataStore.data.getKey(booleanPreferencesKey("TRIP_TRACK_VIA_GPS"), false)) {
            applyTrackedValues(copy)
        }

        val recordValidation = validateRecord(copy, TripDBAction.END_TRIP)
        if (recordValidation.isError()) {
            send(recordValidation)
            delay(100)
            close()
            return@channelFlow
        }

        copy.onGoingTrip = false
        val organisation = getOrganisationUseCase()!!
        val tripEntity = copy.toStoredEntity(organisation)
        tripEntity.mAction = 2

        val validationResult = validateTripOdo(tripEntity, true)
        if (!saveAfterOdoCheck(tripEntity, validationResult)) {
            send(validationResult)
            delay(100)
            close()
            return@channelFlow
        }

        Log.d("TripRepository", tripEntity.toString())
        tripDAO.update(tripEntity)
        enqueueToSyncQueueUseCase("TRIPS", SyncOperation.EDIT, tripEntity.tripId)
        send(
            RepoSuccessWithData(
                message = context.getString(R.string.edit_success),
                data = getRecord(tripEntity.tripId)
            )
        )
        delay(100)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * The checks run in order and the first failure is returned. A scheduled trip (status 1) has
     * no departure odometer yet.
     */
    override fun validateRecord(tripItem: TripItem, tripDBAction: TripDBAction): RepoEvent {
        val arrOdo = tripItem.arrOdo
        val hasArrOdo = arrOdo != null && arrOdo.compareTo(BigDecimal.ZERO) != 0
        return if (tripItem.vehId.isEmpty()) {
            RepoError(context.getString(R.string.vehicle_missing))
        } else if (tripItem.tripStatus != 1 && tripItem.depOdo.compareTo(BigDecimal.ZERO) == 0) {
            RepoError(context.getString(R.string.err_starting_odo_must_not_be_empty))
        } else if (tripDBAction == TripDBAction.START_TRIP && tripDAO.getOngoingTrip() != null) {
            RepoError(context.getString(R.string.wait_till_trip_ends))
        } else if (tripDBAction == TripDBAction.END_TRIP && (!hasArrOdo || tripItem.arrDate == null)) {
            RepoError(context.getString(R.string.odometer_required))
        } else if (hasArrOdo && arrOdo!! <= tripItem.depOdo) {
            RepoError(context.getString(R.string.error_sem_ending_odo_less_than_starting_odo))
        } else {
            RepoSuccess()
        }
    }

    override suspend fun isTripFillUp(fillUpId: String): Boolean = withContext(Dispatchers.IO) {
        tripDAO.checkForFillUp(fillUpId) != null
    }

    override suspend fun isTripExpense(expenseId: String): Boolean = withContext(Dispatchers.IO) {
        tripDAO.checkForExpense(expenseId) != null
    }

    override suspend fun sendRecordToServer(
        token: String,
        tripId: String,
        operation: SyncOperation
    ): SyncResult {
        val tripRecord = tripDAO.getRecord(tripId)

        // A trip saved offline (OdoNotValidated) has its odometers checked before it is sent. The
        // no-internet error asks for a retry; any other failure marks the row and drops the entry.
        if (tripRecord.entity.syncStatus != SyncStatus.OdoValidatedNotSynced &&
            (operation == SyncOperation.ADD || operation == SyncOperation.EDIT)
        ) {
            val validationResult = validateTripOdo(tripRecord.entity, operation == SyncOperation.EDIT)
            when {
                validationResult.isSuccess() &&
                        (validationResult as RepoSuccess).message != NoInternetException().message -> Unit

                validationResult.isError() &&
                        (validationResult as RepoError).error == NoInternetException().message -> {
                    return RecordSyncError(SyncAction.RETRY)
                }

                else -> {
                    tripDAO.update(tripRecord.entity.copy(syncStatus = SyncStatus.OdoValidationFailed))
                    return RecordSyncError(SyncAction.INVALIDATE)
                }
            }
        }

        val tripRequest = tripRecord.toTripRequest(operation)
        tripRequest.email = firebaseAuth.currentUser?.email!!

        val syncResult = Ref.ObjectRef<SyncResult>()
        syncResult.element = RecordSyncError()

        val apiRes = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendTripToServer(token, tripRequest)
        } else {
            syncServiceV2.deleteRecordFromServer(
                token,
                DeleteRequest("TRIPS", firebaseAuth.currentUser?.email, tripRequest.insertTripId)
            )
        }

        apiRes
            .onSuccess {
                handleSyncResponse(it, apiRes, tripRecord, operation, syncResult)
            }
            .onError { code, message ->
                handleSyncErrorCode(code, message.toString(), tripRecord, apiRes, syncResult)
            }
            .onException {
                handleSyncException(it, tripRecord, apiRes, syncResult)
            }

        return syncResult.element
    }

    /**
     * Looks for a scheduled trip of the vehicle departing within SCHEDULED_TRIP_WINDOW seconds of
     * currentTime (seconds). With none, an empty TripItem (tripId "") is returned.
     */
    override suspend fun checkForScheduledTripsInTimeRange(vehId: String, currentTime: Long): TripItem =
        withContext(Dispatchers.IO) {
            val tripId: String? = tripDAO.getScheduledTripsForVehicleInTimeRange(
                vehId,
                currentTime - SCHEDULED_TRIP_WINDOW,
                currentTime + SCHEDULED_TRIP_WINDOW
            )
            if (tripId.isNullOrEmpty()) TripItem() else getRecord(tripId) ?: TripItem()
        }

    /**
     * Converts the item into the stored row: dates from milliseconds to seconds, the trip time as
     * arrival less departure, and the schedule fields that toTripEntity leaves out.
     */
    private fun TripItem.toStoredEntity(organisation: OrganisationEntity): TripEntity {
        val item = this
        item.depDate = item.depDate / 1000
        item.arrDate = item.arrDate?.let { it / 1000 }
        item.tripTime = item.arrDate?.let { it - item.depDate } ?: item.tripTime
        return item.toTripEntity(organisation).apply {
            schedTrip = item.schedTrip
            schedDepDate = item.schedDepDate / 1000
            schedDepLoc = item.schedDepLoc
            schedArrLoc = item.schedArrLoc
            schedComments = item.schedComments
            schedNoti1 = item.schedNoti1
            schedNoti2 = item.schedNoti2
        }
    }

    /**
     * Checks the departure odometer and, when the trip has one, the arrival odometer; the first
     * result that is not a success is returned. A scheduled trip (status 1) has nothing to check.
     * excludeOwnRecord passes the trip's own id so its stored readings are not compared with
     * themselves.
     */
    private suspend fun validateTripOdo(entity: TripEntity, excludeOwnRecord: Boolean): RepoEvent {
        if (entity.tripStatus == 1 && entity.depOdo.compareTo(BigDecimal.ZERO) == 0) return RepoSuccess()
        val depResult = if (excludeOwnRecord) {
            validateOdoUseCase(entity.vehId, entity.depOdo, entity.depDate, entity.tripId, "TRIPS")
        } else {
            validateOdoUseCase(entity.vehId, entity.depOdo, entity.depDate)
        }
        val arrOdo = entity.arrOdo
        val arrDate = entity.arrDate
        if (!depResult.isSuccess() || arrOdo == null || arrOdo.compareTo(BigDecimal.ZERO) == 0 || arrDate == null) {
            return depResult
        }
        return if (excludeOwnRecord) {
            validateOdoUseCase(entity.vehId, arrOdo, arrDate, entity.tripId, "TRIPS")
        } else {
            validateOdoUseCase(entity.vehId, arrOdo, arrDate)
        }
    }

    /**
     * Sets the sync status from the odometer check and tells whether the row may be written: a
     * passed check (reminders and inspections due at the arrival odometer are shown) or a check
     * that failed only for want of internet (the row is checked again before it is sent).
     */
    private suspend fun saveAfterOdoCheck(tripEntity: TripEntity, validationResult: RepoEvent): Boolean {
        if (validationResult.isSuccess()) {
            tripEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
            val arrOdo = tripEntity.arrOdo
            val arrDate = tripEntity.arrDate
            if (arrOdo != null && arrOdo.compareTo(BigDecimal.ZERO) != 0 && arrDate != null) {
                showDueReminderUseCase(arrOdo, arrDate, tripEntity.vehId)
                showDueInspectionsUseCase(arrOdo, arrDate, tripEntity.vehId)
            }
            return true
        }
        if (validationResult.isError() && (validationResult as RepoError).error == NoInternetException().message) {
            tripEntity.syncStatus = SyncStatus.OdoNotValidated
            return true
        }
        return false
    }

    /**
     * The tracker stores metres and a running sum of speeds in m/s with their count. Distance
     * becomes kilometres (÷1000) or, for any other meter, miles (÷1609.34); the average speed
     * km/h (×3.6) or mph (×2.23694).
     */
    private suspend fun applyTrackedValues(tripItem: TripItem) {
        val kilometres = tripItem.primaryMeter == "Kilometers" || tripItem.primaryMeter == "km"
        val metres = dataStore.data.getKey(floatPreferencesKey("TRIP_DISTANCE"), 0f)
        val speedSum = dataStore.data.getKey(doublePreferencesKey("TRIP_SPEED"), 0.0)
        val speedReadings = dataStore.data.getKey(intPreferencesKey("TRIP_SPEED_READINGS"), 0)
        val distance = if (metres > 0) metres / (if (kilometres) 1000.0 else 1609.34) else 0.0
        val speed = if (speedReadings > 0) speedSum / speedReadings * (if (kilometres) 3.6 else 2.23694) else 0.0
        val tripDistance = BigDecimal(distance).setScale(2, RoundingMode.HALF_UP)
        tripItem.tripDistance = tripDistance
        tripItem.avgSpeed = BigDecimal(speed).setScale(2, RoundingMode.HALF_UP)
        val arrOdo = tripItem.arrOdo
        if (arrOdo == null || arrOdo.compareTo(BigDecimal.ZERO) == 0) {
            tripItem.arrOdo = tripItem.depOdo.add(tripDistance)
        }
    }

    companion object {
        /** How far, in seconds, a scheduled departure may lie from now: twelve hours either way. */
        const val SCHEDULED_TRIP_WINDOW = 12 * 60 * 60L
    }
}
