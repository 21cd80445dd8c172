package ixdavel.andriod.lanteza.core.data.workmanager

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.ServiceModule
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.organisation.request.OrganisationAddRequest
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import ixdavel.andriod.lanteza.testing.HostNetwork
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import standin.backend.BackendStandIn
import ui.vehicle.viewmodel.VehicleDetailViewModel

/**
 * The sync push from a form: on a host that announces its network, a vehicle saved through the
 * add-vehicle form's view model leaves the sync queue through the app's own SyncWorker (run by
 * WorkManager), and the backend's stand-in takes it (the record is marked synced from its reply).
 */
@RunWith(RobolectricTestRunner::class)
class SyncWorkerPushTest {

    // the signed-in screens' endless animations run on the rule's clock, not on each main-looper idle
    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aVehicleSavedThroughItsFormIsPushedByTheSyncWorker() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // the app's main process, whose WorkManager runs the workers (see SignInToDashboardTest)
        context.applicationInfo.processName = context.packageName
        ShadowApplication.setProcessName(context.packageName)
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        HostNetwork.announceConnected(context)
        val email = "owner@sync-push.test"
        val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
        runBlocking(Dispatchers.IO) {
            val auth = FirebaseAuth.getInstance()
            auth.createUserWithEmailAndPassword(email, "secret-123").await()
            val token = auth.currentUser!!.getIdToken(true).await().token!!
            val sync = ServiceModule.provideSyncServiceV2(
                NetworkModule.getInstanceV2(NetworkModule.provideClient(), NetworkModule.provideMoshi())
            )
            assertTrue(sync.createOrganisation("Bearer $token", OrganisationAddRequest(
                orgName = "Push Haulage", appExpires = System.currentTimeMillis() / 1000 + 14 * 86400,
                orgImg = "", effdistfact = BigDecimal.ONE, effvolfact = BigDecimal.ONE, orgCountry = "India",
                distance = "km", hourlyMachinesPresent = 0, hourlyConsumption = "", volume = "L",
                consumption = "km/L", currency = "INR", address1 = "", address2 = "", phoneNumber = "", fleetSize = ""
            ).apply { this.email = email; name = "Owner" }) is ApiSuccess)
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 3L, orgName = "Push Haulage"))
            db.provideUserDAO().insert(UserEntity(userId = "owner-3", name = "Owner", email = email,
                roleId = 1, userActive = 1, orgId = 3, currentUser = true))
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            lateinit var viewModel: VehicleDetailViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it as ComponentActivity)[VehicleDetailViewModel::class.java] }
            viewModel.setVehicle(VehicleItem(vehId = "veh-push-1", vehName = "Truck 30", make = "Tata", model = "Ace",
                licenseNo = "PU-30"))
            viewModel.addVehicle(viewModel.vehicleFlow.value)
            val added = runBlocking { withTimeout(20_000) { viewModel.addEvents.first { it is RepoSuccessWithData<*> || it is RepoError } } }
            assertTrue("$added", added is RepoSuccessWithData<*>)

            // the worker runs on WorkManager's threads; the app's observers that start it, on the main looper
            var status: SyncStatus? = null
            for (i in 0 until 120) {
                shadowOf(Looper.getMainLooper()).idle()
                status = runBlocking(Dispatchers.IO) { db.provideVehicleDAO().getVehForServer("veh-push-1") }!!.entity.syncStatus
                if (status == SyncStatus.OdoValidated) break
                Thread.sleep(250)
            }
            assertEquals(SyncStatus.OdoValidated, status)
            assertNull(runBlocking(Dispatchers.IO) { db.provideSyncDAO().getFirstFromQueue() })
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
