package app.ui.expense

import expense.viewmodel.ExpenseViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItemTask
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Adding an expense: the add-expense screen's view model, taken from the started program as the
 * screen takes it, saves the expense for the active vehicle under the organisation and queues it
 * for sync.
 */
@RunWith(RobolectricTestRunner::class)
class AddExpenseTest {

    @Test
    fun anExpenseSavedThroughTheScreensViewModelIsStoredAndQueued() {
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
            viewModel.addExpenseItem(viewModel.expenseItemFlow.value)
            val event = runBlocking {
                withTimeout(20_000) { viewModel.eventFlow.first { it is RepoSuccess || it is RepoError } }
            }

            assertTrue("$event", event is RepoSuccess)
            val stored = runBlocking(Dispatchers.IO) { db.provideExpenseDAO().getRvItems(10, 0) }.single().entity
            assertTrue(stored.expenseId, stored.expenseId.startsWith("veh-1_"))
            assertEquals("Bridge toll", stored.comments)
            assertEquals(7L, stored.orgId)
            assertEquals("user-1", stored.userId)
            val queued = runBlocking(Dispatchers.IO) { db.provideSyncDAO().existsInQueue("EXPENSES", stored.expenseId, "", "") }
            assertNotNull(queued)
            assertEquals(SyncOperation.ADD, queued!!.operation)
            // deleted as the edit screen deletes it: marked deleted, its date kept in seconds as the add stored it
            viewModel.deleteExpense(ExpenseItem(expenseId = stored.expenseId))
            val deleteEvent = runBlocking {
                withTimeout(20_000) { viewModel.eventFlow.first { it is RepoSuccessWithData<*> || it is RepoError } }
            }
            assertTrue("$deleteEvent", deleteEvent is RepoSuccessWithData<*>)
            val deleted = runBlocking(Dispatchers.IO) { db.provideExpenseDAO().getRecord(stored.expenseId) }.entity
            assertEquals(3, deleted.mAction)
            assertEquals(stored.expenseDate, deleted.expenseDate)
        }
    }
}

