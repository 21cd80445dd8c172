package app.inspection.schedule

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.inspection.schedule2.InspectionScheduleViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.inspection.model.DalvoVoEntity
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/**
 * Adding an inspection schedule, as the add-schedule form does: its InspectionScheduleViewModel,
 * taken from the started program, loads the vehicle's forms and highest odometer, makes the
 * schedule from the picked form, and addSchedule stores it for the vehicle and queues it for sync.
 */
@RunWith(RobolectricTestRunner::class)
class AddInspectionScheduleTest {

    @Test
    fun aScheduleMadeFromAFormIsStoredAndQueuedForSync() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
        runBlocking(Dispatchers.IO) {
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 7L, orgName = "Fleet Seven", distance = "km"))
            db.provideUserDAO().insert(UserEntity(userId = "owner1", name = "Owner", email = "owner@fleet.test",
                roleId = 1, userActive = 1, orgId = 7, currentUser = true))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck", primaryMeter = "km"))
            db.provideVehicleDAO().insertAllMaxOdo(listOf(VehicleMaxOdoEntity("v1", BigDecimal("1000.00"))))
            db.provideInspectionDAO().insertDalvoVo(DalvoVoEntity(formId = "f1", formName = "Daily check", orgId = 7))
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            lateinit var viewModel: InspectionScheduleViewModel
            scenario.onActivity { viewModel = ViewModelProvider(it as ComponentActivity)[InspectionScheduleViewModel::class.java] }

            viewModel.loadMaxOdo("v1")
            viewModel.loadForms("v1")
            await({ viewModel.maxOdoFlow.value }) { it != null }
            val form = await({ viewModel.formsFlow.value }) { it.isNotEmpty() }.single()
            Thread.sleep(300) // loadForms puts the schedule right after the forms
            viewModel.createScheduleFromForm(form)
            // The form's days field: the first reminder is worked out again from the highest odometer.
            viewModel.updateScheduleState(viewModel.scheduleFlow.value.copy(dueDays = 30, vehId = "v1", primaryMeter = "km")
                .apply { calculateFirstReminder(viewModel.maxOdoFlow.value!!.maxOdo) })
            viewModel.addSchedule(viewModel.scheduleFlow.value)
            val event = await({ viewModel.repoIdealFlow.value }) { it is RepoSuccess || it is RepoError }

            assertTrue("$event", event is RepoSuccess)
            runBlocking(Dispatchers.IO) {
                val queued = db.provideSyncDAO().getFirstFromQueue()!!
                assertEquals("INSPECTION_SCHEDULE", queued.tableName)
                val stored = db.provideInspectionDAO().getInspectionSchedule(queued.id1).entity
                assertEquals("f1", stored.dalvoVoId)
                assertEquals("v1", stored.vehId)
                assertEquals(30, stored.dueDays)
                assertEquals(7L, stored.orgId)
            }
        }
    }

    /** Waits (up to 20 s) for [done], running the main looper meanwhile, as the program would. */
    private fun <T> await(value: () -> T, done: (T) -> Boolean): T {
        val until = System.currentTimeMillis() + 20_000
        while (!done(value()) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value()
    }
}
