/*
 * Sends a vehicle from VehicleRepositoryImpl.addRecord to the backend over HTTP and pulls it back,
 * using Retrofit services built from one shared client. The test signs up an owner, adds an
 * organisation and a vehicle, then drains the sync queue by hand, sending and dequeuing each item
 * in turn. It then closes, deletes and reopens the database, and pulls core data with the same
 * token. The vehicle's name, VIN and licence number must come back. Collaborators that this path
 * should never reach are notOnThisPath proxies.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import ixdavel.andriod.lanteza.core.data.operatorVehicle.OperatorVehicleRepositoryImpl
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.DataStoreModule
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.ServiceModule
import ixdavel.andriod.lanteza.core.data.auth.repository.AuthRepositoryImpl
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.database.DatabaseRepository
import ixdavel.andriod.lanteza.core.data.database.SFDatabase
import ixdavel.andriod.lanteza.core.data.group.GroupRepositoryImpl
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.organisation.OrganisationRepositoryImpl
import ixdavel.andriod.lanteza.core.data.sync.FileQueueRepositoryImpl
import ixdavel.andriod.lanteza.core.data.sync.SyncQueueRepositoryImpl
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.ulf.repository.CommonULFRepositoryImpl
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.model.OrganisationItem
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateCurrentActiveVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.SendRecordToServerUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * A vehicle added through VehicleRepositoryImpl goes up through the sync queue as SyncWorker sends
 * it (SendRecordToServerUseCase), to the backend's stand-in, and the core-data pull
 * (CommonULFRepositoryImpl.fetchCoreData) brings it back into an empty database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleSyncRoundTripTest {

    companion object {
        /**
         * Runs once before any instance is created, so the property is already set when the field
         * initialisers below build the Retrofit client.
         */
        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val moshi = NetworkModule.provideMoshi()
    /**
     * One Retrofit instance, from which every ServiceModule service below is obtained.
     */
    private val retrofit = NetworkModule.getInstanceV2(NetworkModule.provideClient(), moshi)
    private val firebaseAuth = FirebaseAuth.getInstance()

    @Test
    fun aVehicleAddedHereIsSentAndPulledBackIntoAnEmptyDatabase() = runBlocking(Dispatchers.IO) {
        // Declared var because the database is closed, deleted and reopened halfway through. The
        // builders below take db as an argument so each one gets the current database.
        var db = DatabaseModule.provideDatabase(context, moshi)
        // Its last collaborator is a notOnThisPath proxy, which the sign-up and token calls here
        // must not reach.
        val auth = AuthRepositoryImpl(
            context, DataStoreModule.getDataStore(context), firebaseAuth, ServiceModule.provideAuthService(retrofit),
            DatabaseRepository(db), db, db.provideOrganisationDAO(), notOnThisPath()
        )
        // Shared by the organisation repository, the vehicle repositories and the token used for
        // sending and pulling, so they all act for the one account signed up next.
        val fetchAuthToken = FetchAuthTokenUseCase(auth)
        auth.firebaseSignUpWithEmailAndPassword("owner@round-trip.test", "secret-123", "Owner")
        val organisation = OrganisationRepositoryImpl(
            context, errorLogger(db), firebaseAuth, db.provideOrganisationDAO(), DatabaseRepository(db), fetchAuthToken,
            EnqueueToSyncQueueUseCase(SyncQueueRepositoryImpl(db.provideSyncDAO())), FileQueueRepositoryImpl(db.provideSyncDAO()),
            ServiceModule.provideCommonServiceV2(retrofit), ServiceModule.provideSyncServiceV2(retrofit)
        )
        // appExpires is in seconds: the current time in milliseconds divided by 1000, plus 14 ×
        // 86400 = 1,209,600 seconds, i.e. 14 days from now.
        assertTrue(organisation.addRecord(OrganisationItem(orgName = "Round Trip Haulage", country = "India", currency = "INR",
            appExpires = System.currentTimeMillis() / 1000 + 14 * 86400)) is RepoSuccess)

        // In this repository, GetOrganisationUseCase and GetRootImageURLUseCase read from the
        // organisation repository set up above.
        val added = vehicleRepository(db, organisation, fetchAuthToken).addRecord(
            VehicleItem(vehId = "veh-rt-1", vehName = "Truck 7", vinNo = "1FTFW1ET5DFC10312", licenseNo = "RT-707",
                make = "Ford", model = "Transit"),
            emptyList()
        ).toList()
        // Only the last event is checked; any earlier events are not.
        assertTrue(added.last() is RepoSuccessWithData<*>)

        // as SyncWorker drains the queue: each head item sent by table, then dequeued
        val token = (fetchAuthToken(true) as TokenSuccess).token
        // The queue that addRecord filled, read straight from the sync DAO.
        val queue = SyncQueueRepositoryImpl(db.provideSyncDAO())
        // A second VehicleRepositoryImpl over the same database. It shares no in-memory state with
        // the first, so sending relies only on what addRecord stored.
        val send = sendRecordToServerUseCase(vehicleRepository(db, organisation, fetchAuthToken))
        // Each pass takes the head item, checks that it belongs to VEHICLE, sends it, then
        // dequeues it. Because dequeuing comes after the send, a failed assertion stops the loop
        // with the item still queued. Without the dequeue, the loop would never end.
        while (!queue.isQueueEmpty()) {
            val item = queue.getFirstItem()!!
            assertEquals("VEHICLE", item.tableName)
            // id1 and the operation are taken straight from the queue item.
            assertEquals(SyncSuccess, send.sendVehicle(token, item.id1, item.operation))
            queue.dequeue(item)
        }
        // Sending moved the stored vehicle's syncStatus to OdoValidated.
        assertEquals(SyncStatus.OdoValidated, db.provideVehicleDAO().getVehForServer("veh-rt-1")!!.entity.syncStatus)

        // an empty database, as after a fresh install, with its sync times seeded
        db.close()
        // The name must match the file that DatabaseModule opens; the assertNull below checks that
        // the reopened database really is empty.
        context.deleteDatabase("SFDatabase")
        db = DatabaseModule.provideDatabase(context, moshi)
        DatabaseRepository(db).initialize()
        assertNull(db.provideVehicleDAO().getVehForServer("veh-rt-1"))

        // Reuses the token fetched before the database was deleted.
        val pulled = commonUlfRepository(db, organisation, fetchAuthToken).fetchCoreData(token)
        assertTrue(pulled is ApiSuccess)
        // The pulled row keeps the id veh-rt-1 along with the name, VIN and licence number that
        // were sent up.
        val vehicle = db.provideVehicleDAO().getVehForServer("veh-rt-1")!!.entity
        assertEquals("Truck 7", vehicle.vehName)
        assertEquals("1FTFW1ET5DFC10312", vehicle.vinNo)
        assertEquals("RT-707", vehicle.licenseNo)
        // This class has no @After, so the test closes the database it reopened itself.
        db.close()
    }

    /**
     * A new ErrorLoggerHelper per call, bound to whichever database is passed, so builders used
     * after the wipe log through the reopened one.
     */
    private fun errorLogger(db: SFDatabase) =
        ErrorLoggerHelper(db.provideUserDAO(), firebaseAuth, ServiceModule.provideErrorLoggerService(retrofit))

    /** Built with the arguments the app's component passes (app/di/AppComponent.java). */
    private fun vehicleRepository(db: SFDatabase, organisation: OrganisationRepositoryImpl, fetchAuthToken: FetchAuthTokenUseCase) =
        VehicleRepositoryImpl(
            context, errorLogger(db), firebaseAuth, db.provideVehicleDAO(), db.provideExpenseDAO(), db.provideFillUpDAO(),
            db.provideInspectionDAO(), db.provideIssueDAO(), db.provideReminderDAO(), db.provideSEMDAO(),
            db.provideServiceDAO(), db.provideTripDAO(), db.provideWorkOrderDAO(), db.providePaymentDAO(),
            db.provideUserDAO(), GetOrganisationUseCase(organisation), GeneratePrimaryKeyUseCase(GetUserUseCase(notOnThisPath())),
            ServiceModule.provideSyncServiceV2(retrofit), ServiceModule.provideCommonServiceV2(retrofit),
            ServiceModule.provideIntegrationService(retrofit), fetchAuthToken, FileQueueRepositoryImpl(db.provideSyncDAO()),
            EnqueueToSyncQueueUseCase(SyncQueueRepositoryImpl(db.provideSyncDAO())),
            GetVehiclesInGroupAndSubGroupsUseCase(GroupRepositoryImpl(db.provideGroupDAO(), db.provideVehicleDAO(), db.provideUserDAO())),
            GetRootImageURLUseCase(organisation), errorLogger(db), moshi,
            OperatorVehicleRepositoryImpl(db.provideOpVehicleDAO(), errorLogger(db), db.provideUserDAO(), ServiceModule.provideSyncServiceV2(retrofit))
        )

    /** Only the vehicle's repository is on this path; the other record types are [notOnThisPath]. */
    private fun sendRecordToServerUseCase(vehicles: VehicleRepositoryImpl) = SendRecordToServerUseCase(
        notOnThisPath(), vehicles, notOnThisPath(), notOnThisPath(), notOnThisPath(), notOnThisPath(), notOnThisPath(),
        notOnThisPath(), notOnThisPath(), notOnThisPath(), notOnThisPath(), notOnThisPath(), notOnThisPath(),
        notOnThisPath(), notOnThisPath(), notOnThisPath(), notOnThisPath(), notOnThisPath(), notOnThisPath(),
        notOnThisPath(), notOnThisPath(), notOnThisPath(), notOnThisPath()
    )

    /**
     * Built over the reopened database. Its UpdateCurrentActiveVehicleUseCase wraps a third
     * VehicleRepositoryImpl over that same database.
     */
    private fun commonUlfRepository(db: SFDatabase, organisation: OrganisationRepositoryImpl, fetchAuthToken: FetchAuthTokenUseCase) =
        CommonULFRepositoryImpl(
            context, ServiceModule.provideCoreDataULFService(retrofit), ServiceModule.provideCommonULFService(retrofit),
            UpdateCurrentActiveVehicleUseCase(vehicleRepository(db, organisation, fetchAuthToken)), firebaseAuth,
            db.provideSyncDAO(), db.provideOrganisationDAO(), db.providePaymentDAO(), db.provideUserDAO(),
            db.provideOpVehicleDAO(), db.provideVehicleDAO(), db.provideGroupDAO(), db.provideServiceTaskDAO(),
            db.provideExpenseTaskDAO(), db.provideReminderDAO(), db.provideInspectionDAO(), db.provideTripDAO(),
            db.provideWorkOrderDAO(), db.provideDTSDAO(), db.provideIntegrationDAO(), db.provideInventoryDAO(),
            db.provideDocumentRenewalsDAO(), db.provideFranchiseDAO(), db.providePartsCategoryDAO(),
            db.provideNotificationSettingsDAO()
        )

    /**
     * A Proxy over interface T whose every method, Object's methods included, throws an
     * UnsupportedOperationException naming T and the method. Proxy only allows this when T is an
     * interface.
     */
    private inline fun <reified T> notOnThisPath(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name} is not on this path")
        } as T
}
