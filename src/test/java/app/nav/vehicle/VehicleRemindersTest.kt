package app.nav.vehicle

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import app.nav.reminders.ReminderRoutes
import app.nav.service.ServiceDestinations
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
 * A stored vehicle's reminders: its form opens them (that vehicle's alone), a reminder's service
 * action opens the add-service form for that vehicle and task, and Save stores the service and
 * returns to the vehicle's form.
 */
class VehicleRemindersTest : VehicleListingStart() {
    @Test
    fun aVehiclesReminderOpensTheServiceFormWhoseSaveReturnsToTheVehicle() {
        val (db, scenario) = startAtAssets("reminders@vehicles.test", truck, van)
        runBlocking(Dispatchers.IO) {
            db.provideVehicleDAO().insertAllMaxOdo(listOf(VehicleMaxOdoEntity(vehId = "v-truck", maxOdo = BigDecimal("1200.00"))))
            db.provideServiceTaskDAO().insert(ServiceTaskEntity("t-oil", "Oil change", 9, "v-truck"))
            db.provideServiceTaskDAO().insert(ServiceTaskEntity("t-tyre", "Tyre rotation", 9, "v-van"))
            db.provideReminderDAO().insert(ReminderEntity(reminderId = "r-truck", orgId = 9, vehId = "v-truck", serviceTaskId = "t-oil", dueOdo = BigDecimal("5000")))
            db.provideReminderDAO().insert(ReminderEntity(reminderId = "r-van", orgId = 9, vehId = "v-van", serviceTaskId = "t-tyre", dueOdo = BigDecimal("5000")))
        }
        composeRule.onNodeWithText("Truck A").performClick()
        waitFor("Ashok")
        // at the bottom edge the button lies under the scaffold's FAB: its own click
        composeRule.onNodeWithText(context.getString(R.string.service_reminders)).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Oil change")
        composeRule.onNodeWithText("Tyre rotation").assertDoesNotExist()
        // the row's menu, then its service action
        composeRule.onNode(hasClickAction() and hasParent(hasText("Oil change"))).performClick()
        composeRule.onNodeWithText(context.getString(R.string.create_service_record)).performClick()
        val nav = navController(scenario)
        composeRule.waitUntil(20_000) { nav.currentDestination?.route == ServiceDestinations.AddVehicleReminderServiceRoute.route }
        assertEquals(ReminderRoutes.VehicleReminderRoute.route, nav.previousBackStackEntry?.destination?.route)
        waitFor("Oil change")
        waitFor("Truck A")
        saveTheTrucksOilService(db)
        composeRule.waitUntil(20_000) { nav.currentDestination?.route == Routes.VehicleId.route }
        assertEquals("v-truck", nav.currentBackStackEntry?.arguments?.getString(Routes.VehicleId.Arg.key()))
    }
}
