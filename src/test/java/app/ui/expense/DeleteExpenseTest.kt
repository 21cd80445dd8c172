package app.ui.expense

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import expense.viewmodel.ExpenseViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItemTask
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
 * Deleting an expense, as the edit screen's delete does: the row stays, marked deleted (action 3) until
 * the sync sends it, with its date kept in seconds as the add stored it.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteExpenseTest {

    @Test
    fun aDeletedExpenseKeepsItsDate() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
        runBlocking(Dispatchers.IO) {
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 7L, orgName = "Fleet Co"))
            db.provideUserDAO().insert(UserEntity(userId = "user-1", name = "Owner", email = "owner@fleet.test",
                roleId = 1, userActive = 1, orgId = 7, currentUser = true))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7, vehName = "Van", primaryMeter = "Kilometers"))
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            lateinit var viewModel: ExpenseViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it as ComponentActivity)[ExpenseViewModel::class.java] }
            viewModel.addExpenseItem(ExpenseItem(vehId = "veh-1", primaryMeter = "Kilometers", odoRequired = false,
                expenseBy = "user-1", expenseDate = 1_700_000_000_000,
                expenseItemTasks = arrayListOf(ExpenseItemTask(taskId = "task-1", taskName = "Tolls", totalCost = BigDecimal("12.50")))))
            runBlocking { withTimeout(20_000) { viewModel.eventFlow.first { it is RepoSuccess || it is RepoError } } }
            val added = runBlocking(Dispatchers.IO) { db.provideExpenseDAO().getRvItems(10, 0) }.single().entity

            viewModel.deleteExpense(ExpenseItem(expenseId = added.expenseId))
            val event = runBlocking {
                withTimeout(20_000) { viewModel.eventFlow.first { it is RepoSuccessWithData<*> || it is RepoError } }
            }

            assertTrue("$event", event is RepoSuccessWithData<*>)
            val deleted = runBlocking(Dispatchers.IO) { db.provideExpenseDAO().getRecord(added.expenseId) }.entity
            assertEquals(3, deleted.mAction)
            assertEquals(1_700_000_000L, deleted.expenseDate)
        }
    }
}
