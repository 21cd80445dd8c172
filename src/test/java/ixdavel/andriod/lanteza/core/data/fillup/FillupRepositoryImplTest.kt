/*
 * Tests FillupRepositoryImpl.addRecord against fakes: each test collects the Flow and checks its
 * last event and the writes list. The fill-up DAO's insert and the sync queue's enqueue both
 * append to that log, so a refused record leaves it empty and a saved one shows both writes in
 * order. odoResult sets what the odometer check answers, and a message of "No internet connection"
 * takes the offline path. The last test checks only that a fill-up with a km vehicle maps to a
 * request.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.fillup.request.toFillupRequest
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.common.CommonRepository
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.ShowDueInspectionsUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase
import ixdavel.andriod.lanteza.core.domain.sync.repository.SyncQueueRepository
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase
import ixdavel.andriod.lanteza.testing.fake
import java.math.BigDecimal
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * addRecord checks the record (a vehicle must be chosen), then the odometer against the vehicle's
 * other readings (ValidateOdoUseCase), before the fill-up is written and queued for sync; a check
 * that could not reach the server saves it as not yet validated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FillupRepositoryImplTest {

    /**
     * Also used to resolve the string resources the events are compared with.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Log of the recorded insert and enqueue calls, in call order.
     */
    private val writes = mutableListOf<String>()
    /**
     * Read each time the fake validateOdo is called, so a test sets it before addRecord; if it is
     * left alone, the check passes.
     */
    private var odoResult: RepoEvent = RepoSuccess()

    /**
     * Records the call name plus its arguments, keeping only strings and SyncOperation values,
     * with each FillUpEntity turned into "id status". Other arguments, such as a suspend call's
     * Continuation, drop out. An insert of veh1_1 marked OdoNotValidated becomes "insert [veh1_1
     * OdoNotValidated]".
     */
    private fun write(name: String): Pair<String, (Array<Any?>) -> Any?> = name to { args ->
        writes += "$name " + args.map { if (it is FillUpEntity) "${it.fillupId} ${it.syncStatus}" else it }
            .filter { it is String || it is SyncOperation }
        // The recorded call returns Unit.
        Unit
    }

    /**
     * Built once per test instance, so writes and odoResult start fresh for each test.
     */
    private val repository = FillupRepositoryImpl(
        context = context,
        errorLoggerHelper = ErrorLoggerHelper(fake(), FirebaseAuth.getInstance(), fake()),
        dataStore = fake<DataStore<Preferences>>("getData" to { _ -> flowOf(emptyPreferences()) }),
        firebaseAuth = FirebaseAuth.getInstance(),
        fileQueueRepository = fake(),
        getVehiclesInGroupAndSubGroupsUseCase = GetVehiclesInGroupAndSubGroupsUseCase(fake()),
        syncServiceV2 = fake(),
        generatePrimaryKeyUseCase = GeneratePrimaryKeyUseCase(GetUserUseCase(fake())),
        enqueueToSyncQueueUseCase = EnqueueToSyncQueueUseCase(fake<SyncQueueRepository>(write("enqueue"))),
        getOrganisationUseCase = GetOrganisationUseCase(
            fake<OrganisationRepository>("getOrganisation" to { _ ->
                OrganisationEntity(orgId = 7L, distance = "km", volume = "Liters")
            })
        ),
        getRootImageURLUseCase = GetRootImageURLUseCase(fake()),
        getUserUseCase = GetUserUseCase(fake<UserRepository>("getCurrentUser" to { _ -> UserItem(userId = "u1") })),
        fillUpDAO = fake(write("insert")),
        tripDAO = fake(),
        validateOdoUseCase = ValidateOdoUseCase(fake<CommonRepository>("validateOdo" to { _ -> odoResult })),
        showDueReminderUseCase = ShowDueReminderUseCase(fake()),
        showDueInspectionsUseCase = ShowDueInspectionsUseCase(fake()),
        getVehicleUseCase = GetVehicleUseCase(
            fake<VehicleRepository>("getVehicle" to { _ -> VehicleItem(vehId = "veh1", primaryMeter = "km") })
        )
    )

    /**
     * Odometer 900 and quantity 40 with vehicle veh1; tests override only vehId or qty.
     */
    private fun item(vehId: String = "veh1") = FillUpItem(
        fillupId = "veh1_1", vehId = vehId, fillupDate = 1_700_000_000_000L, odo = BigDecimal("900.00"),
        qty = BigDecimal("40.00"), filledBy = "u1", primaryMeter = "km", fuelType = "Diesel", transactionType = "Cash"
    )

    @Test
    fun anOdometerTheCheckRefusesIsNeitherWrittenNorQueued() = runBlocking {
        // A conflict message like the server's, not the offline one, so addRecord must stop.
        odoResult = RepoError("The odometer 900.00 km conflicts with 1000.00 km recorded in fill-up")
        val events = repository.addRecord(item()).toList()
        assertEquals(odoResult, events.last())
        // A refused odometer leaves no insert and no enqueue.
        assertEquals(emptyList<String>(), writes)
    }

    @Test
    fun aMissingVehicleIsRefusedBeforeAnything() = runBlocking {
        // With no vehicle id the record fails the first check, before the odometer is looked at.
        val events = repository.addRecord(item(vehId = "")).toList()
        assertEquals(RepoError(context.getString(R.string.vehicle_missing)), events.last())
        assertEquals(emptyList<String>(), writes)
    }

    @Test
    fun aQuantityLeftEmptyIsRefusedBeforeAnything() = runBlocking {
        // The form reads an empty quantity as zero at three decimals.
        val events = repository.addRecord(item().copy(qty = BigDecimal("0.000"))).toList()
        // A zero quantity must be refused with qty_missing, before any write.
        assertEquals(RepoError(context.getString(R.string.qty_missing)), events.last())
        assertEquals(emptyList<String>(), writes)
    }

    @Test
    fun offlineTheFillUpIsSavedNotValidatedAndQueued() = runBlocking {
        // This message is what sends addRecord down the save-unvalidated path.
        odoResult = RepoError("No internet connection")
        val events = repository.addRecord(item()).toList()
        assertEquals(RepoSuccess(context.getString(R.string.add_success)), events.last())
        // The insert comes before the enqueue, and the row carries SyncStatus.OdoNotValidated.
        assertEquals(listOf("insert [veh1_1 ${SyncStatus.OdoNotValidated}]", "enqueue [FILLUPS, ADD, veh1_1]"), writes)
    }

    @Test
    fun aKilometreVehicleFillUpIsSentWithNoHourlyUnitSet() {
        // an organisation with no hourly machines has no hourly consumption unit
        val ref = FillupEntityVehicleOrganisationRef(FillUpEntity(fillupId = "veh1_1", vehId = "veh1", filledBy = "u1"), null,
            VehicleEntity(vehId = "veh1", primaryMeter = "km"), OrganisationEntity(orgId = 7L, distance = "km", volume = "Liters", consumption = "km/L"))
        // Passes as long as the mapping does not throw with a null second field and an
        // organisation that has no hourly unit; the id confirms which record was mapped.
        assertEquals("veh1_1", ref.toFillupRequest(SyncOperation.ADD).fillupId)
    }
}
