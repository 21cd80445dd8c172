/*
 * Drives the TripViewModel of the launched app the way the trip screens do. setUp stores a
 * signed-in user of organisation 7 and vehicle veh-1. Each test launches the app, calls addTrip or
 * editTrip, and waits on idealFlow1 for a terminal event. It then checks the trip row and the sync
 * queue in the same database.
 */
package app.addedit

import app.income.TripStatus
import app.income.TripViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.database.SFDatabase
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Adding and editing a trip as the trip screens do it: the TripViewModel taken from the started
 * program (the activity's Hilt factory and the DI component) saves the trip into the database
 * and queues it for sync; an arrival odometer below the departure one is refused.
 */
@RunWith(RobolectricTestRunner::class)
class AddTripTest {
    /**
     * Assigned afresh in setUp before every test.
     */
    private lateinit var db: SFDatabase

    @Before
    fun setUp() {
        db = appDatabase()
        // runBlocking waits for the seed writes to finish before any test launches the app.
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Seven"), "user-1", "driver@fleet.test", "Driver")
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7L, vehName = "Van", primaryMeter = "km"))
        }
    }

    /**
     * The use block closes the scenario after the block runs, even when an assertion inside it
     * throws.
     */
    private fun withTripViewModel(block: (TripViewModel) -> Unit) {
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<TripViewModel>()
            block(viewModel)
        }
    }

    /**
     * Skips any non-terminal events and returns the first success-with-data or error. A StateFlow
     * hands its current value to a new collector, so a result already set before collection is
     * still seen. The 20 s timeout throws if neither arrives.
     */
    private fun outcome(flow: StateFlow<RepoEvent>): RepoEvent = runBlocking {
        withTimeout(20_000) { flow.first { it is RepoSuccessWithData<*> || it is RepoError } }
    }

    /**
     * Departure odometer 100 and arrival 142 give 42 km, arriving above the departure, so this
     * trip passes the odometer check. Its status is ENDED.
     */
    private fun endedTrip() = TripItem(vehId = "veh-1", depLoc = "Depot", depOdo = BigDecimal("100"),
        arrLoc = "Harbour", arrOdo = BigDecimal("142"), arrDate = System.currentTimeMillis(),
        tripStatus = TripStatus.ENDED.value)

    @Test
    fun aTripAddedThroughTheViewModelIsStoredAndQueued() {
        withTripViewModel { viewModel ->
            viewModel.addTrip(endedTrip())
            val event = outcome(viewModel.idealFlow1)

            // The event is used as the failure message, so an error shows its contents.
            assertTrue("$event", event is RepoSuccessWithData<*>)
            // The trip id is assigned during the save and read back from the returned item.
            val tripId = ((event as RepoSuccessWithData<*>).data as TripItem).tripId
            runBlocking(Dispatchers.IO) {
                // the dashboard's recent trips of all vehicles
                assertEquals(listOf(tripId), db.provideTripDAO().getRecent().first().map { it.entity.tripId })
                val stored = db.provideTripDAO().getRecord(tripId).entity
                assertEquals("veh-1", stored.vehId)
                // Neither the user id nor the organisation is set in endedTrip. Both come from the
                // stored sign-in.
                assertEquals("user-1", stored.userId)
                assertEquals(7L, stored.orgId)
                assertEquals("Harbour", stored.arrLoc)
                // compareTo ignores scale; equals would treat 142 and 142.00 as different.
                assertEquals(0, BigDecimal("142").compareTo(stored.arrOdo))
                // `!!` fails the test if nothing was queued.
                val queued = db.provideSyncDAO().getFirstFromQueue()!!
                assertEquals("TRIPS", queued.tableName)
                assertEquals(tripId, queued.id1)
            }
        }
    }

    @Test
    fun anEditedTripIsWrittenOverTheStoredOne() {
        withTripViewModel { viewModel ->
            viewModel.addTrip(endedTrip())
            val added = (outcome(viewModel.idealFlow1) as RepoSuccessWithData<*>).data as TripItem
            // copy keeps the tripId, so the edit targets the row that was just added.
            viewModel.editTrip(added.copy(arrLoc = "Airport", comments = "detour"))
            val event = runBlocking {
                // The StateFlow still holds the add's success with arrLoc "Harbour". The predicate
                // skips it and waits for the edited item (arrLoc "Airport") or an error.
                withTimeout(20_000) { viewModel.idealFlow1.first { it is RepoError || it is RepoSuccessWithData<*> && (it.data as? TripItem)?.arrLoc == "Airport" } }
            }

            assertTrue("$event", event is RepoSuccessWithData<*>)
            val stored = runBlocking(Dispatchers.IO) { db.provideTripDAO().getRecord(added.tripId).entity }
            assertEquals("Airport", stored.arrLoc)
            assertEquals("detour", stored.comments)
        }
    }

    @Test
    fun anArrivalOdometerBelowTheDepartureIsRefused() {
        // An arrival of 90 is below the departure of 100.
        withTripViewModel { viewModel ->
            viewModel.addTrip(endedTrip().copy(arrOdo = BigDecimal("90")))

            assertTrue(outcome(viewModel.idealFlow1) is RepoError)
            // A refused trip must not be queued for sync, so the queue's first entry is null.
            assertNull(runBlocking(Dispatchers.IO) { db.provideSyncDAO().getFirstFromQueue() })
        }
    }
}
