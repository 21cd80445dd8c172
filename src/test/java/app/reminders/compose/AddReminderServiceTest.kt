package app.reminders.compose

import android.os.Looper
import app.reminder.list.ReminderViewModel2
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Adding a service reminder: the add-service-reminder screen's view model, taken from the started
 * program as the graph takes it, adds a service task from the task sheet, takes it, and saves the
 * reminder for the vehicle, queued for sync.
 */
@RunWith(RobolectricTestRunner::class)
class AddReminderServiceTest {

    @Test
    fun aReminderSavedThroughTheScreensViewModelIsStoredAndQueued() {
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Co"))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7, vehName = "Van", primaryMeter = "Kilometers"))
            db.provideVehicleDAO().insertAllMaxOdo(listOf(VehicleMaxOdoEntity(vehId = "veh-1", maxOdo = BigDecimal("1500.00"))))
        }
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<ReminderViewModel2>()

            // As the screen: pick the vehicle, set the interval, add a task in the sheet and pick it.
            viewModel.updateReminderState(ReminderServiceItem(vehId = "veh-1", primaryMeter = "Kilometers",
                dueDays = 6, dueDaysUnit = 2, comments = "Oil"))
            viewModel.loadMaxOdo("veh-1")
            viewModel.addServiceTask("veh-1", "Oil change")
            val task = await { viewModel.getServiceTasksFlow().value.singleOrNull() }
            await { viewModel.getMaxOdoFlow().value }
            viewModel.selectServiceTask(task)
            viewModel.addReminder(viewModel.getReminderFlow().value)
            val event = await { viewModel.getIdealFlow().value.takeIf { it is RepoSuccess || it is RepoError } }

            assertTrue("$event", event is RepoSuccess)
            // The added task is queued first, then the reminder.
            val queue = runBlocking(Dispatchers.IO) { db.provideSyncDAO().getAllQueue().first() }
            assertEquals(listOf("SERVICE_TASKS", "REMINDERS"), queue.map { it.tableName })
            val queued = queue.last()
            assertEquals(SyncOperation.ADD, queued.operation)
            val stored = runBlocking(Dispatchers.IO) { db.provideReminderDAO().getReminderService(queued.id1) }!!
            assertEquals("Oil change", stored.serviceTask!!.serviceTaskName)
            assertEquals(task.serviceTaskId, stored.entity.serviceTaskId)
            assertEquals(180, stored.entity.dueDays)
            assertEquals("user-1", stored.entity.userId)
        }
    }

    /** A vehicle with no odometer reading yet: taking a task from the sheet sets it on the reminder. */
    @Test
    fun aTaskIsTakenForAVehicleWithNoOdometerReading() {
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Co"))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7, vehName = "Van", primaryMeter = "Kilometers"))
        }
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<ReminderViewModel2>()
            viewModel.updateReminderState(ReminderServiceItem(vehId = "veh-1", primaryMeter = "Kilometers", dueDays = 6))
            viewModel.loadMaxOdo("veh-1")
            viewModel.addServiceTask("veh-1", "Oil change")
            val task = await { viewModel.getServiceTasksFlow().value.singleOrNull() }
            viewModel.selectServiceTask(task)
            assertEquals(task.serviceTaskId, viewModel.getReminderFlow().value.serviceTaskId)
        }
    }

    /** An odometer alert on a reminder due only by days (no due odometer) is refused with a message, not lost. */
    @Test
    fun anOdometerAlertWithoutADueOdometerIsRefused() {
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Co"))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7, vehName = "Van", primaryMeter = "Kilometers"))
            db.provideVehicleDAO().insertAllMaxOdo(listOf(VehicleMaxOdoEntity(vehId = "veh-1", maxOdo = BigDecimal("1500.00"))))
        }
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<ReminderViewModel2>()
            viewModel.updateReminderState(ReminderServiceItem(vehId = "veh-1", primaryMeter = "Kilometers",
                dueDays = 6, dueDaysUnit = 2, odoThreshold = BigDecimal("500.00")))
            viewModel.loadMaxOdo("veh-1")
            viewModel.addServiceTask("veh-1", "Oil change")
            val task = await { viewModel.getServiceTasksFlow().value.singleOrNull() }
            await { viewModel.getMaxOdoFlow().value }
            viewModel.selectServiceTask(task)
            viewModel.addReminder(viewModel.getReminderFlow().value)
            val event = await { viewModel.getIdealFlow().value.takeIf { it is RepoSuccess || it is RepoError } }

            assertTrue("$event", event is RepoError)
        }
    }

    /** The view model works on the main thread, so the main looper is run until [value] has one. */
    private fun <T : Any> await(value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value in 20 s")
    }
}
