package app.fillup.compose

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.fillup2.FillUpViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * Adding a fill-up: the add form's view model, taken from the started program as its screen takes
 * it, saves the fill-up the form holds (its vehicle and meter set as the screen's save button sets them, its
 * filler the signed-in user, the screen's default) into the database and queues it for sync.
 */
@RunWith(RobolectricTestRunner::class)
class AddFillUpTest {

    @Test
    fun aFillUpSavedThroughTheFormsViewModelIsStoredAndQueued() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
        runBlocking(Dispatchers.IO) {
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 7L, orgName = "Fleet", distance = "km", volume = "Liters"))
            db.provideUserDAO().insert(UserEntity(userId = "user-1", name = "Owner", email = "owner@fleet.test",
                roleId = 1, userActive = 1, orgId = 7, currentUser = true))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7, vehName = "Van", primaryMeter = "km"))
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            lateinit var viewModel: FillUpViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it as ComponentActivity)[FillUpViewModel::class.java] }

            viewModel.setFillUpItem(viewModel.state.value.copy(odo = BigDecimal("1200.00"), qty = BigDecimal("40.00"),
                totalCost = BigDecimal("60.00"), fillupDate = 1_700_000_000_000, filledBy = "user-1"))
            viewModel.state.value.vehId = "veh-1"
            viewModel.state.value.primaryMeter = "km"
            viewModel.submitFillUp(viewModel.state.value)
            val event = runBlocking {
                withTimeout(20_000) { viewModel.setIntent.first { it is RepoSuccess || it is RepoError } }
            }

            assertTrue("$event", event is RepoSuccess)
            runBlocking(Dispatchers.IO) {
                val queued = db.provideSyncDAO().getFirstFromQueue()!!
                assertEquals("FILLUPS", queued.tableName)
                assertEquals(SyncOperation.ADD, queued.operation)
                val stored = db.provideFillUpDAO().getRecord(queued.id1).entity
                assertEquals("veh-1", stored.vehId)
                assertEquals(BigDecimal("1200.00"), stored.odo)
                assertEquals(1_700_000_000L, stored.fillupDate)
                assertEquals("user-1", stored.userId)
            }
        }
    }
}
