package app.workorder.compose

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.workorder.ui.WorkOrderRoute
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The work order screens (the first commit's composeWorkOrderScreen under the add and edit screens),
 * from the work order listing of the started program.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class WorkOrderFormTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())

    @Test
    fun aWorkOrderAddedWithItsDetailsIsStoredAndQueued() = onTheAddForm {
        pickVehicle()
        composeRule.onNodeWithText("Issue priority").performClick()
        composeRule.onNodeWithText("High").performClick()
        details().performScrollToNode(hasText("Due in"))
        composeRule.onNodeWithText("Due in").performClick()
        composeRule.onNodeWithText("1 day").performClick()
        details().performScrollToNode(hasText("Assign technician"))
        composeRule.onNodeWithText("Assign technician").performClick()
        waitForText("Tina Tech")
        composeRule.onNodeWithText("Tina Tech").performClick()
        details().performScrollToNode(hasText("Add issue"))
        composeRule.onNodeWithText("Add issue").performClick()
        waitForText("Flat tyre")
        composeRule.onNode(hasText("Flat tyre") and hasClickAction()).performClick()
        composeRule.onNodeWithContentDescription("Save").performClick()
        waitFor { queued() != null }

        runBlocking(Dispatchers.IO) {
            val stored = db.provideWorkOrderDAO().getRecord(queued()!!).entity
            assertEquals("v1", stored.vehId)
            assertEquals(3, stored.priority)
            assertEquals(4, stored.dueSelection)
            assertEquals("tech1", stored.technicianId)
            assertEquals("owner1", stored.createdBy)
            assertEquals(stored.woId, db.provideIssueDAO().getRecord("i1").entity.workOrderId)
        }
    }

    @Test
    fun savingWithNoVehicleIsRefused() = onTheAddForm {
        composeRule.onNodeWithContentDescription("Save").performClick()
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Select vehicle").assertExists()
        idle()
        assertNull(queued())
    }

    private fun queued(): String? = runBlocking(Dispatchers.IO) {
        db.provideSyncDAO().getAllQueue().first().firstOrNull { it.tableName == "WORK_ORDERS" && it.operation == SyncOperation.ADD }?.id1
    }

    private fun onTheAddForm(steps: () -> Unit) {
        runBlocking(Dispatchers.IO) {
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 7, orgName = "Fleet", currency = "USD"))
            db.provideUserDAO().insert(UserEntity(userId = "owner1", name = "Owner", email = "owner@fleet.test", roleId = 1, userActive = 1, orgId = 7, currentUser = true).apply { workorderEnabled = 1 })
            db.provideUserDAO().insert(UserEntity(userId = "tech1", name = "Tina Tech", email = "tina@fleet.test", roleId = 4, userActive = 1, orgId = 7))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck", vehActive = 1, secondaryStatus = 1, primaryMeter = "km"))
            db.provideIssueDAO().insert(IssueEntity(issueId = "i1", issue = "Flat tyre", vehId = "v1", orgId = 7))
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            composeRule.waitForIdle()
            scenario.onActivity { (it as MainActivityCompose).navActivityController.navController!!.navigate(WorkOrderRoute.NavRoot.route) }
            composeRule.waitForIdle()
            scenario.onActivity { (it as MainActivityCompose).navActivityController.navController!!.navigate(WorkOrderRoute.AddWorkOrder.route) }
            composeRule.waitForIdle()
            try { steps() } catch (e: Throwable) { println(composeRule.onRoot().printToString(Int.MAX_VALUE)); throw e }
        }
    }

    private fun pickVehicle() {
        composeRule.onNodeWithContentDescription("Vehicle Image").performClick()
        waitForText("Truck")
        composeRule.onNode(hasText("Truck") and hasClickAction()).performClick()
        composeRule.waitForIdle()
    }

    private fun details(): SemanticsNodeInteraction =
        composeRule.onNode(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and hasAnyDescendant(hasText("Order number")))

    private fun waitForText(text: String) =
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun idle() = waitFor(2_000) { false }

    /** Runs the main looper until [done] holds (or the time is up); the view models work on it. */
    private fun waitFor(millis: Long = 20_000, done: () -> Boolean) {
        val until = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
