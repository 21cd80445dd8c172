/*
 * Walks the add-service screens by their visible text to check that a task's costs add up, both on
 * the task screen and on the form. Before launch the database is seeded with an INR organisation,
 * a vehicle and its task. The test then navigates, picks the vehicle, and taps and types through
 * Compose semantics. Each step is gated by waitFor, so a slow screen doesn't fail the next lookup.
 */
package app.service.serviceparts

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.pickVehicle
import ixdavel.andriod.lanteza.testing.storeSignedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A service's task costs, through its screens: on the add form "Service edit" opens the task
 * screen, a task of the vehicle is added and its row takes a labor cost, the first commit's card
 * takes a discount and a tax and shows the total; Save hands them back to the form, which shows
 * the same total.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceTaskCostsTest {

    /**
     * The empty rule starts no activity itself; launchApp supplies one, and the rule queries its
     * Compose content.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    /**
     * Waits up to 10 s for any node showing the text; on a timeout it prints the root's semantics
     * tree, 60 levels deep, then rethrows so the failure shows what was on screen.
     */
    private fun waitFor(text: String) = try {
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println(composeRule.onAllNodes(isRoot()).printToString(maxDepth = 60)); throw e
    }

    @Test
    fun aLaborCostADiscountAndATaxMakeTheServicesTotal() {
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            // The INR currency is the suffix the totals below are printed with.
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Co", currency = "INR"))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7, vehName = "Van", primaryMeter = "Kilometers"))
            db.provideServiceTaskDAO().insert(ServiceTaskEntity(serviceTaskId = "task-1", serviceTaskName = "Oil change", orgId = 7, vehId = "veh-1"))
        }
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            scenario.navigate("ADD_SERVICE")
            composeRule.pickVehicle("Van")
            // The button may lie below the visible part of the form, so it is scrolled into view
            // before the click.
            composeRule.onNode(hasText("Service edit")).performScrollTo().performClick()

            waitFor("Add")
            // Requiring a click action keeps other nodes that read "Add" from matching.
            composeRule.onNode(hasText("Add") and hasClickAction()).performClick()
            waitFor("Oil change")
            composeRule.onNode(hasText("Oil change")).performClick()
            waitFor("Labor cost")
            composeRule.onNode(hasText("Labor cost") and hasSetTextAction()).performTextInput("100")
            composeRule.onNode(hasText("Discount") and hasSetTextAction()).performTextInput("5")
            composeRule.onNode(hasText("Tax") and hasSetTextAction()).performTextInput("12")
            // 100 labor less 5 discount plus 12 tax gives 107.00, so both are flat amounts here;
            // as percentages they would give 106.40.
            waitFor("107.00 INR")
            composeRule.onNode(hasContentDescription("Save changes")).performClick()

            // Once Save returns, the form lists one service task and shows the same total.
            waitFor("Services (1)")
            waitFor("107.00 INR")
        }
    }
}
