package app.expense.tasks

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.pickVehicle
import ixdavel.andriod.lanteza.testing.storeSignedIn
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An expense's task costs, through its screens: on the add form the task screen opens, a task of
 * the vehicle is added with its cost, and the first commit's card takes a discount and a tax and
 * shows the total; Done hands them back to the form, which shows the same total, and the saved
 * expense holds them.
 */
@RunWith(RobolectricTestRunner::class)
class ExpenseTaskCostsTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private fun waitFor(text: String) = composeRule.waitUntil(10_000) {
        composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /** The app bar's action beside the screen's title. */
    private fun appBarAction(title: String) =
        composeRule.onNode(hasClickAction() and hasAnySibling(hasAnyDescendant(hasText(title))))

    @Test
    fun aDiscountAndATaxOnTheTaskCardMakeTheExpensesTotal() {
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Co", currency = "INR"))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7, vehName = "Van", primaryMeter = "Kilometers"))
            db.provideExpenseTaskDAO().insert(ExpenseTaskEntity(expenseTaskId = "task-1", expenseTaskName = "Tolls", orgId = 7, vehId = "veh-1"))
        }
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            scenario.navigate("ADD_EXPENSE")
            // the task list is the picked vehicle's: the header shows it before "Add expense" is tapped
            composeRule.pickVehicle("Van")
            composeRule.onNode(hasText("Add expense")).performClick()

            waitFor("Tolls")
            composeRule.onNode(hasText("Tolls")).performClick()
            composeRule.onNode(hasText("Total cost") and hasSetTextAction()).performTextInput("100")
            // the card's first field is the discount, its second the tax
            composeRule.onNode(hasText("Enter Amount") and hasSetTextAction()).performTextInput("5")
            composeRule.onNode(hasText("Enter Currency") and hasSetTextAction()).performTextInput("12")
            waitFor("107.00 INR")
            appBarAction("Select task").performClick()

            waitFor("Expenses (1)")
            waitFor("107.00 INR")
            // the card's Cost row shows the cost, not the discount
            val costRow = composeRule.onNode(hasText("Cost"), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.top
            assertTrue(composeRule.onAllNodes(hasText("100.00 INR"), useUnmergedTree = true).fetchSemanticsNodes().any { it.boundsInRoot.top == costRow })
            composeRule.onNode(hasText("Odometer") and hasSetTextAction()).performTextInput("1200")
            appBarAction("Expense").performClick()
            composeRule.waitUntil(20_000) {
                runBlocking(Dispatchers.IO) { db.provideExpenseDAO().getRvItems(10, 0) }.isNotEmpty()
            }
            val stored = runBlocking(Dispatchers.IO) { db.provideExpenseDAO().getRvItems(10, 0) }.single().entity
            assertEquals(BigDecimal("5.00"), stored.discount)
            assertEquals(BigDecimal("12.00"), stored.tax)
        }
    }
}
