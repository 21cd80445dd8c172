/*
 * Each view-model test blocks on the view model's eventFlow or addEvents until a success or a
 * RepoError arrives, under withTimeout, and then reads the database directly on Dispatchers.IO to
 * check what was stored and queued. The failure test builds ExpenseViewModel by hand, with every
 * use case over one fake ExpenseRepository, so the screens and the database play no part in it.
 * The screen tests go through FormScreens, which seeds the database, launches the app and waits on
 * routes and text. The three vehicle-search tests each seed a vehicle named "Van", open a
 * different form and leave the search to FormScreens.
 */
package app.ui.expense

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.lifecycle.SavedStateHandle
import app.trip.nav.TripRoute
import expense.viewmodel.ExpenseViewModel
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItemTask
import ixdavel.andriod.lanteza.core.domain.expense.usecase.AddExpenseTaskUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.AddExpenseUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.DeleteExpenseUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.EditExpenseUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseRecordUseCase
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseTasksForVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.trip.usecase.CheckAssociationWithTrip
import ixdavel.andriod.lanteza.testing.FormScreens
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.failing
import ixdavel.andriod.lanteza.testing.fake
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.route
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import screens.expense.ExpenseRoute

/**
 * Adding an expense: the add-expense screen's view model, taken from the started program as the
 * screen takes it, saves the expense for the active vehicle under the organisation and queues it
 * for sync; and through the screens, two expenses one after the other from the drawer's Expense
 * schedule, each through the listing's +.
 */
@RunWith(RobolectricTestRunner::class)
class AddExpenseTest {

    /**
     * Starts no activity of its own; launchApp and FormScreens launch the app, and the rule is
     * used to find nodes and to wait.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun anExpenseSavedThroughTheScreensViewModelIsStoredAndQueued() {
        // The database is seeded on Dispatchers.IO before launchApp, so the view model starts with
        // organisation 7 signed in and vehicle veh-1 in place.
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Co"))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7, vehName = "Van", primaryMeter = "Kilometers"))
        }
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<ExpenseViewModel>()

            // As the screen: the form's item with the current user as author and the active vehicle.
            viewModel.setExpenseItem(ExpenseItem(vehId = "veh-1", primaryMeter = "Kilometers", odoRequired = false,
                expenseBy = "user-1", comments = "Bridge toll",
                expenseItemTasks = arrayListOf(ExpenseItemTask(taskId = "task-1", taskName = "Tolls", totalCost = BigDecimal("12.50")))))
            // Passes back the value that setExpenseItem just put in expenseItemFlow, so the save
            // works on the form's state as the screen would.
            viewModel.addExpenseItem(viewModel.expenseItemFlow.value)
            // Waits for a success or an error rather than for success alone, so a failed save ends
            // the wait at once with an event that the assertion below can print; the timeout of 20
            // 000 ms bounds a save that never answers.
            val event = runBlocking {
                withTimeout(20_000) { viewModel.eventFlow.first { it is RepoSuccess || it is RepoError } }
            }

            assertTrue("$event", event is RepoSuccess)
            // single() also checks that exactly one expense was stored.
            val stored = runBlocking(Dispatchers.IO) { db.provideExpenseDAO().getRvItems(10, 0) }.single().entity
            // The stored id starts with the vehicle id and an underscore, e.g. "veh-1_…", and the
            // id is printed if it does not.
            assertTrue(stored.expenseId, stored.expenseId.startsWith("veh-1_"))
            assertEquals("Bridge toll", stored.comments)
            // orgId 7 comes from the organisation passed to storeSignedIn, and userId from
            // expenseBy on the item.
            assertEquals(7L, stored.orgId)
            assertEquals("user-1", stored.userId)
            // Looks up the sync queue entry for the stored expense's id in the EXPENSES table; a
            // missing entry fails assertNotNull.
            val queued = runBlocking(Dispatchers.IO) { db.provideSyncDAO().existsInQueue("EXPENSES", stored.expenseId, "", "") }
            assertNotNull(queued)
            assertEquals(SyncOperation.ADD, queued!!.operation)
            // deleted as the edit screen deletes it: marked deleted, its date kept in seconds as the add stored it
            viewModel.deleteExpense(ExpenseItem(expenseId = stored.expenseId))
            // A delete reports RepoSuccessWithData, not the plain RepoSuccess an add reports, so
            // the wait matches that type.
            val deleteEvent = runBlocking {
                withTimeout(20_000) { viewModel.eventFlow.first { it is RepoSuccessWithData<*> || it is RepoError } }
            }
            assertTrue("$deleteEvent", deleteEvent is RepoSuccessWithData<*>)
            val deleted = runBlocking(Dispatchers.IO) { db.provideExpenseDAO().getRecord(stored.expenseId) }.entity
            assertEquals(3, deleted.mAction)
            assertEquals(stored.expenseDate, deleted.expenseDate)
        }
    }

    /** An expense add, trip add, edit or delete whose store fails reaches the screen as an error, not as idle. */
    @Test
    fun anExpenseSaveThatFailsIsReportedAsAnError() {
        // Each of the four saves fails with its own message, so the loop below can tell which call
        // produced which error; getBaseUrl returns an empty flow, so the base-URL lookup emits
        // nothing.
        val repository = fake<ExpenseRepository>("addRecord" to failing("add"), "addRecordForTrip" to failing("trip"),
            "editRecord" to failing("edit"), "deleteRecord" to failing("delete"), "getBaseUrl" to { _ -> emptyFlow<String>() })
        // The SavedStateHandle holds "trip-1" under TripRoute.AddExpense's first argument name, as
        // navigation would supply it; CheckAssociationWithTrip gets a fake with no behaviours.
        val viewModel = ExpenseViewModel(SavedStateHandle(mapOf(TripRoute.AddExpense.argNames[0] to "trip-1")),
            GetExpenseBaseUrlUseCase(repository), GetExpenseRecordUseCase(repository), GetExpenseTasksForVehicleUseCase(repository),
            AddExpenseTaskUseCase(repository), AddExpenseUseCase(repository), EditExpenseUseCase(repository),
            DeleteExpenseUseCase(repository), CheckAssociationWithTrip(fake()))
        // The order of these calls must match the order of the messages in the zip below: e.g.
        // addExpenseForVehicle pairs with "trip", whose repository call is addRecordForTrip.
        val saves = listOf<(ExpenseItem) -> Unit>(viewModel::addExpenseItem, viewModel::addExpenseForVehicle,
            viewModel::editExpense, viewModel::deleteExpense)
        // Each save runs and waits for its own error before the next save starts, so an error from
        // an earlier call cannot satisfy a later wait.
        saves.zip(listOf("add", "trip", "edit", "delete")).forEach { (save, message) ->
            save(ExpenseItem(vehId = "veh-1"))
            runBlocking { withTimeout(5_000) { viewModel.eventFlow.first { it == RepoError(message) } } }
        }
    }

    /**
     * The fixed 411×891 dp screen keeps the listing's + inside the bottom quarter that plus()
     * searches.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun twoExpensesAreAddedOneAfterTheOtherThroughTheListingsPlus() {
        val screens = FormScreens(composeRule)
        // The task "Tolls" is tied to vehicle v1, the vehicle both stored expenses are later
        // checked against.
        screens.start {
            provideExpenseTaskDAO().insert(ExpenseTaskEntity(expenseTaskId = "task-1", expenseTaskName = "Tolls", orgId = 7, vehId = "v1"))
        }
        // A swipe from x = 1 to the centre opens the drawer from its left edge, and waitForIdle
        // lets it finish opening before any tap.
        composeRule.onRoot().performTouchInput { swipeRight(startX = 1f, endX = centerX) }
        composeRule.waitForIdle()
        // last() takes the last clickable node with the text, the drawer's Expenses entry, which
        // then shows Expense schedule.
        screens.last(hasText(screens.text(R.string.expenses)) and hasClickAction()).performClick()
        screens.waitFor(screens.text(R.string.expense_schedule))
        screens.last(hasText(screens.text(R.string.expense_schedule)) and hasClickAction()).performClick()
        screens.await { screens.scenario.route() == ExpenseRoute.Listing.route }

        // count is the number of expenses there should be after each pass: 1, then 2.
        for (count in 1..2) {
            plus(screens).performClick()
            screens.await { screens.scenario.route() == ExpenseRoute.AddExpense.route }
            // no odometer reading, then the vehicle's task "Tolls" on the task screen and its Done
            screens.waitFor("Yes")
            // The odometer question is answered by tapping "Yes" and then the "No" that appears,
            // as the user would.
            screens.last(hasText("Yes") and hasClickAction()).performClick()
            screens.waitFor("No")
            screens.last(hasText("No") and hasClickAction()).performClick()
            // Opens the task screen, where the vehicle's tasks are listed.
            screens.button(screens.text(R.string.add_expense)).performClick()
            screens.waitFor("Tolls")
            screens.last(hasText("Tolls") and hasClickAction()).performClick()
            // The tap took effect once no clickable "Tolls" node is left.
            screens.await { composeRule.onAllNodes(hasText("Tolls") and hasClickAction()).fetchSemanticsNodes().isEmpty() }
            // The app bar action here is the task screen's Done, which returns to the form, where
            // "Tolls" then shows as the chosen task.
            screens.appBarAction()
            screens.await { screens.scenario.route() == ExpenseRoute.AddExpense.route }
            screens.waitFor("Tolls")
            // the form's save (the app bar's check), back on the listing
            screens.appBarAction()
            screens.await { screens.scenario.route() == ExpenseRoute.Listing.route }
            // Waits for the save to reach the database, since the route can change before the row
            // is written.
            screens.await { screens.query { provideExpenseDAO().getRvItems(10, 0) }.size == count }
        }
        val stored = screens.query { provideExpenseDAO().getRvItems(10, 0) }.map { it.entity }
        // Two distinct ids show that the second add made a new expense rather than overwriting the
        // first.
        assertEquals(2, stored.map { it.expenseId }.toSet().size)
        assertTrue(stored.all { it.vehId == "v1" })
    }

    @Test
    fun theListingsVehicleSearchNarrowsItsVehicles() {
        val screens = FormScreens(composeRule)
        // The extra vehicle "Van" gives the search a name to find.
        screens.start { provideVehicleDAO().insert(VehicleEntity(vehId = "v2", orgId = 7, vehName = "Van", primaryMeter = "km")) }
        screens.navigate(ExpenseRoute.NavRoot.route)
        screens.searchListingVehicles("Van")
    }

    @Test
    fun theFormsVehicleSearchNarrowsItsVehicles() {
        val screens = FormScreens(composeRule)
        screens.start { provideVehicleDAO().insert(VehicleEntity(vehId = "v2", orgId = 7, vehName = "Van", primaryMeter = "km")) }
        // Navigates through the expense graph's root into the add form, so the form opens with a
        // back stack as it would from the listing.
        screens.navigate(ExpenseRoute.NavRoot.route, ExpenseRoute.AddExpense.route)
        screens.searchFormVehicles("Van")
    }

    @Test
    fun theTripExpenseFormsVehicleSearchNarrowsItsVehicles() {
        val screens = FormScreens(composeRule)
        screens.start { provideVehicleDAO().insert(VehicleEntity(vehId = "v2", orgId = 7, vehName = "Van", primaryMeter = "km")) }
        // The trip's expense form is opened by a path built from the trip id, vehicle "v1" and 0.
        screens.navigate(TripRoute.NavRoot.route, TripRoute.AddExpense.buildPath("trip-1", "v1", 0))
        screens.searchFormVehicles("Van")
    }

    /** The listing's + (the scaffold's FAB): the button without a text at the screen's bottom, once it shows. */
    private fun plus(screens: FormScreens): SemanticsNodeInteraction {
        // The + shows an icon only, so it is matched as a clickable Button-role node with no Text
        // property.
        val matcher = hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config }
        // Keeps nodes whose left edge is on screen (not in a drawer slid off to the left) and
        // whose top lies below three quarters of the root's height; e.g. for a root 1000 px high,
        // top must exceed 750 px.
        fun nodes() = composeRule.onRoot().fetchSemanticsNode().boundsInRoot.let { root ->
            composeRule.onAllNodes(matcher).fetchSemanticsNodes()
                .filter { it.boundsInRoot.left >= 0f && it.boundsInRoot.top > root.height * 0.75f }
        }
        screens.await { nodes().isNotEmpty() }
        // single() fails if more than one such button matches; the returned interaction matches on
        // the semantics id, so it keeps to this node.
        val id = nodes().single().id
        return composeRule.onNode(SemanticsMatcher("the +") { it.id == id })
    }
}
