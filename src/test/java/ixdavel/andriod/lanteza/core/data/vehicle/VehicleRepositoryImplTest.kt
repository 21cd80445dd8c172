/*
 * Runs VehicleRepositoryImpl and OperatorVehicleRepositoryImpl against the app's database, built
 * by DatabaseModule and closed after each test. Each test seeds rows through the DAOs, calls a
 * repository, then reads the tables and the sync queue back to show what was and was not written.
 * Collaborators that the exercised path should never reach are notOnThisPath proxies. Reaching one
 * fails the test with an UnsupportedOperationException that names the interface and the method.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import ixdavel.andriod.lanteza.core.data.operatorVehicle.OperatorVehicleRepositoryImpl
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.database.SFDatabase
import ixdavel.andriod.lanteza.core.data.group.GroupRepositoryImpl
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.operatorVehicle.model.OpVehicleEntity
import ixdavel.andriod.lanteza.core.data.sync.FileQueueRepositoryImpl
import ixdavel.andriod.lanteza.core.data.sync.SyncQueueRepositoryImpl
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The checks VehicleRepositoryImpl.addRecord makes against the vehicles already stored, before it
 * asks the server or writes anything.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleRepositoryImplTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The Moshi instance the app provides, passed both to the database builder and to the
     * repositories.
     */
    private val moshi = NetworkModule.provideMoshi()
    /**
     * Built once per test, since JUnit creates a new test-class instance for each test. Every DAO
     * and repository in that test reads and writes this one database.
     */
    private val db: SFDatabase = DatabaseModule.provideDatabase(context, moshi)

    /**
     * Runs after each test, so no open database handle outlives it.
     */
    @After
    fun close() = db.close()

    @Test
    fun aVinAnotherVehicleHasIsRefusedAndNothingIsWrittenOrQueued() = runBlocking(Dispatchers.IO) {
        // The VIN is stored on v1 first, so v2 reuses a VIN that another vehicle already has.
        val vin = "1FTFW1ET5DFC10312"
        db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", vehName = "Truck 1", vinNo = vin, primaryMeter = "Kilometers"))

        val events = repository().addRecord(
            VehicleItem(vehId = "v2", vehName = "Truck 2", vinNo = vin, make = "Ford", model = "F-150"),
            emptyList()
        ).toList()

        // The expected message is the third entry (index 2) of the vehicle_name_license_vin_arrays
        // string array.
        val duplicateVin = context.resources.getStringArray(R.array.vehicle_name_license_vin_arrays)[2]
        // Exactly two events: loading, then the refusal. A server call would have reached a
        // notOnThisPath service and thrown instead.
        assertEquals(listOf(RepoLoading, RepoError(duplicateVin)), events)
        // v2 was never inserted.
        assertNull(db.provideVehicleDAO().getVehForServer("v2"))
        // Nothing was enqueued for sync either.
        assertTrue(SyncQueueRepositoryImpl(db.provideSyncDAO()).isQueueEmpty())
    }

    /** With no current user stored the users' update throws, and the vehicle keeps the users it had. */
    @Test
    fun aVehicleKeepsItsUsersWhenNoCurrentUserIsStored() = runBlocking(Dispatchers.IO) {
        db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", vehName = "Truck 1", primaryMeter = "Kilometers"))
        db.provideUserDAO().insert(UserEntity(userId = "u1", name = "Driver", userActive = 1))
        // An operator-vehicle row ties user u1 to vehicle v1; this is the state the failed update
        // must leave in place.
        db.provideOpVehicleDAO().insertAll(listOf(OpVehicleEntity(0L, "owner", "u1", "v1", 1)))
        // Its third collaborator is a notOnThisPath proxy, so this path must not call it.
        val errorLoggerHelper = ErrorLoggerHelper(db.provideUserDAO(), FirebaseAuth.getInstance(), notOnThisPath())
        val operatorVehicles = OperatorVehicleRepositoryImpl(db.provideOpVehicleDAO(), errorLoggerHelper, db.provideUserDAO(), notOnThisPath())

        // assertThrows takes a plain lambda, so the suspend call runs inside its own runBlocking,
        // and the exception surfacing from it is matched by type.
        assertThrows(NullPointerException::class.java) {
            runBlocking { operatorVehicles.updateUsersForVehicle("v1", listOf(UserListItem(userId = "u2"))) }
        }
        // Still only u1: the NullPointerException left v1's users unchanged rather than replacing
        // them with u2.
        assertEquals(listOf("u1"), operatorVehicles.getUsersForVehicle("v1").map { it.userId })
    }

    /** Built as the app's component builds it; the members this path never reaches are [notOnThisPath]. */
    private fun repository(): VehicleRepositoryImpl {
        // Arguments are positional and follow the constructor's order. Only the DAOs, the sync and
        // file queues, the group lookup and the operator-vehicle repository are real, so the
        // duplicate-VIN path must stay within them.
        val firebaseAuth = FirebaseAuth.getInstance()
        val errorLoggerHelper = ErrorLoggerHelper(db.provideUserDAO(), firebaseAuth, notOnThisPath())
        return VehicleRepositoryImpl(
            context, errorLoggerHelper, firebaseAuth, db.provideVehicleDAO(), db.provideExpenseDAO(),
            db.provideFillUpDAO(), db.provideInspectionDAO(), db.provideIssueDAO(), db.provideReminderDAO(),
            db.provideSEMDAO(), db.provideServiceDAO(), db.provideTripDAO(), db.provideWorkOrderDAO(),
            db.providePaymentDAO(), db.provideUserDAO(), GetOrganisationUseCase(notOnThisPath()),
            GeneratePrimaryKeyUseCase(GetUserUseCase(notOnThisPath())), notOnThisPath(), notOnThisPath(),
            notOnThisPath(), FetchAuthTokenUseCase(notOnThisPath()), FileQueueRepositoryImpl(db.provideSyncDAO()),
            EnqueueToSyncQueueUseCase(SyncQueueRepositoryImpl(db.provideSyncDAO())),
            GetVehiclesInGroupAndSubGroupsUseCase(
                GroupRepositoryImpl(db.provideGroupDAO(), db.provideVehicleDAO(), db.provideUserDAO())
            ),
            GetRootImageURLUseCase(notOnThisPath()), errorLoggerHelper, moshi,
            OperatorVehicleRepositoryImpl(db.provideOpVehicleDAO(), errorLoggerHelper, db.provideUserDAO(), notOnThisPath())
        )
    }

    /**
     * T is reified so that T::class.java is available. java.lang.reflect.Proxy accepts only
     * interfaces, so T must be one. Every method call on the proxy, including toString, equals and
     * hashCode, goes to the handler and throws.
     */
    private inline fun <reified T> notOnThisPath(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name} is not on this path")
        } as T
}
