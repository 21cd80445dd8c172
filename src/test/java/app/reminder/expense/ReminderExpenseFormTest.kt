/*
 * Checks the expense reminder form through the real Compose UI using the FormScreens helper. start
 * is given a block run against the database, navigate opens the add route under the expense root,
 * and field, unit, button and appBarAction act on the form. Outcomes are read with query and
 * polled with await, so the checks rest on stored rows rather than on screen text. The first test
 * runs refusal, add and edit in one sequence because the edit route needs the reminder id the add
 * produced.
 */
package app.reminder.expense

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.nav.reminders.ExpenseRoutes
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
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
 * The expense reminder form (the first commit's ReminderExpense*Content pieces): saving without a
 * task is refused; then a task, due every 5000 km or 6 months, notified 500 km or 2 weeks before,
 * and a comment are entered and saved; the edit screen changes the comment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReminderExpenseFormTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aReminderWithoutATaskIsRefusedThenOneIsAddedAndEdited() {
        val screens = FormScreens(composeRule)
        screens.start {
            provideExpenseTaskDAO().insert(ExpenseTaskEntity(expenseTaskId = "task-1", expenseTaskName = "Insurance", orgId = 7, recurring = 1, vehId = "v1"))
        }
        screens.navigate(ExpenseRoutes.NavRoot.path, ExpenseRoutes.AddReminder.path)
        screens.waitFor(screens.text(R.string.select_task))
        screens.appBarAction()
        screens.waitFor(screens.text(R.string.errAddExpenseTaskId))
        // An empty sync queue shows that the refused save wrote nothing.
        assertNull(screens.query { provideSyncDAO().getFirstFromQueue() })

        screens.button(screens.text(R.string.select_task)).performClick()
        screens.waitFor("Insurance")
        screens.last(androidx.compose.ui.test.hasText("Insurance")).performClick()
        // Typing starts only once the "or" text is on screen, so the indexed fields below exist.
        screens.waitFor("or")
        // Field order, by the values entered: 0 is the due odometer, 1 the due interval, 2 the
        // odometer threshold, 3 the day threshold and 4 the comment.
        screens.field(0).performTextInput("5000")
        screens.field(1).performTextInput("6")
        screens.unit(0, screens.text(R.string.month))
        screens.field(2).performTextInput("500")
        screens.field(3).performTextInput("2")
        screens.unit(0, "Weeks")
        screens.field(4).performTextInput("Renew the policy")
        screens.appBarAction()

        lateinit var reminderId: String
        screens.await {
            // The poll looks the reminder up by vehicle and task, and keeps its id for the reads
            // and the edit route that follow.
            screens.query { provideReminderDAO().checkIfExpenseReminderExists("v1", "task-1") }?.also { reminderId = it.entity.reminderId } != null
        }
        var stored = screens.query { provideReminderDAO().getReminderExpense(reminderId) }!!.entity
        assertEquals("task-1", stored.expenseTaskId)
        // compareTo is used rather than equals, since BigDecimal equals also compares scale and
        // 5000 would not equal 5000.00.
        assertEquals(0, BigDecimal("5000").compareTo(stored.dueOdo))
        // Six months are stored as 180 days.
        assertEquals(180, stored.dueDays)
        assertEquals(0, BigDecimal("500").compareTo(stored.odoThreshold))
        // Two weeks, stored in days as the due interval is.
        assertEquals(14, stored.daysThreshold)
        assertEquals("Renew the policy", stored.comments)

        screens.navigate(ExpenseRoutes.EditReminder.buildRoute(reminderId))
        screens.waitFor("Renew the policy")
        screens.last(androidx.compose.ui.test.hasText("Renew the policy")).performTextReplacement("Renew the policy online")
        screens.appBarAction()
        // The edit is confirmed by polling the stored comment, since the row may change only after
        // the tap returns.
        screens.await {
            screens.query { provideReminderDAO().getReminderExpense(reminderId) }!!.entity.comments == "Renew the policy online"
        }
    }

    @Test
    fun theFormsVehicleSearchNarrowsItsVehicles() {
        val screens = FormScreens(composeRule)
        screens.start { provideVehicleDAO().insert(VehicleEntity(vehId = "v2", orgId = 7, vehName = "Van", primaryMeter = "km")) }
        screens.navigate(ExpenseRoutes.NavRoot.path, ExpenseRoutes.AddReminder.path)
        screens.searchFormVehicles("Van")
    }
}
