/*
 * Checks the service reminder form, including its work-order fields, through the real Compose UI
 * with the FormScreens helper. The first test saves with no task to confirm the refusal and an
 * empty sync queue. It then picks a task, enters the interval, work order, thresholds and comment,
 * and reads the stored row back. The edit route is built from the id that lookup captured, and
 * after the edit the technician is checked to survive the re-save. The second test drives only the
 * vehicle search.
 */
package app.reminders.compose

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.nav.reminders.ServiceRoutes
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.testing.FormScreens
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The service reminder form (the first commit's ReminderServiceItemContent, ReminderServiceContent
 * and WorkOrderFieldsContent): saving without a task is refused; then a task due every 5000 km or
 * 6 months, a work order for a technician at high priority, thresholds of 500 km or 2 weeks and a
 * comment are entered and saved; the edit screen saves it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReminderServiceFormTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aReminderWithoutATaskIsRefusedThenOneWithAWorkOrderIsAddedAndEdited() {
        val screens = FormScreens(composeRule)
        screens.start {
            provideUserDAO().insert(UserEntity(userId = "tech1", name = "Tom Tech", email = "tom@fleet.test",
                roleId = 4, userActive = 1, orgId = 7))
            provideServiceTaskDAO().insert(ServiceTaskEntity(serviceTaskId = "st1", serviceTaskName = "Oil change", orgId = 7, vehId = "v1", recurring = 1))
        }
        screens.navigate(ServiceRoutes.NavRoot.path, ServiceRoutes.AddReminder.path)
        screens.waitFor(screens.text(R.string.select_task))
        screens.appBarAction()
        screens.waitFor(screens.text(R.string.errAddServiceTaskId))
        assertNull(screens.query { provideSyncDAO().getFirstFromQueue() })

        screens.button(screens.text(R.string.select_task)).performClick()
        screens.waitFor("Oil change")
        screens.last(hasText("Oil change") and hasClickAction()).performClick()
        // Waiting for the work-order option's text holds typing until the form shows it after the
        // task pick.
        screens.waitFor(screens.text(R.string.create_work_order_option))
        screens.field(0).performTextInput("5000")
        screens.field(1).performTextInput("6")
        screens.unit(0, screens.text(R.string.month))
        // Turning on the work-order option reveals the technician choice that the next wait looks
        // for.
        screens.last(hasText(screens.text(R.string.create_work_order_option))).performClick()
        screens.waitFor(screens.text(R.string.select_technician_option))
        screens.last(hasText(screens.text(R.string.select_technician_option)) and hasClickAction()).performClick()
        screens.waitFor("Tom Tech")
        screens.last(hasText("Tom Tech") and hasClickAction()).performClick()
        // Priority is chosen by opening the control that reads "No priority" and picking "High".
        screens.last(hasText("No priority") and hasClickAction()).performClick()
        screens.last(hasText("High") and hasClickAction()).performClick()
        // With the work-order fields shown, the threshold inputs are at indexes 3 and 4 and the
        // comment at 5.
        screens.field(3).performTextInput("500")
        screens.field(4).performTextInput("2")
        screens.unit(0, "Weeks")
        screens.field(5).performTextInput("Change oil and filter")
        composeRule.waitForIdle()
        lateinit var reminderId: String
        // Polls by vehicle and task and, on a hit, records the reminder id for the reads and the
        // edit route below.
        fun saved() = screens.query { provideReminderDAO().checkIfServiceReminderExists("v1", "st1") }?.also { reminderId = it.entity.reminderId } != null
        // The first tap may only take the focus off the comments field.
        // A tap that saved closes the form, so the next tap waits for the row (slow under load) first.
        repeat(3) { if (!saved()) { screens.appBarAction(); composeRule.waitForIdle(); runCatching { composeRule.waitUntil(5_000) { saved() } } } }
        // Fails the test if none of the taps above led to a stored row.
        screens.await { saved() }
        val stored = screens.query { provideReminderDAO().getReminderService(reminderId) }!!.entity
        assertEquals("st1", stored.serviceTaskId)
        // compareTo ignores BigDecimal scale, so 5000 matches a stored 5000.00.
        assertEquals(0, BigDecimal("5000").compareTo(stored.dueOdo))
        // Six months are stored as 180 days and two weeks as 14.
        assertEquals(180, stored.dueDays)
        assertEquals(1, stored.createWorkOrder)
        assertEquals("tech1", stored.assignedTechnician)
        // "High" is stored as priority 3.
        assertEquals(3, stored.workOrderPriority)
        assertEquals(0, BigDecimal("500").compareTo(stored.odoThreshold))
        assertEquals(14, stored.daysThreshold)

        screens.navigate(ServiceRoutes.EditReminder.buildRoute(reminderId))
        screens.waitFor("Change oil and filter")
        screens.last(hasText("Change oil and filter")).performTextReplacement("Change oil, filter and seal")
        Thread.sleep(300)
        screens.appBarAction()
        // The update message is awaited instead of the stored comment; the check after it only
        // confirms that the technician survives the re-save.
        screens.waitFor(screens.text(R.string.remindersUpdateSync))
        assertEquals("tech1", screens.query { provideReminderDAO().getReminderService(reminderId) }!!.entity.assignedTechnician)
    }

    @Test
    fun theFormsVehicleSearchNarrowsItsVehicles() {
        val screens = FormScreens(composeRule)
        screens.start { provideVehicleDAO().insert(VehicleEntity(vehId = "v2", orgId = 7, vehName = "Van", primaryMeter = "km")) }
        screens.navigate(ServiceRoutes.NavRoot.path, ServiceRoutes.AddReminder.path)
        screens.searchFormVehicles("Van")
    }
}
