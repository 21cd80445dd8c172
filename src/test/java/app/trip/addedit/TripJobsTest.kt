/*
 * Drives the trip screens end to end under Robolectric, on a tall window. Each test seeds a
 * signed-in organisation, the vehicle "Van" and an ended trip, launches the app, navigates to a
 * trip route, types and taps, and then reads the stored TripEntity back to check what the save
 * wrote. Saves and navigation land later, so each step is gated by waitFor. waitFor pumps the main
 * looper until a node appears or the navigation controller's route changes. Unlabelled app-bar
 * buttons are reached through iconButtons by their position from the end, which the income save,
 * share and delete taps rely on.
 */
package app.trip.addedit

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.income.TripStatus
import app.income.TripViewModel
import app.trip.nav.TripRoute
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.database.SFDatabase
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.storeSignedIn
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The trip jobs through the trip screens, from the trip listing (the drawer's Trip): the add form
 * (AddTripScreen on AddEditTripContent), the edit screen (EditTripCompose on EditTripContent, the
 * first commit's trip card, start section, arrival and the selection sheets), the scheduled trip's
 * screens; each with two trips of the vehicle "Van" in the database and typed input.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class TripJobsTest {

    // the v2 rule queues the screens' effects and runs them on the test (main) thread, as a device
    // runs them on its main thread (EditTripCompose navigates from the view model's events); the
    // first rule resumes them on the thread that emits
    @get:Rule
    val composeRule = createEmptyComposeRule()

    /**
     * Opened again before every test by setUp and shared by the helpers that insert and read
     * trips.
     */
    private lateinit var db: SFDatabase
    /**
     * Epoch seconds, since the trip dates here are offsets in seconds from it. The ended trip
     * departed 7200 s (two hours) ago and arrived 3600 s ago, and the ongoing trip departed 600 s
     * ago.
     */
    private val now = System.currentTimeMillis() / 1000

    @Before
    fun setUp() {
        db = appDatabase()
        runBlocking(Dispatchers.IO) {
            // Signs in "user-1" of organisation 7, the user that every seeded trip names in userId
            // and tripBy.
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Seven"), "user-1", "driver@fleet.test", "Driver")
            // The vehicle counts kilometres here; only the miles test stores it again with Miles.
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7L, vehName = "Van", primaryMeter = "Kilometers"))
            // The ended trip runs from odometer 100 to 142, so its shared text is expected to
            // contain "142".
            db.provideTripDAO().insert(TripEntity(tripId = "trip-old", userId = "user-1", vehId = "veh-1", orgId = 7L, tripBy = "user-1",
                depDate = now - 7200, depLoc = "Depot", depOdo = BigDecimal("100.00"), arrDate = now - 3600, arrLoc = "Harbour",
                arrOdo = BigDecimal("142.00")))
        }
    }

    /**
     * Departs at odometer 200 with no arrival, so an arrival of 260 can end it and 150 falls below
     * the departure.
     */
    private fun ongoingTrip() = TripEntity(tripId = "trip-now", userId = "user-1", vehId = "veh-1", orgId = 7L, tripBy = "user-1",
        depDate = now - 600, depLoc = "Yard", depOdo = BigDecimal("200.00"), onGoingTrip = true, tripStatus = TripStatus.STARTED.value)

    /**
     * Blocks the test thread on the IO dispatcher until the DAO returns, and yields the record's
     * entity.
     */
    private fun stored(tripId: String) = runBlocking(Dispatchers.IO) { db.provideTripDAO().getRecord(tripId).entity }

    /**
     * Stores [trips] beside the ended one, starts the program and runs [block], which opens the trip
     * screens as the listing's add button and taps do (the listing's pages wait for a server pull).
     */
    private fun fromTheListing(vararg trips: TripEntity, block: (ActivityScenario<Activity>) -> Unit) {
        // Inserted before launch so the screens find these trips when they first read the
        // database.
        runBlocking(Dispatchers.IO) { trips.forEach { db.provideTripDAO().insert(it) } }
        // use closes the scenario when the block returns or throws, so each test tears down its
        // activity.
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            block(scenario)
        }
    }

    /** Opens a stored trip as a tap on it in the listing does. */
    private fun openTrip(scenario: ActivityScenario<Activity>, tripId: String) {
        // Goes straight to the edit route with the id, and the "Trip distance" label shows that
        // the edit screen has drawn.
        scenario.navigate(TripRoute.EditTrip.buildPath(tripId))
        waitFor { composeRule.onAllNodes(hasText("Trip distance")).fetchSemanticsNodes().isNotEmpty() }
        // the save takes the vehicle the screen shows, which it looks up after it opens
        waitFor { composeRule.onAllNodes(hasText("Van")).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Read on the activity through onActivity; currentDestination.route is the route pattern, so
     * callers compare it with TripRoute.X.route rather than a built path.
     */
    private fun route(scenario: ActivityScenario<Activity>): String? {
        var route: String? = null
        scenario.onActivity { route = (it as MainActivityCompose).navActivityController.navController!!.currentDestination?.route }
        return route
    }

    /** The app bar's icon buttons (back, then the screen's actions), which show no text. */
    private fun iconButtons() = composeRule.onAllNodes(hasClickAction() and SemanticsMatcher("no text") {
        // getOrElseNullable yields null when no Role is set, so only buttons with neither Text nor
        // ContentDescription match.
        it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button && SemanticsProperties.Text !in it.config &&
            SemanticsProperties.ContentDescription !in it.config
    })

    @Test
    fun aTripStartedFromTheListingIsStoredOngoing() = fromTheListing { scenario ->
        // a trip can start only while none is under way (the database outlives each test in this JVM)
        runBlocking(Dispatchers.IO) {
            // Any ongoing trip is stored with onGoingTrip false and tripStatus 3 before the add
            // form opens.
            db.provideTripDAO().getOngoingTrip()?.let { db.provideTripDAO().update(it.entity.copy(onGoingTrip = false, tripStatus = 3)) }
        }
        scenario.navigate(TripRoute.AddTrip.route)
        waitFor { composeRule.onAllNodes(hasText("Departure odometer")).fetchSemanticsNodes().isNotEmpty() }
        val noVehicle = ApplicationProvider.getApplicationContext<Application>().getString(R.string.vehicle_not_found)
        // The form may open with no vehicle chosen; in that case the not-found text opens the
        // selection and "Van" is picked, and otherwise this step is skipped.
        if (composeRule.onAllNodes(hasText(noVehicle)).fetchSemanticsNodes().isNotEmpty()) {
            composeRule.onNodeWithText(noVehicle).performClick()
            waitFor { composeRule.onAllNodes(hasText("Van")).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNodeWithText("Van").performClick()
        }
        composeRule.onNodeWithText("Departure odometer").performTextInput("150")
        composeRule.onNodeWithText("Departure Location").performTextInput("Station")
        composeRule.onNodeWithText("Add").performClick()
        // Add opens the edit route of the new trip, and that back-stack entry's "id" argument
        // gives the new trip's id.
        waitFor { route(scenario) == TripRoute.EditTrip.route }

        var tripId = ""
        scenario.onActivity { tripId = (it as MainActivityCompose).navActivityController.navController!!.currentBackStackEntry!!.arguments!!.getString("id")!! }
        val trip = stored(tripId)
        assertTrue(trip.onGoingTrip)
        assertEquals("Station", trip.depLoc)
        // compareTo is used because BigDecimal.equals also compares scale: a stored 150.00 is not
        // equals to 150, but compareTo returns 0.
        assertEquals(0, BigDecimal("150").compareTo(trip.depOdo))
        assertEquals(TripStatus.STARTED.value, trip.tripStatus)
    }

    @Test
    fun theTripCardAddsToItsTrip() = fromTheListing(ongoingTrip()) { scenario ->
        openTrip(scenario, "trip-now")
        // the fill-up and expense forms open for this trip
        for ((button, form) in listOf("Add fill-up" to TripRoute.AddFillUp, "Add expenses" to TripRoute.AddExpense)) {
            composeRule.onNodeWithText(button).performClick()
            waitFor { route(scenario) == form.route }
            scenario.onActivity {
                val entry = (it as MainActivityCompose).navActivityController.navController!!.currentBackStackEntry!!
                assertEquals("trip-now", entry.arguments!!.getString("tripId"))
                it.navActivityController.navController!!.popBackStack()
            }
            waitFor { route(scenario) == TripRoute.EditTrip.route }
        }
        // an income is added to it, and the trip saved with it
        composeRule.onNodeWithText("Add income").performClick()
        waitFor { route(scenario) == TripRoute.AddIncome.route }
        composeRule.onNodeWithText("Description").performTextInput("Fare")
        composeRule.onNodeWithText("Amount").performTextInput("25")
        // The last unlabelled app-bar button on the income form saves the income and returns to
        // the edit screen.
        iconButtons()[iconButtons().fetchSemanticsNodes().size - 1].performClick()
        waitFor { route(scenario) == TripRoute.EditTrip.route }
        composeRule.onNodeWithText("Save").performClick()
        // Leaving the edit route marks the trip save as done.
        waitFor { route(scenario) != TripRoute.EditTrip.route }

        // single() fails unless exactly one income id is linked to the trip; that id is then
        // looked up in the income table for its description.
        val income = stored("trip-now").tripIncome.single()
        assertEquals("Fare", runBlocking(Dispatchers.IO) { db.provideTripDAO().getIncomeRecord(income).entity.incomeDesc })
    }

    @Test
    fun anArrivalOdometerEndsTheTrip() = fromTheListing(ongoingTrip()) { scenario ->
        openTrip(scenario, "trip-now")
        composeRule.onNodeWithText("Arrival meter").performTextInput("260")
        composeRule.onNodeWithText("Save").performClick()
        waitFor { route(scenario) != TripRoute.EditTrip.route }

        val trip = stored("trip-now")
        assertFalse(trip.onGoingTrip)
        assertEquals(0, BigDecimal("260").compareTo(trip.arrOdo))
        assertTrue(trip.arrDate != null)
    }

    @Test
    fun anArrivalOdometerBelowTheDepartureIsRefused() = fromTheListing(ongoingTrip()) { scenario ->
        openTrip(scenario, "trip-now")
        // 150 is below the departure odometer of 200.
        composeRule.onNodeWithText("Arrival meter").performTextInput("150")
        composeRule.onNodeWithText("Save").performClick()
        val refused = ApplicationProvider.getApplicationContext<Application>().getString(R.string.error_sem_ending_odo_less_than_starting_odo)
        var event: RepoEvent? = null
        // The TripViewModel is fetched for the current back-stack entry with the activity's
        // default factory, and its updateTripEvent is polled until it holds a RepoError.
        waitFor {
            scenario.onActivity {
                val entry = (it as MainActivityCompose).navActivityController.navController!!.currentBackStackEntry!!
                event = ViewModelProvider(entry, it.defaultViewModelProviderFactory)[TripViewModel::class.java].updateTripEvent.value
            }
            event is RepoError
        }
        assertEquals(refused, (event as RepoError).error)

        // A refused save keeps the edit screen open and leaves the trip ongoing.
        assertEquals(TripRoute.EditTrip.route, route(scenario))
        assertTrue(stored("trip-now").onGoingTrip)
    }

    @Test
    fun anEditedTripIsSavedOverTheStoredOne() = fromTheListing { scenario ->
        openTrip(scenario, "trip-old")
        // "Harbour" is the ended trip's arrival location as the field shows it, and it is replaced
        // whole.
        composeRule.onNodeWithText("Harbour").performTextReplacement("Airport")
        composeRule.onNodeWithText("Save").performClick()
        waitFor { route(scenario) != TripRoute.EditTrip.route }

        assertEquals("Airport", stored("trip-old").arrLoc)
    }

    @Test
    fun aTripIsSharedAsText() = fromTheListing { scenario ->
        openTrip(scenario, "trip-old")
        val buttons = iconButtons().fetchSemanticsNodes()
        // The second-to-last unlabelled button shares and the last one deletes (used below).
        iconButtons()[buttons.size - 2].performClick()

        // The share goes through a chooser, so the started intent is the chooser, and its
        // EXTRA_INTENT carries the ACTION_SEND intent with the text.
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is the assertion message, so a failure prints what was sent.
        assertTrue(text, text.contains("Depot") && text.contains("Harbour") && text.contains("142"))
    }

    @Test
    fun aTripIsDeletedFromItsEditScreen() = fromTheListing { scenario ->
        openTrip(scenario, "trip-old")
        val buttons = iconButtons().fetchSemanticsNodes()
        iconButtons()[buttons.size - 1].performClick()
        // The delete asks for confirmation, and its "Delete" button carries out the delete.
        composeRule.onNodeWithText("Delete").performClick()
        waitFor { route(scenario) != TripRoute.EditTrip.route }

        // The row can still be read after the delete; what changes is its mAction.
        assertEquals(3, stored("trip-old").mAction)
    }

    @Test
    fun aScheduledTripIsStartedFromTheListing() = fromTheListing(TripEntity(tripId = "trip-s1", userId = "user-1", vehId = "veh-1",
        orgId = 7L, tripBy = "user-1", tripStatus = TripStatus.NEW_TRIP.value, schedTrip = 1, schedDepLoc = "Depot", schedArrLoc = "Quay",
        schedDepDate = now + 3600)) { scenario ->
        scenario.navigate(TripRoute.ScheduleTrip.buildPath("trip-s1"))
        // Opening the scheduled trip's screen and saving there leads to the add-scheduled form,
        // where the departure odometer is typed.
        waitFor { route(scenario) == TripRoute.ScheduleTrip.route }
        composeRule.onNodeWithText("Save").performClick()
        waitFor { route(scenario) == TripRoute.AddScheduleTrip.route }
        waitFor { composeRule.onAllNodes(hasText("Departure odometer")).fetchSemanticsNodes().isNotEmpty() }
        waitFor { composeRule.onAllNodes(hasText("Van")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Departure odometer").performTextInput("300")
        composeRule.onNodeWithText("Add").performClick()
        // Add starts the scheduled trip and opens its edit screen.
        waitFor { route(scenario) == TripRoute.EditTrip.route }

        val trip = stored("trip-s1")
        assertTrue(trip.onGoingTrip)
        assertEquals(TripStatus.STARTED.value, trip.tripStatus)
        assertEquals(0, BigDecimal("300").compareTo(trip.depOdo))
    }

    /** A trip of a vehicle in miles, in an organisation that counts kilometres, keeps its distance in kilometres when saved. */
    @Test
    fun aMilesTripIsSavedWithItsDistanceInTheOrganisationsUnit() {
        // Before launch, organisation 7 is stored with Kilometers as its distance unit and veh-1
        // with Miles as its meter, for this test only.
        runBlocking(Dispatchers.IO) {
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 7L, orgName = "Fleet Seven", distance = "Kilometers"))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7L, vehName = "Van", primaryMeter = "Miles"))
        }
        // 100 to 115 miles, stored in kilometres
        fromTheListing(TripEntity(tripId = "trip-mi", userId = "user-1", vehId = "veh-1", orgId = 7L, tripBy = "user-1",
            depDate = now - 1800, depOdo = BigDecimal("160.93"), arrDate = now - 600, arrOdo = BigDecimal("185.07"),
            tripDistance = BigDecimal("24.14"))) { scenario ->
            openTrip(scenario, "trip-mi")
            composeRule.onNodeWithText("Save").performClick()
            waitFor { route(scenario) != TripRoute.EditTrip.route }

            // 100 mi × 1.609344 = 160.93 km, 115 mi = 185.07 km and the 15 mi run = 24.14 km. A
            // save that kept these kilometre values passes, while one that converted them again
            // would change them.
            assertEquals(BigDecimal("24.14"), stored("trip-mi").tripDistance)
            assertEquals(BigDecimal("185.07"), stored("trip-mi").arrOdo)
        }
    }

    /** Runs the main looper until [done] holds (or 20 s pass). */
    private fun waitFor(done: () -> Boolean) {
        // Each pass idles the main looper, waits for Compose to go idle and sleeps 20 ms, until
        // done holds or 20 s pass.
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            composeRule.waitForIdle()
            Thread.sleep(20)
        }
        // done is checked once more, so a condition met on the last pass still passes, and a
        // timeout fails with this message.
        assertTrue("waited 20 s", done())
    }
}
