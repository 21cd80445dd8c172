package ixdavel.andriod.lanteza.core.data.workmanager

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import ixdavel.andriod.lanteza.testing.HostNetwork
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.runWorkersAsOnADevice
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(context)
        val email = "owner@sync-push.test"
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            createOwnerAccount(email, "Push Haulage")
            db.storeSignedIn(OrganisationEntity(orgId = 3L, orgName = "Push Haulage"), "owner-3", email)
        }
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<VehicleDetailViewModel>()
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
                // the worker marks the record, then takes its row off the queue
                if (status == SyncStatus.OdoValidated && runBlocking(Dispatchers.IO) { db.provideSyncDAO().getFirstFromQueue() } == null) break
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
