/*
 * Checks that starting a scheduled trip updates its existing row instead of adding another. The
 * trip is stored before launch with a departure an hour ahead. The activity then starts with the
 * trip's id as an extra, so TripViewModel loads that trip. editTrip and addTrip are called in that
 * order, each awaited on idealFlow1, and finally the row and the first sync queue entry are read
 * back.
 */
package app.trip.addedit

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.income.TripStatus
import app.income.TripViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.database.SFDatabase
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import ixdavel.andriod.lanteza.testing.appDatabase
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
 * A scheduled trip (status 1, no odometer yet, as the server hands it down) taken through its two
 * screens' saves on the TripViewModel of the started program: the schedule screen loads it by its
 * id and saves it with editTrip, the start form then saves it started with addTrip. The same row
 * becomes the ongoing trip, keeps its schedule and is queued for sync.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduledTripTest {

    @Test
    fun aScheduledTripIsSavedThenStartedUnderItsOwnId() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db: SFDatabase = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Seven"), "user-1", "driver@fleet.test", "Driver")
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7L, vehName = "Van", primaryMeter = "km"))
            // schedDepDate is in seconds: the current milliseconds divided by 1000, plus 3600,
            // puts the departure an hour ahead.
            db.provideTripDAO().insert(TripEntity(tripId = "trip-s1", userId = "user-1", vehId = "veh-1", orgId = 7L,
                tripStatus = TripStatus.NEW_TRIP.value, schedTrip = 1, schedDepLoc = "Depot", schedArrLoc = "Harbour",
                schedDepDate = System.currentTimeMillis() / 1000 + 3600))
        }
        // The route's {id} argument, which the view model's SavedStateHandle reads.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose").putExtra("id", "trip-s1")
        // The explicit launcher intent carries the trip id into the activity that the view model
        // is taken from.
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            val viewModel = scenario.viewModel<TripViewModel>()
            // Waits until the loaded record is the stored trip, so the edit starts from its
            // values.
            val scheduled = runBlocking { withTimeout(20_000) { viewModel.tripRecord.first { it.tripId == "trip-s1" } } }

            viewModel.editTrip(scheduled.copy(schedArrLoc = "Airport"))
            // Either outcome ends the wait, so an error fails at once with its value in the
            // message.
            val saved = runBlocking { withTimeout(20_000) { viewModel.idealFlow1.first { it is RepoError || it is RepoSuccessWithData<*> } } }
            assertTrue("$saved", saved is RepoSuccessWithData<*>)

            // The edit's success carries the saved TripItem, and the start builds on it so the new
            // schedArrLoc goes along.
            val schedule = (saved as RepoSuccessWithData<*>).data as TripItem
            // depDate here is in milliseconds, unlike the schedule's seconds above.
            viewModel.addTrip(schedule.copy(onGoingTrip = true, tripStatus = TripStatus.STARTED.value,
                depOdo = BigDecimal("250"), depDate = System.currentTimeMillis()))
            val started = runBlocking {
                // The extra onGoingTrip check skips a success whose item is not started yet, such
                // as the edit's result if the flow still holds it.
                withTimeout(20_000) { viewModel.idealFlow1.first { it is RepoError || it is RepoSuccessWithData<*> && (it.data as? TripItem)?.onGoingTrip == true } }
            }
            assertTrue("$started", started is RepoSuccessWithData<*>)

            runBlocking(Dispatchers.IO) {
                val stored = db.provideTripDAO().getRecord("trip-s1").entity
                assertEquals(TripStatus.STARTED.value, stored.tripStatus)
                assertTrue(stored.onGoingTrip)
                // compareTo ignores scale, so a stored 250.00 matches 250, which assertEquals on
                // BigDecimal would reject.
                assertEquals(0, BigDecimal("250").compareTo(stored.depOdo))
                // The edited arrival place and the schedule flag must survive the start.
                assertEquals("Airport", stored.schedArrLoc)
                assertEquals(1, stored.schedTrip)
                // The first queued entry names the trip's own id, so the sync sends the same row
                // that was scheduled.
                val queued = db.provideSyncDAO().getFirstFromQueue()!!
                assertEquals("TRIPS", queued.tableName)
                assertEquals("trip-s1", queued.id1)
            }
        }
    }
}
