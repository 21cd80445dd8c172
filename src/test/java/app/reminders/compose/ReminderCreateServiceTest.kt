/*
 * Walks from the dashboard through the drawer to the service reminders listing, then turns one
 * listed reminder into a service record. Each step is checked by the navigation controller's
 * current route. The vehicle odometer, task and reminder are inserted after startAtDashboard.
 * saveTheTrucksOilService from VehicleListingStart then fills and saves the form, and the test
 * waits to be back on the listing.
 */
package app.reminders.compose

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.swipeRight
import app.nav.reminders.ServiceRoutes
import app.nav.service.ServiceDestinations
import app.nav.vehicle.VehicleListingStart
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.reminder.model.ReminderEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The drawer's service reminders: a reminder's "Create service record" opens the add-service form
 * for its vehicle and task, and Save stores the service and returns to the reminders listing.
 */
class ReminderCreateServiceTest : VehicleListingStart() {
    @Test
    fun aListedRemindersServiceActionStoresTheServiceAndReturnsToTheListing() {
        val (db, scenario) = startAtDashboard("reminders@services.test", truck)
        runBlocking(Dispatchers.IO) {
            db.provideVehicleDAO().insertAllMaxOdo(listOf(VehicleMaxOdoEntity(vehId = "v-truck", maxOdo = BigDecimal("1200.00"))))
            db.provideServiceTaskDAO().insert(ServiceTaskEntity("t-oil", "Oil change", 9, "v-truck"))
            // The reminder links the truck to the oil-change task, so the listing shows a row
            // named "Oil change".
            db.provideReminderDAO().insert(ReminderEntity(reminderId = "r-truck", orgId = 9, vehId = "v-truck", serviceTaskId = "t-oil", dueOdo = BigDecimal("5000")))
        }
        // the drawer's Reminders, then its Services
        composeRule.onRoot().performTouchInput { swipeRight(startX = 1f, endX = centerX) }
        composeRule.waitForIdle()
        for (entry in listOf(R.string.reminders, R.string.services)) {
            val nodes = composeRule.onAllNodes(hasText(context.getString(entry)) and hasClickAction())
            // When a label matches several clickable nodes, the last one is tapped;
            // fetchSemanticsNodes().size - 1 is its index.
            nodes[nodes.fetchSemanticsNodes().size - 1].performClick()
            composeRule.waitForIdle()
        }
        val nav = navController(scenario)
        composeRule.waitUntil(20_000) { nav.currentDestination?.route == ServiceRoutes.Listing.path }
        waitFor("Oil change")
        // the row's menu, then its service action
        composeRule.onNode(hasClickAction() and hasParent(hasText("Oil change"))).performClick()
        composeRule.onNodeWithText(context.getString(R.string.create_service_record)).performClick()
        // Reaching the AddServiceViaReminder route and then finding both the task and the vehicle
        // names shows the form opened for this reminder's vehicle and task.
        composeRule.waitUntil(20_000) { nav.currentDestination?.route == ServiceDestinations.AddServiceViaReminder.route }
        waitFor("Oil change")
        waitFor("Truck A")
        // After the save the app should return to the listing route, which the next wait checks.
        saveTheTrucksOilService(db)
        composeRule.waitUntil(20_000) { nav.currentDestination?.route == ServiceRoutes.Listing.path }
    }
}
