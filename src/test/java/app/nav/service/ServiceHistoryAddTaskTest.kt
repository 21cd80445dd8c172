/*
 * Goes from a seeded owner's dashboard to Service history through the drawer, picks the truck,
 * adds a task through the dialog, then checks the stored row and the shown list.
 * VehicleListingStart supplies the seeded data, the navigation controller and the waits.
 */
package app.nav.service

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import app.nav.vehicle.VehicleListingStart
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.testing.pickVehicle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The drawer's Services, Service history: a new organisation has no service tasks; + opens the
 * "Service tasks" dialog, Add stores the typed task for the active vehicle, and the dialog closes.
 */
class ServiceHistoryAddTaskTest : VehicleListingStart() {
    @Test
    fun theAddDialogStoresTheTaskAndCloses() {
        val (db, scenario) = startAtDashboard("tasks@services.test", truck)
        // Starting the swipe at x = 1 puts it on the left edge, where the drawer opens.
        composeRule.onRoot().performTouchInput { swipeRight(startX = 1f, endX = centerX) }
        composeRule.waitForIdle()
        for (entry in listOf(R.string.screen_servies_title, R.string.service_history)) {
            val nodes = composeRule.onAllNodes(hasText(context.getString(entry)) and hasClickAction())
            // Taking the last clickable node with the label picks a single node when several share
            // it.
            nodes[nodes.fetchSemanticsNodes().size - 1].performClick()
            composeRule.waitForIdle()
        }
        // The route check confirms navigation finished before the vehicle is picked.
        composeRule.waitUntil(20_000) { navController(scenario).currentDestination?.route == TaskServicesRoute.Listing.route }
        composeRule.pickVehicle("Truck A")
        clickAddButton()
        composeRule.onNodeWithText(context.getString(R.string.enter_task_name)).performTextInput("Brake check")
        composeRule.onNodeWithText(context.getString(R.string.add)).performClick()
        // The dialog counts as closed once its field's label is gone.
        waitUntilGone(context.getString(R.string.enter_task_name))
        // "v-truck" is the seeded truck's vehId, so exactly this one task must be stored.
        assertEquals(listOf("Brake check"), runBlocking(Dispatchers.IO) { db.provideServiceTaskDAO().getAllForVehId("v-truck") }.map { it.serviceTaskName })
        waitFor("Brake check")
    }
}
