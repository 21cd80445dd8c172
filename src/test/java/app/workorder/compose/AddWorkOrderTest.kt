package app.workorder.compose

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.workorder.ui.WorkOrderRoute
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Adding a work order through AddWorkOrderCompose: the program starts, the add route is opened,
 * the vehicle, priority and comments are picked and typed in the form, and Save hands the work
 * order to addWorkOrder. The row is stored for the organisation with its number and the signed-in
 * creator, and an ADD is queued for sync.
 */
@RunWith(RobolectricTestRunner::class)
class AddWorkOrderTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aWorkOrderSavedThroughTheFormIsStoredAndQueued() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
        runBlocking(Dispatchers.IO) {
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 7, orgName = "Fleet"))
            db.provideUserDAO().insert(UserEntity(userId = "owner1", name = "Owner", email = "owner@fleet.test", roleId = 1, userActive = 1, orgId = 7, currentUser = true))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck"))
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            composeRule.waitForIdle()
            scenario.onActivity { (it as MainActivityCompose).navActivityController.navController!!.navigate(WorkOrderRoute.AddWorkOrder.route) }
            composeRule.waitForIdle()
            composeRule.onNodeWithText("Select vehicle").performClick()
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Truck")).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNodeWithText("Truck").performClick()
            composeRule.onNodeWithText("Medium").performClick()
            composeRule.onNodeWithText("Comments").performTextInput("Brakes squeal")
            composeRule.onNodeWithText("Save").performClick()
            // the view model's save starts on the main looper, which the compose rule leaves paused here
            waitFor { runBlocking(Dispatchers.IO) { db.provideSyncDAO().getFirstFromQueue() } != null }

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
                assertEquals("owner1", stored.createdBy)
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
