/*
 * Drives the add-expense-reminder path without touching the UI. The database is seeded with a
 * signed-in organisation, a vehicle, its odometer reading and one expense task. The app is then
 * launched and ReminderViewModel is called in the order the screen calls it. The test waits on the
 * view model's flows for the loaded task, the odometer and the save result. It then reads back the
 * sync queue entry and the stored reminder to check what the save wrote.
 */
package app.reminder.expense

import app.reminder.list.ReminderViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Adding an expense reminder: the add-reminder screen's view model, taken from the started program
 * as the screen takes it, loads the vehicle's odometer and expense tasks, takes the chosen task and
 * saves the reminder for the vehicle, queued for sync.
 */
@RunWith(RobolectricTestRunner::class)
class AddReminderExpenseTest {

    @Test
    fun aReminderSavedThroughTheScreensViewModelIsStoredAndQueued() {
        val db = appDatabase()
        // Seeding runs before launchApp, so the started program finds the organisation, vehicle
        // and task already stored.
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Co"))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7, vehName = "Van", primaryMeter = "Kilometers"))
            db.provideVehicleDAO().insertAllMaxOdo(listOf(VehicleMaxOdoEntity(vehId = "veh-1", maxOdo = BigDecimal("1500.00"))))
            db.provideExpenseTaskDAO().insert(ExpenseTaskEntity(expenseTaskId = "task-1", expenseTaskName = "Insurance", orgId = 7, recurring = 1, vehId = "veh-1"))
        }
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<ReminderViewModel>()

            // As the screen: pick the vehicle, set the interval, then pick the task from the vehicle's list.
            viewModel.updateReminderItem(ReminderExpenseItem(vehId = "veh-1", primaryMeter = "Kilometers",
                dueDays = 1, dueDaysUnit = 3, comments = "Renew insurance"))
            viewModel.loadMaxOdo("veh-1")
            viewModel.loadExpenseTasks("veh-1")
            // first suspends until the task list is non-empty, and single then fails the test if
            // the vehicle yields anything but the one seeded task.
            val task = runBlocking { withTimeout(20_000) { viewModel.expenseTasks.first { it.isNotEmpty() } } }.single()
            // The save is issued only once the seeded 1500.00 reading has reached maxOdo2.
            runBlocking { withTimeout(20_000) { viewModel.maxOdo2.first { it != null } } }
            viewModel.selectExpenseTask(task)
            viewModel.addReminder(viewModel.reminderItem.value)
            // idealState may pass through other states first. Waiting for either success or error
            // lets a failed save fail the assertion with its text instead of timing out.
            val event = runBlocking {
                withTimeout(20_000) { viewModel.idealState.first { it is RepoSuccess || it is RepoError } }
            }

            assertTrue("$event", event is RepoSuccess)
            val queued = runBlocking(Dispatchers.IO) { db.provideSyncDAO().getFirstFromQueue() }!!
            assertEquals("REMINDERS", queued.tableName)
            assertEquals(SyncOperation.ADD, queued.operation)
            // The queue entry's id1 is the reminder's key, so the stored row is read back through
            // it.
            val stored = runBlocking(Dispatchers.IO) { db.provideReminderDAO().getReminderExpense(queued.id1) }!!.entity
            assertTrue(stored.reminderId, stored.reminderId.startsWith("veh-1_"))
            assertEquals("task-1", stored.expenseTaskId)
            // dueDays 1 with dueDaysUnit 3 is stored as 365 days.
            assertEquals(365, stored.dueDays)
            assertEquals("user-1", stored.userId)
            assertEquals(7L, stored.orgId)
        }
    }
}
