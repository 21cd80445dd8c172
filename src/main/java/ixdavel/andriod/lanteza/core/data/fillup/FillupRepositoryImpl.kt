/*
 * Saves, reads and syncs vehicle fill-up records through a local DAO and a sync queue. Most
 * suspend reads switch to the IO dispatcher and call helper query objects that are handed this
 * repository. Add, edit and delete each return a channel flow that emits RepoLoading, then one
 * result event, then closes after a short delay. Each write fills defaults, divides the date by
 * 1000, checks the odometer with validateOdoUseCase, writes through the DAO and enqueues the id
 * under "FILLUPS", and under "TRIPS" when a trip changes. sendRecordToServer later rebuilds a
 * request from the stored row, rechecks the odometer if it was not validated at save time, and
 * maps the server response to a SyncResult.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.google.firebase.auth.FirebaseAuth
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import app.ui.main.getEnglishResources
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.getKey
import ixdavel.andriod.lanteza.core.data.fillup.model.toFillUpEntity
import ixdavel.andriod.lanteza.core.data.fillup.request.FillUpRequest
import ixdavel.andriod.lanteza.core.data.fillup.request.toFillupRequest
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.sync.request.DeleteRequest
import ixdavel.andriod.lanteza.core.data.trip.TripDAO
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.toFillUpListItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.fillup.model.toFillUpItem
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.ShowDueInspectionsUseCase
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
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase

/**
 * The dependencies are internal rather than private, so code in the same module, such as the
 * helper objects that receive this instance, can reach them.
 */
class FillupRepositoryImpl(
    internal val context: Context,
    internal val errorLoggerHelper: ErrorLoggerHelper,
    internal val dataStore: DataStore<Preferences>,
    internal val firebaseAuth: FirebaseAuth,
    internal val fileQueueRepository: FileQueueRepository,
    internal val getVehiclesInGroupAndSubGroupsUseCase: GetVehiclesInGroupAndSubGroupsUseCase,
    internal val syncServiceV2: SyncServiceV2,
    internal val generatePrimaryKeyUseCase: GeneratePrimaryKeyUseCase,
    internal val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    internal val getOrganisationUseCase: GetOrganisationUseCase,
    internal val getRootImageURLUseCase: GetRootImageURLUseCase,
    internal val getUserUseCase: GetUserUseCase,
    internal val fillUpDAO: FillUpDAO,
    internal val tripDAO: TripDAO,
    internal val validateOdoUseCase: ValidateOdoUseCase,
    internal val showDueReminderUseCase: ShowDueReminderUseCase,
    internal val showDueInspectionsUseCase: ShowDueInspectionsUseCase,
    internal val getVehicleUseCase: GetVehicleUseCase
) : FillupRepository {
    /**
     * Returns the DAO result directly, with no dispatcher switch, so threading is whatever that
     * DAO call provides.
     */
    override fun getAll() = fillUpDAO.getAll()

    /**
     * Offset paging over all fill-ups. The query object gets this repository, the limit and the
     * offset, and is then invoked with the IO coroutine scope as its argument.
     */
    override suspend fun getPage(limit: Int, offset: Int): List<FillUpListItem> =
        coroutineScope {
            withContext(Dispatchers.IO) {
                FillupRepositoryImplPageQuery(this@FillupRepositoryImpl, limit, offset)(this)
            }
        }

    /**
     * Same paging, limited to the given vehicle.
     */
    override suspend fun getPage(
        limit: Int,
        offset: Int,
        vehicleListItem: VehicleListItem
    ): List<FillUpListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            // The vehicle item is passed after limit and offset here, while the group variant
            // below passes the group first.
            FillupRepositoryImplVehiclePageQuery(this@FillupRepositoryImpl, limit, offset, vehicleListItem)(this)
        }
    }

    /**
     * Same paging, limited to the given group. Its vehicles presumably come from
     * getVehiclesInGroupAndSubGroupsUseCase inside the query object.
     */
    override suspend fun getPage(
        limit: Int,
        offset: Int,
        groupListItem: GroupListItem
    ): List<FillUpListItem> = coroutineScope {
        withContext(Dispatchers.IO) {
            FillupRepositoryImplGroupPageQuery(this@FillupRepositoryImpl, groupListItem, limit, offset)(this)
        }
    }

    /**
     * Loads one record as a domain item on IO. deleteRecord uses it to rebuild the entity from
     * stored state instead of trusting the caller's copy.
     */
    override suspend fun getRecord(fillupId: String): FillUpItem =
        coroutineScope {
            withContext(Dispatchers.IO) {
                getRecordLambda(fillupId)
            }
        }

    /**
     * Nullable result: a vehicle with no earlier fill-up gives null, not an exception.
     */
    override suspend fun getPreviousFillUp(vehicleId: String): FillUpItem? =
        coroutineScope {
            withContext(Dispatchers.IO) {
                FillupRepositoryImplPreviousFillUpQuery(this@FillupRepositoryImpl, vehicleId)(this)
            }
        }

    /**
     * Edit, delete and addRecordForTrip use this to return the freshly stored row with their
     * success event, so those events fail if the row cannot be read back.
     */
    override suspend fun getRawRecord(fillupId: String): FillupEntityVehicleOrganisationRef =
        coroutineScope {
            withContext(Dispatchers.IO) {
                // A missing record throws here rather than passing null on.
                FillupRepositoryImplRawRecordQuery(this@FillupRepositoryImpl, fillupId)(this)!!
            }
        }

    /**
     * sendRecordToServer uses this to get the entity it turns into a request.
     */
    override suspend fun getRecordForServer(fillUpId: String): FillupEntityVehicleOrganisationRef =
        coroutineScope {
            withContext(Dispatchers.IO) {
                getRecordForServerLambda(fillUpId)
            }
        }

    /**
     * Wraps the root image URL use case result and this repository in a flow.
     */
    override suspend fun getBaseUrl(): Flow<String> = FillupRepositoryImplBaseUrlFlow(getRootImageURLUseCase(), this)

    /**
     * An empty vehicle id selects the no-argument getRecent query. Any other id selects the
     * per-vehicle query. Each DAO flow is wrapped to map rows into list items.
     */
    override suspend fun getRecentForDashboard(vehId: String): Flow<List<FillUpListItem>> {
        return if (vehId.isNotEmpty()) {
            FillupRepositoryImplRecentDashboardFlow(fillUpDAO.getRecent(vehId), this)
        } else {
            FillupRepositoryImplRecentDashboardSecondFlow(fillUpDAO.getRecent(), this)
        }
    }

    /**
     * Emission order is RepoLoading, then either a validation error or the save outcome, then the
     * channel closes. The collector sees at most two events.
     */
    override fun addRecord(fillUpItem: FillUpItem): Flow<RepoEvent> {
        return channelFlow {
            send(RepoLoading)

            // Resolved once here, so the default fuel and transaction types come from the string
            // arrays of these resources.
            val resources = context.getEnglishResources()

            /* Validate Record */
            val recordValidation = validateRecord(fillUpItem)
            // Field validation runs on the caller's item before any defaults are applied or the
            // odometer is recomputed. On failure nothing is written, and the early return skips
            // the rest of the block.
            if (recordValidation.isError()) {
                send(recordValidation)
                delay(100)
                close()
                return@channelFlow
            }

            /* Add create by (Organisation) and User Ids */
            val fillUpItem = fillUpItem.copy()
            // The organisation and user must exist. The !! makes a missing one throw inside the
            // flow instead of saving a record without owner ids.
            val organisationItem = getOrganisationUseCase()!!
            val userItem = getUserUseCase()!!
            if (fillUpItem.fuelType.isNullOrEmpty()) {
                // A null or empty fuel type takes the first entry of the fuel_type array.
                // Transaction type below follows the same rule with its own array.
                fillUpItem.fuelType = resources.getStringArray(R.array.fuel_type)[0]
            }
            if (fillUpItem.transactionType.isNullOrEmpty()) {
                fillUpItem.transactionType =
                    resources.getStringArray(R.array.fillup_transaction_types)[0]
            }
            fillUpItem.orgId = organisationItem.orgId
            fillUpItem.userId = userItem.userId
            // The date is divided by 1000 before anything else reads it, so the previous-record
            // lookup, the entity and the odometer check all see the scaled value. For example,
            // 90500 becomes 90 when the type is integral.
            fillUpItem.fillupDate = fillUpItem.fillupDate / 1000

            /* Generate a new Fillup Id */
            if (fillUpItem.fillupId.isEmpty()) {
                // A new id, derived from the vehicle id, is made only when none was given, so a
                // caller-supplied id is kept.
                fillUpItem.fillupId = generatePrimaryKeyUseCase.fromVehicleId(fillUpItem.vehId)
            }

            /* Get odo input state */
            val odoInputAuto =
                dataStore.data.getKey(booleanPreferencesKey("FILLUP_ODO_INPUT"), true)

            /* Calculate ODO if not directly entered from Odo field */
            if (!odoInputAuto) {
                // With the FILLUP_ODO_INPUT preference off (it defaults to true), the odometer is
                // rebuilt from distance. For example, a previous fill-up at 12000 plus a distance
                // of 350 gives 12350. With no earlier fill-up, the odometer equals the distance.
                val record = fillUpDAO.getPreviousFillUpRecordByDate(
                    fillUpItem.vehId,
                    fillUpItem.fillupDate
                )?.toFillUpItem()
                if (record != null) {
                    fillUpItem.odo = record.odo.add(fillUpItem.distance)
                } else {
                    fillUpItem.odo = fillUpItem.distance
                }
            }

            val vehicle = getVehicleUseCase(fillUpItem.vehId)
            // The entity is built only after every item field is final, because later changes go
            // to the entity and not the item.
            val fillUpEntity = fillUpItem.toFillUpEntity(organisationItem, vehicle)

            // Within this class, 1 goes with ADD, 2 with EDIT and 3 with DELETE.
            fillUpEntity.mAction = 1

            /* Validate ODO with reducing distance */
            val validationResult = validateOdoUseCase(
                fillUpEntity.vehId,
                fillUpEntity.odo,
                fillUpEntity.fillupDate
            )

            // A passing odometer check marks the row validated but not yet synced, and triggers
            // the due-reminder and due-inspection use cases for the new reading and date.
            if (validationResult.isSuccess()) {
                fillUpEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
                /* Show due reminders if any */
                showDueReminderUseCase(fillUpEntity.odo, fillUpEntity.fillupDate, fillUpEntity.vehId)
                showDueInspectionsUseCase(
                    fillUpEntity.odo,
                    fillUpEntity.fillupDate,
                    fillUpEntity.vehId
                )
            } else {
                // The no-internet case is detected by comparing the error text with a fresh
                // NoInternetException's message. It marks the row OdoNotValidated so that
                // sendRecordToServer validates it again later. Other errors leave the status set
                // by toFillUpEntity.
                if (validationResult.isError()) {
                    if ((validationResult as RepoError).error == NoInternetException().message) {
                        fillUpEntity.syncStatus = SyncStatus.OdoNotValidated
                    }
                }
            }

            Log.d("FillupRepository", fillUpEntity.toString())

            // The record is saved on success or on the no-internet error. Any other result is
            // forwarded to the collector and nothing is written or queued.
            if (!validationResult.isSuccess() && !(validationResult.isError()
                        && (validationResult as RepoError).error == NoInternetException().message)
            ) {
                send(validationResult)
            } else {
                // The insert comes before the enqueue, so the queued id already has a row when the
                // sync worker reads it.
                fillUpDAO.insert(fillUpEntity)
                enqueueToSyncQueueUseCase("FILLUPS", SyncOperation.ADD, fillUpEntity.fillupId)
                send(RepoSuccess(context.getString(R.string.add_success)))
            }

            /* Close the flow after a short delay */
            delay(100)
            // Closing the channel ends the flow for the collector, after the 100 ms wait above.
            close()
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Differs from addRecord in four ways. It keeps the existing id, sets no organisation or user
     * id on the item, never rebuilds the odometer from distance, and passes the record id and
     * "FILLUPS" to the odometer check.
     */
    override fun editRecord(fillUpItem: FillUpItem): Flow<RepoEvent> {
        return channelFlow {
            send(RepoLoading)

            val resources = context.getEnglishResources()

            val recordValidation = validateRecord(fillUpItem)
            if (recordValidation.isError()) {
                send(recordValidation)
                delay(100)
                close()
                return@channelFlow
            }
            val fillUpItem = fillUpItem.copy()
            if (fillUpItem.fuelType.isNullOrEmpty()) {
                fillUpItem.fuelType = resources.getStringArray(R.array.fuel_type)[0]
            }
            if (fillUpItem.transactionType.isNullOrEmpty()) {
                fillUpItem.transactionType =
                    resources.getStringArray(R.array.fillup_transaction_types)[0]
            }
            val organisationItem = getOrganisationUseCase()!!
            // Divided by 1000 just as in addRecord, so callers must pass the date in the same unit
            // for both paths.
            fillUpItem.fillupDate = fillUpItem.fillupDate / 1000

            val vehicle = getVehicleUseCase(fillUpItem.vehId)
            val fillUpEntity = fillUpItem.toFillUpEntity(organisationItem, vehicle)
            // Marks the entity with the value this class pairs with EDIT.
            fillUpEntity.mAction = 2

            /* Validate ODO with reducing distance */
            val validationResult = validateOdoUseCase(
                fillUpEntity.vehId,
                fillUpEntity.odo,
                fillUpEntity.fillupDate,
                fillUpEntity.fillupId,
                "FILLUPS"
            )

            // Same status and reminder rules as addRecord, using the five-argument form of the
            // odometer check.
            if (validationResult.isSuccess()) {
                fillUpEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
                /* Show due reminders if any */
                showDueReminderUseCase(fillUpEntity.odo, fillUpEntity.fillupDate, fillUpEntity.vehId)
                showDueInspectionsUseCase(
                    fillUpEntity.odo,
                    fillUpEntity.fillupDate,
                    fillUpEntity.vehId
                )
            } else {
                if (validationResult.isError()) {
                    if ((validationResult as RepoError).error == NoInternetException().message) {
                        fillUpEntity.syncStatus = SyncStatus.OdoNotValidated
                    }
                }
            }

            Log.d("FillupRepository", fillUpEntity.toString())

            // Same save-or-forward rule as addRecord, except that the row is updated instead of
            // inserted.
            if (!validationResult.isSuccess() && !(validationResult.isError()
                        && (validationResult as RepoError).error == NoInternetException().message)
            ) {
                send(validationResult)
            } else {
                // Update first, then enqueue EDIT. The success event carries the row reread from
                // the DAO, so it reflects what was stored.
                fillUpDAO.update(fillUpEntity)
                enqueueToSyncQueueUseCase("FILLUPS", SyncOperation.EDIT, fillUpEntity.fillupId)
                send(
                    RepoSuccessWithData(
                        context.getString(R.string.edit_success),
                        getRawRecord(fillUpEntity.fillupId)
                    )
                )
            }

            /* Close the flow after a short delay */
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Deletion is soft. The row is updated with the delete action and queued, not removed, so
     * getRawRecord below can still read it. No field or odometer validation runs here.
     */
    override fun deleteRecord(fillUpItem: FillUpItem): Flow<RepoEvent> {
        return channelFlow {
            send(RepoLoading)

            val organisationItem = getOrganisationUseCase()!!
            val vehicle = getVehicleUseCase(fillUpItem.vehId)

            // The entity is rebuilt from the stored record, fetched by the caller's id, rather
            // than from the caller's item fields.
            val item = getRecord(fillUpItem.fillupId)
            val fillUpEntity = item.toFillUpEntity(organisationItem, vehicle)

            // The date is divided by 1000 before the update, as the add and edit paths do for the
            // incoming item.
            fillUpEntity.fillupDate = fillUpEntity.fillupDate / 1000

            fillUpEntity.mAction = 3

            Log.d("FillupRepository", fillUpEntity.toString())

            fillUpDAO.update(fillUpEntity)
            enqueueToSyncQueueUseCase("FILLUPS", SyncOperation.DELETE, fillUpEntity.fillupId)
            // If a trip refers to this fill-up, its id is removed from tripFillUps, the trip is
            // marked with action 2, updated, and queued as a TRIPS EDIT. With no such trip,
            // nothing more happens.
            tripDAO.checkForFillUp(fillUpItem.fillupId)?.entity?.let { tripEntity ->
                tripEntity.mAction = 2
                tripEntity.tripFillUps -= fillUpItem.fillupId
                tripDAO.update(tripEntity)
                enqueueToSyncQueueUseCase(
                    "TRIPS",
                    SyncOperation.EDIT,
                    tripEntity.tripId
                )
            }

            send(
                RepoSuccessWithData(
                    context.getString(R.string.delete_success),
                    getRawRecord(fillUpEntity.fillupId)
                )
            )

            /* Close the flow after a short delay */
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Checks run in a fixed order and the first failure wins. Vehicle is checked, then odometer,
     * then quantity, then filled-by. compareTo is used so that values such as 0.00 also count as
     * zero, which BigDecimal.equals would miss because of scale.
     */
    override fun validateRecord(fillUpItem: FillUpItem): RepoEvent {

        return if (fillUpItem.vehId.isEmpty()) {
            RepoError(context.getString(R.string.vehicle_missing))
        } else if (fillUpItem.odo.compareTo(BigDecimal.ZERO) == 0) {
            RepoError(context.getString(R.string.odo_missing))
        } else if (fillUpItem.qty?.compareTo(BigDecimal.ZERO) == 0) {
            RepoError(context.getString(R.string.qty_missing))
        } else if (fillUpItem.filledBy.isNullOrEmpty()) {
            RepoError(context.getString(R.string.filledBy_missing))
        } else {
            RepoSuccess()
        }
    }

    /**
     * Follows addRecord, but always generates a fresh id, ignoring any id on the item, and also
     * links the new fill-up to the given trip.
     */
    override fun addRecordForTrip(fillUpItem: FillUpItem, tripId: String): Flow<RepoEvent> {
        return channelFlow {
            send(RepoLoading)

            val resources = context.getEnglishResources()

            /* Validate Record */
            val recordValidation = validateRecord(fillUpItem)
            if (recordValidation.isError()) {
                send(recordValidation)
                delay(100)
                close()
                return@channelFlow
            }

            /* Add create by (Organisation) and User Ids */
            val fillUpItem = fillUpItem.copy()
            val organisationItem = getOrganisationUseCase()!!
            val userItem = getUserUseCase()!!
            if (fillUpItem.fuelType.isNullOrEmpty()) {
                fillUpItem.fuelType = resources.getStringArray(R.array.fuel_type)[0]
            }
            if (fillUpItem.transactionType.isNullOrEmpty()) {
                fillUpItem.transactionType =
                    resources.getStringArray(R.array.fillup_transaction_types)[0]
            }
            fillUpItem.orgId = organisationItem.orgId
            fillUpItem.userId = userItem.userId
            fillUpItem.fillupDate = fillUpItem.fillupDate / 1000
            // Generated unconditionally, so a retried call creates a second record with a
            // different id.
            fillUpItem.fillupId = generatePrimaryKeyUseCase.fromVehicleId(fillUpItem.vehId)

            /* Get odo input state */
            val odoInputAuto =
                dataStore.data.getKey(booleanPreferencesKey("FILLUP_ODO_INPUT"), true)

            /* Calculate ODO if not directly entered from Odo field */
            if (!odoInputAuto) {
                val record = fillUpDAO.getPreviousFillUpRecordByDate(
                    fillUpItem.vehId,
                    fillUpItem.fillupDate
                )?.toFillUpItem()
                if (record != null) {
                    fillUpItem.odo = record.odo.add(fillUpItem.distance)
                } else {
                    fillUpItem.odo = fillUpItem.distance
                }
            }

            val vehicle = getVehicleUseCase(fillUpItem.vehId)
            val fillUpEntity = fillUpItem.toFillUpEntity(organisationItem, vehicle)

            fillUpEntity.mAction = 1

            val validationResult = validateOdoUseCase(
                fillUpEntity.vehId,
                fillUpEntity.odo,
                fillUpEntity.fillupDate
            )

            if (validationResult.isSuccess()) {
                fillUpEntity.syncStatus = SyncStatus.OdoValidatedNotSynced
                /* Show due reminders if any */
                showDueReminderUseCase(fillUpEntity.odo, fillUpEntity.fillupDate, fillUpEntity.vehId)
                showDueInspectionsUseCase(
                    fillUpEntity.odo,
                    fillUpEntity.fillupDate,
                    fillUpEntity.vehId
                )
            } else {
                if (validationResult.isError()) {
                    if ((validationResult as RepoError).error == NoInternetException().message) {
                        fillUpEntity.syncStatus = SyncStatus.OdoNotValidated
                    }
                }
            }

            Log.d("FillupRepository", fillUpEntity.toString())

            if (!validationResult.isSuccess() && !(validationResult.isError()
                        && (validationResult as RepoError).error == NoInternetException().message)
            ) {
                send(validationResult)
            } else {
                // After the fill-up insert and enqueue, the trip is loaded, the new id is appended
                // to tripFillUps, and the trip is updated and queued as a TRIPS EDIT.
                // tripDAO.getRecord must find the trip, because its entity is used without a null
                // check.
                fillUpDAO.insert(fillUpEntity)
                enqueueToSyncQueueUseCase("FILLUPS", SyncOperation.ADD, fillUpEntity.fillupId)
                val item = tripDAO.getRecord(tripId)
                item.entity.tripFillUps += fillUpEntity.fillupId
                tripDAO.update(item.entity)
                enqueueToSyncQueueUseCase("TRIPS", SyncOperation.EDIT, tripId)
                send(
                    RepoSuccessWithData(
                        context.getString(R.string.add_success),
                        getRawRecord(fillUpEntity.fillupId)
                    )
                )
            }

            /* Close the flow after a short delay */
            delay(100)
            close()
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Builds the server request from the stored row. It may recheck the odometer first, and
     * returns RETRY or INVALIDATE without any network call when that check does not pass cleanly.
     */
    override suspend fun sendRecordToServer(
        token: String,
        fillUpId: String,
        operation: SyncOperation
    ): SyncResult {

        val item = getRecordForServer(fillUpId)
        val fillUpRequest: FillUpRequest

        // && binds tighter than ||. The request is built directly when the row was already
        // validated, or when the operation is neither ADD nor EDIT, such as DELETE.
        if (item.entity.syncStatus == SyncStatus.OdoValidatedNotSynced ||
            operation != SyncOperation.ADD && operation != SyncOperation.EDIT
        ) {
            fillUpRequest = item.toFillupRequest(operation)
            fillUpRequest.email = firebaseAuth.currentUser?.uid!!
        } else {
            /* Validate ODO with reducing distance */
            val validationResult = when (operation) {
                // ADD uses the three-argument check. Every other operation reaching this branch
                // (EDIT) also passes the id and "FILLUPS".
                SyncOperation.ADD -> validateOdoUseCase(
                    item.entity.vehId,
                    item.entity.odo,
                    item.entity.fillupDate
                )

                else -> validateOdoUseCase(
                    item.entity.vehId,
                    item.entity.odo,
                    item.entity.fillupDate,
                    item.entity.fillupId,
                    "FILLUPS"
                )
            }

            when {
                // Only a success whose message differs from the no-internet text produces a
                // request. A success carrying that text falls through to the else branch.
                validationResult.isSuccess() &&
                        (validationResult as RepoSuccess).message != NoInternetException().message -> {
                    fillUpRequest = item.toFillupRequest(operation)
                    fillUpRequest.email = firebaseAuth.currentUser?.uid!!
                }

                // Still offline, so the row is left as it is and the caller is told to retry.
                validationResult.isError() &&
                        (validationResult as RepoError).error == NoInternetException().message -> {
                    return RecordSyncError(SyncAction.RETRY)
                }

                else -> {
                    // Any other outcome stores OdoValidationFailed on a copy of the entity and
                    // reports INVALIDATE, so this record is not sent.
                    fillUpDAO.update(
                        item.entity.copy(
                            syncStatus = SyncStatus.OdoValidationFailed
                        )
                    )
                    return RecordSyncError(SyncAction.INVALIDATE)
                }
            }
        }

        // Default result if none of the response handlers replaces it.
        var error: SyncResult = RecordSyncError()

        // DELETE sends only the table name, the current user's uid and the record id. Every other
        // operation sends the full request. fillUpRequest is assigned on every path that reaches
        // here.
        val response = if (operation != SyncOperation.DELETE) {
            syncServiceV2.sendFillUpToServer(token, fillUpRequest)
        } else {
            syncServiceV2.deleteRecordFromServer(
                token,
                DeleteRequest("FILLUPS", firebaseAuth.currentUser?.uid, fillUpRequest.fillupId)
            )
        }

        // A mutable holder lets the success, error and exception handlers replace the result. Each
        // handler also receives the response and the stored item, and success also gets the
        // operation.
        val result = Ref.ObjectRef<SyncResult>().apply { element = error }
        response
            .onSuccess {
                sendRecordToServerLambda5(it, item, result, response, operation)
            }
            .onError { code, message ->
                sendRecordToServerLambda6(code, message, response, result, item)
            }
            .onException {
                sendRecordToServerLambda7(it, response, result, item)
            }
        // Reads back whichever result the handlers left, or the default set above.
        error = result.element

        return error
    }
}
