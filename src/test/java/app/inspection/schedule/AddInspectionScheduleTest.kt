/*
 * Exercises InspectionScheduleViewModel without its screens. The first two tests seed a signed-in
 * organisation 7, a vehicle v1 with its highest odometer and a form, launch the app and take the
 * view model from it, then call loadMaxOdo, loadForms, createScheduleFromForm, updateScheduleState
 * and addSchedule in that order, with awaitOnMainLooper polling each flow until its value is
 * ready. The outcome is read from repoIdealFlow, and the stored row is found through the first
 * sync queue entry, whose id1 is the schedule id. The last test builds the view model by hand over
 * a repository whose add, edit and delete all fail.
 */
package app.inspection.schedule

import androidx.lifecycle.SavedStateHandle
import app.inspection.schedule2.InspectionScheduleViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionScheduleUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteInspectionScheduleUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditInspectionScheduleUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionFormsUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionScheduleUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetMaxOdoFromDBUseCase
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.awaitOnMainLooper
import ixdavel.andriod.lanteza.testing.failing
import ixdavel.andriod.lanteza.testing.fake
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
 * Adding an inspection schedule, as the add-schedule form does: its InspectionScheduleViewModel,
 * taken from the started program, loads the vehicle's forms and highest odometer, makes the
 * schedule from the picked form, and addSchedule stores it for the vehicle and queues it for sync.
 */
@RunWith(RobolectricTestRunner::class)
class AddInspectionScheduleTest {

    @Test
    fun aScheduleMadeFromAFormIsStoredAndQueuedForSync() {
        // The rows seeded here and the rows the launched app writes are read back through this
        // same database.
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            // No orgId is set on the schedule item, yet the stored row is expected to carry 7, the
            // organisation stored here as signed in.
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Seven", distance = "km"), "owner1")
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck", primaryMeter = "km"))
            // loadMaxOdo reads this 1000.00 for v1, and maxOdoFlow stays null until it has.
            db.provideVehicleDAO().insertAllMaxOdo(listOf(VehicleMaxOdoEntity("v1", BigDecimal("1000.00"))))
            db.provideInspectionDAO().insertInspectionForm(InspectionFormEntity(formId = "f1", formName = "Daily check", orgId = 7))
        }
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<InspectionScheduleViewModel>()

            viewModel.loadMaxOdo("v1")
            viewModel.loadForms("v1")
            awaitOnMainLooper({ viewModel.maxOdoFlow.value }) { it != null }
            // single fails if the list holds more than one form; exactly one form is seeded.
            val form = awaitOnMainLooper({ viewModel.formsFlow.value }) { it.isNotEmpty() }.single()
            Thread.sleep(300) // loadForms puts the schedule right after the forms
            // createScheduleFromForm fills scheduleFlow from the form; the copy below then sets
            // what the form's own fields would.
            viewModel.createScheduleFromForm(form)
            // The form's days field: the first reminder is worked out again from the highest odometer.
            viewModel.updateScheduleState(viewModel.scheduleFlow.value.copy(dueDays = 30, vehId = "v1", primaryMeter = "km")
                .apply { calculateFirstReminder(viewModel.maxOdoFlow.value!!.maxOdo) })
            // The item passed is the current scheduleFlow value, so it already holds the days,
            // vehicle and meter just set.
            viewModel.addSchedule(viewModel.scheduleFlow.value)
            // Waiting for either outcome lets a failure surface in the assertion's message, which
            // prints the event, rather than as a timeout.
            val event = awaitOnMainLooper({ viewModel.repoIdealFlow.value }) { it is RepoSuccess || it is RepoError }

            assertTrue("$event", event is RepoSuccess)
            runBlocking(Dispatchers.IO) {
                // This test makes one write, so the first queue entry belongs to this schedule.
                val queued = db.provideSyncDAO().getFirstFromQueue()!!
                assertEquals("INSPECTION_SCHEDULE", queued.tableName)
                val stored = db.provideInspectionDAO().getInspectionSchedule(queued.id1).entity
                assertEquals("f1", stored.inspectionFormId)
                assertEquals("v1", stored.vehId)
                assertEquals(30, stored.dueDays)
                assertEquals(7L, stored.orgId)
            }
        }
    }

    @Test
    fun aOneTimeScheduleWithAnOdometerThresholdIsStored() {
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Seven", distance = "km"), "owner1")
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck", primaryMeter = "km"))
            db.provideVehicleDAO().insertAllMaxOdo(listOf(VehicleMaxOdoEntity("v1", BigDecimal("1000.00"))))
            db.provideInspectionDAO().insertInspectionForm(InspectionFormEntity(formId = "f1", formName = "Daily check", orgId = 7))
        }
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<InspectionScheduleViewModel>()

            viewModel.loadMaxOdo("v1")
            viewModel.loadForms("v1")
            awaitOnMainLooper({ viewModel.maxOdoFlow.value }) { it != null }
            val form = awaitOnMainLooper({ viewModel.formsFlow.value }) { it.isNotEmpty() }.single()
            Thread.sleep(300) // loadForms puts the schedule right after the forms
            viewModel.createScheduleFromForm(form)
            // One time at 1500 km, notified 100 km before; a one-time schedule has no dueOdo.
            viewModel.updateScheduleState(viewModel.scheduleFlow.value.copy(isRecurring = false, dueOdo = null,
                dueOnOdo = BigDecimal("1500.00"), odoThreshold = BigDecimal("100.00"), vehId = "v1", primaryMeter = "km"))
            // The item is one-time with dueOdo null, so only dueOnOdo 1500.00 and odoThreshold
            // 100.00 carry the odometer rule.
            viewModel.addSchedule(viewModel.scheduleFlow.value)
            val event = awaitOnMainLooper({ viewModel.repoIdealFlow.value }) { it is RepoSuccess || it is RepoError }

            assertTrue("$event", event is RepoSuccess)
            runBlocking(Dispatchers.IO) {
                val stored = db.provideInspectionDAO().getInspectionSchedule(db.provideSyncDAO().getFirstFromQueue()!!.id1).entity
                // compareTo, so a stored 1500.00 matches 1500 regardless of scale.
                assertEquals(0, BigDecimal("1500").compareTo(stored.dueOnOdo))
                assertEquals(0, BigDecimal("100").compareTo(stored.odoThreshold))
            }
        }
    }

    /** A schedule add, edit or delete whose store fails reaches the form as an error, not as idle. */
    @Test
    fun aScheduleSaveThatFailsIsReportedAsAnError() {
        // The repository's three save methods are replaced by failing with a message, and the test
        // expects that same message back inside RepoError.
        val repository = fake<InspectionRepository>("addInspectionSchedule" to failing("add"),
            "editInspectionSchedule" to failing("edit"), "deleteInspectionSchedule" to failing("delete"))
        // Built by hand with an empty SavedStateHandle, so no app is launched for this test.
        val viewModel = InspectionScheduleViewModel(SavedStateHandle(), GetInspectionFormsUseCase(repository),
            GetInspectionScheduleUseCase(repository), GetMaxOdoFromDBUseCase(fake()), AddInspectionScheduleUseCase(repository),
            EditInspectionScheduleUseCase(repository), DeleteInspectionScheduleUseCase(repository))
        // Method references let the three saves run in one loop, each given an empty
        // InspectionScheduleItem.
        val saves = listOf<(InspectionScheduleItem) -> Unit>(viewModel::addSchedule, viewModel::editSchedule, viewModel::deleteSchedule)
        saves.zip(listOf("add", "edit", "delete")).forEach { (save, message) ->
            save(InspectionScheduleItem())
            // first suspends until the flow holds RepoError with this round's message; the
            // messages differ, so a round cannot pass on the error left by the one before.
            // withTimeout fails the round after 5000 ms.
            runBlocking { withTimeout(5_000) { viewModel.repoIdealFlow.first { it == RepoError(message) } } }
        }
    }
}
