package app.workorder.compose

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.workorder.WorkOrderViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Adding a work order as AddWorkOrderCompose does: the program starts, the form's WorkOrderViewModel
 * comes from the activity's Hilt factory, asks for the work order number as the form does, the form
 * sets the vehicle, priority, comments and the signed-in creator on the view model's work order and
 * Save hands it to addWorkOrder. The row is stored for the organisation with its number, and an ADD
 * is queued for sync.
 */
@RunWith(RobolectricTestRunner::class)
class AddWorkOrderTest {

    @Test
    fun aWorkOrderSavedThroughTheFormsViewModelIsStoredAndQueued() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
        runBlocking(Dispatchers.IO) {
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 7, orgName = "Fleet"))
            db.provideUserDAO().insert(UserEntity(userId = "owner1", name = "Owner", email = "owner@fleet.test", roleId = 1, userActive = 1, orgId = 7, currentUser = true))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck"))
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        ActivityScenario.launch<ComponentActivity>(launcher).use { scenario ->
            lateinit var viewModel: WorkOrderViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it)[WorkOrderViewModel::class.java] }

            viewModel.generateWorkOrderNumber()
            waitFor { viewModel.workOrderFlow.value.woNumber.isNotEmpty() }
            viewModel.setWorkOrderState(viewModel.workOrderFlow.value.copy(vehId = "v1", priority = 2, comments = "Brakes squeal", createdBy = "owner1"))
            viewModel.addWorkOrder(viewModel.workOrderFlow.value)
            waitFor { viewModel.eventFlow.value is RepoSuccess || viewModel.eventFlow.value is RepoError }

            assertTrue("${viewModel.eventFlow.value}", viewModel.eventFlow.value is RepoSuccess)
            runBlocking(Dispatchers.IO) {
                val queued = db.provideSyncDAO().getFirstFromQueue()!!
                assertEquals("WORK_ORDERS", queued.tableName)
                assertEquals(SyncOperation.ADD, queued.operation)
                val stored = db.provideWorkOrderDAO().getRecord(queued.id1).entity
                assertTrue(stored.woNumber, stored.woNumber.startsWith("WO_7_"))
                assertEquals("v1", stored.vehId)
                assertEquals(7L, stored.orgId)
                assertEquals(2, stored.priority)
                assertEquals(SyncStatus.OdoValidatedNotSynced, stored.syncStatus)
                assertEquals("Brakes squeal", stored.comments)
            }
        }
    }

    /** Runs the main looper until [done] holds (or 20 s pass). */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
