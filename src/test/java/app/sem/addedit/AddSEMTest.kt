/*
 * Saves a start/end mileage record through SemViewModel without the UI. A signed-in organisation
 * and a vehicle are seeded, the app is launched, the form state is filled as the screen fills it
 * and saveItem is called. The test waits on repoStateFlow for the outcome, then reads the first
 * sync queue entry and the stored record it points to.
 */
package app.sem.addedit

import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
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
import sem.viewmodel.SemViewModel

/**
 * Adding a day's start/end mileage: the add screen's view model, taken from the started program as
 * the screen takes it, saves the record the form holds (its author the signed-in user, its vehicle
 * and meter set as the screen's Done button sets them) and queues it for sync.
 */
@RunWith(RobolectricTestRunner::class)
class AddSEMTest {

    @Test
    fun aMileageRecordSavedThroughTheScreensViewModelIsStoredAndQueued() {
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet", distance = "km", volume = "Liters"))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7, vehName = "Van", primaryMeter = "km"))
        }
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<SemViewModel>()

            // copy keeps the form's other defaults and sets only the fields a user would enter.
            viewModel.updateSemItem(viewModel.semItemFlow.value.copy(enteredBy = "user-1", semDate = 1_700_000_000_000,
                startingOdo = BigDecimal("1000.00"), endingOdo = BigDecimal("1085.00"), comments = "Depot run"))
            val item = viewModel.semItemFlow.value
            // vehId and primaryMeter are assigned on the object read back from the flow, the way
            // the Done button sets them, before that object is saved.
            item.vehId = "veh-1"
            item.primaryMeter = "km"
            viewModel.saveItem(item)
            val event = runBlocking {
                withTimeout(20_000) { viewModel.repoStateFlow.first { it is RepoSuccess || it is RepoError } }
            }

            assertTrue("$event", event is RepoSuccess)
            runBlocking(Dispatchers.IO) {
                val queued = db.provideSyncDAO().getFirstFromQueue()!!
                assertEquals("STARTING_ENDING_MILEAGE", queued.tableName)
                assertEquals(SyncOperation.ADD, queued.operation)
                val stored = db.provideSEMDAO().getRecord(queued.id1)!!.entity
                // The record's id is built with the vehicle id as its prefix.
                assertTrue(stored.semId, stored.semId.startsWith("veh-1_"))
                assertEquals("user-1", stored.userId)
                // The stored semDate is the form's value divided by 1000: 1_700_000_000_000
                // becomes 1_700_000_000.
                assertEquals(1_700_000_000L, stored.semDate)
                // compareTo ignores scale, so the 1000.00 entered matches 1000.
                assertEquals(0, BigDecimal("1000").compareTo(stored.startingOdo))
                assertEquals(0, BigDecimal("1085").compareTo(stored.endingOdo))
            }
        }
    }
}
