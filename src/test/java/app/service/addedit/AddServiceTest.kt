/*
 * Drives the service add flow on the view models the running activity holds, then checks the rows
 * it leaves behind. Data goes into the database before launch. It then passes from the task view
 * model into the service view model through the callback, and back to the database through
 * addService; the queue, detail and service DAOs are read afterwards. The second test builds both
 * task view models over a fake repository whose add fails, and waits until each one reports
 * RepoError.
 */
package app.service.addedit

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import app.service.viewmodel.ServiceTaskViewModel
import app.service.viewmodel.ServiceTaskViewModel2
import app.service.viewmodel.ServiceViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.service.ServiceTaskRepository
import ixdavel.andriod.lanteza.core.domain.service.usecase.AddServiceTaskUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.DeleteServiceTaskUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.EditServiceTaskUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetPageServiceUseCase
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetServiceTasksForVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.failing
import ixdavel.andriod.lanteza.testing.fake
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.storeSignedIn
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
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
 * Adding a service: the add form's view models, taken from the started program as its screens take
 * them. The task screen's view model is handed the form (as the add screen's addTask does), picks
 * the vehicle's stored task and hands it back; the form's view model then saves the service with
 * its task into the database and queues both for sync.
 */
@RunWith(RobolectricTestRunner::class)
class AddServiceTest {

    @Test
    fun aServiceWithItsTaskSavedThroughTheFormsViewModelIsStoredAndQueued() {
        // The view models later read these rows, so the organisation, vehicle and task are written
        // before launchApp starts the program.
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet"))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7, vehName = "Van", primaryMeter = "km"))
            db.provideServiceTaskDAO().insert(ServiceTaskEntity(serviceTaskId = "task-1", serviceTaskName = "Oil change",
                orgId = 7, vehId = "veh-1"))
        }
        launchApp().use { scenario ->
            lateinit var service: ServiceViewModel
            lateinit var tasks: ServiceTaskViewModel
            scenario.onActivity {
                // ViewModelProvider on the activity returns its activity-scoped instances, so the
                // test works on the same view models the screens use rather than on new ones.
                val provider = ViewModelProvider(it as ComponentActivity)
                service = provider[ServiceViewModel::class.java]
                tasks = provider[ServiceTaskViewModel::class.java]
            }

            // initialize receives the form's current task list, the vehicle whose tasks it loads,
            // and the service view model as the callback that notifyCallback later feeds.
            tasks.initialize(service.serviceItemFlow.value.serviceTaskInfos, "veh-1", service)
            // Waits up to 20 s for the vehicle's tasks to load; single() then fails the test
            // unless exactly the one stored task came back.
            val stored = runBlocking { withTimeout(20_000) { tasks.serviceTasksState.first { it.isNotEmpty() } } }
            tasks.addTask(stored.single())
            tasks.notifyCallback()
            // serviceDate is given in milliseconds: 1_700_000_000_000 ms is checked below as
            // 1_700_000_000 s on the stored row.
            service.updateServiceItem(service.serviceItemFlow.value.copy(odo = BigDecimal("5000.00"),
                servicedBy = "user-1", serviceDate = 1_700_000_000_000))
            // vehId is set in place on the flow's current item after the copy above, so addService
            // receives it.
            service.serviceItemFlow.value.vehId = "veh-1"
            service.addService(service.serviceItemFlow.value)
            // The first outcome ends the wait, whether success or error, so a failure stops it at
            // once and its value appears in the assertion message.
            val event = runBlocking {
                withTimeout(20_000) { service.idealFlow.first { it is RepoSuccess || it is RepoError } }
            }

            assertTrue("$event", event is RepoSuccess)
            runBlocking(Dispatchers.IO) {
                // The service's queue row is expected first; its id1 is the new service's id, and
                // every lookup below uses it.
                val queued = db.provideSyncDAO().getFirstFromQueue()!!
                assertEquals("SERVICES", queued.tableName)
                assertEquals(SyncOperation.ADD, queued.operation)
                val saved = db.provideServiceDAO().getRecord(queued.id1).entity
                // assertEquals on BigDecimal also compares scale, so the stored odometer must keep
                // its two decimals.
                assertEquals(BigDecimal("5000.00"), saved.odo)
                assertEquals(1_700_000_000L, saved.serviceDate)
                // The task picked on the task view model must be the service's only detail row.
                assertEquals(listOf("task-1"), db.provideServiceTaskDetailDAO().getAllForService(queued.id1).map { it.serviceTaskId })
                // A queue entry for the detail rows, keyed to this service, must also exist.
                assertNotNull(db.provideSyncDAO().existsInQueue("SERVICE_TASK_DETAILS", "SERVICES", queued.id1, ""))
                // deleted as the edit screen deletes it, the row keeps its date in seconds
                service.deleteService(service.serviceItemFlow.value.copy(serviceId = queued.id1))
                // The delete is awaited by polling every 50 ms, for up to 20 s, until the row's
                // mAction becomes 3.
                withTimeout(20_000) { while (db.provideServiceDAO().getRecord(queued.id1).entity.mAction != 3) delay(50) }
                // The delete must leave the stored date unconverted at 1_700_000_000.
                assertEquals(1_700_000_000L, db.provideServiceDAO().getRecord(queued.id1).entity.serviceDate)
            }
        }
    }

    /** A task save whose store fails reaches both task view models as an error, not as idle. */
    @Test
    fun aTaskSaveThatFailsIsReportedAsAnError() {
        // The add throws with the given message through failing, and the vehicle's task lookup
        // answers with an empty list.
        val repository = fake<ServiceTaskRepository>(
            "addServiceTask" to failing("database or disk is full"),
            "getServiceTasksForVehicle" to { _ -> emptyList<Any>() })
        // Both view models are built directly rather than taken from the program, so both use the
        // fake repository.
        val tasks = ServiceTaskViewModel(SavedStateHandle(), GetServiceTasksForVehicleUseCase(repository), AddServiceTaskUseCase(repository))
        val listing = ServiceTaskViewModel2(GetPageServiceUseCase(fake()), GetServiceTasksForVehicleUseCase(repository),
            AddServiceTaskUseCase(repository), EditServiceTaskUseCase(repository), DeleteServiceTaskUseCase(repository),
            ExecuteDateULFWorkerUseCase(fake()))
        // Both saves start before either wait; each wait then allows 5 s, and a timeout fails the
        // test.
        tasks.saveTask(ServiceTaskEntity(serviceTaskName = "Oil change"))
        listing.addServiceTask(ServiceTaskEntity(serviceTaskName = "Oil change", vehId = "veh-1"))
        runBlocking {
            withTimeout(5_000) { tasks.idealState.first { it is RepoError } }
            withTimeout(5_000) { listing.getIdeal().first { it is RepoError } }
        }
    }
}
