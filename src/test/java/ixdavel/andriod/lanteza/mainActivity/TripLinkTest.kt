/*
 * Stores a signed-in organisation, a vehicle and a trip in the app's database, then starts the
 * main activity from a launcher intent. The main dispatcher is held until the first frame is
 * drawn. A view intent carrying the trip's link is then handed to that same running activity, and
 * the test checks the navigation controller's destination and its id argument. The seeding comes
 * before the launch so that the first screens already find the rows. The companion's class setup
 * points the base-URL property at BackendStandIn before any test runs.
 */
package ixdavel.andriod.lanteza.mainActivity

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.net.toUri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.storeSignedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/**
 * The trip link while the app is open: the app is started from the launcher, then TripTrackWorker's
 * link, myapp://edit_trip/<id>, reaches the running activity (singleTask: onNewIntent) and opens
 * that trip's edit screen.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class TripLinkTest {

    /**
     * An empty rule launches no activity; the test starts its own through ActivityScenario and
     * uses the rule only to wait for Compose to go idle.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theTripLinkOpensTheTripWhileTheAppIsOpen() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Opens the same database the program opens, so the rows inserted here are the ones the
        // activity reads.
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            // The trip's userId and orgId below match this signed-in user and organisation, and
            // its vehId matches the vehicle.
            db.storeSignedIn(OrganisationEntity(orgId = 5L, orgName = "Links Haulage"), "driver-1", "driver@links.test", "Driver")
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 5L, vehName = "Van", primaryMeter = "km"))
            // depDate is in seconds: for example, 12_345_678 ms becomes 12_345.
            db.provideTripDAO().insert(TripEntity(tripId = "trip-7", userId = "driver-1", vehId = "veh-1", orgId = 5L,
                depDate = System.currentTimeMillis() / 1000))
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(context, MainActivityCompose::class.java)
        // the view models' main-thread work waits for the first frame, as on a device (see StartOnboardingTest)
        val main = StandardTestDispatcher()
        // Set before the launch, so view-model work dispatched on Main queues on this dispatcher
        // instead of running during creation.
        Dispatchers.setMain(main)
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            composeRule.waitForIdle()
            // Only after the first frame is idle is Main restored and the queued work run, in that
            // order.
            Dispatchers.resetMain()
            main.scheduler.advanceUntilIdle()

            // The last path segment, trip-7, is the id of the trip stored above.
            val link = Intent(Intent.ACTION_VIEW, "myapp://edit_trip/trip-7".toUri()).setClass(context, MainActivityCompose::class.java)
            // Delivers onNewIntent to the existing activity instance on its main thread, rather
            // than starting a new activity.
            scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, link) }
            composeRule.waitForIdle()

            // The destination's route is the pattern, not the filled-in path, so the id is checked
            // separately below.
            assertEquals("EDIT_TRIP/{id}", route(scenario))
            scenario.onActivity {
                // The double-bangs fail the test with an exception if no controller or back-stack
                // entry exists yet.
                val entry = (it as MainActivityCompose).navActivityController.navController!!.currentBackStackEntry!!
                assertEquals("trip-7", entry.arguments!!.getString("id"))
            }
        }
    }

    /**
     * Reads inside onActivity, on the main thread; a missing controller gives null, so the
     * assertion reports a mismatch instead of throwing.
     */
    private fun route(scenario: ActivityScenario<Activity>): String? {
        var route: String? = null
        scenario.onActivity { route = (it as MainActivityCompose).navActivityController.navController?.currentDestination?.route }
        return route
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            // Runs once before the class's tests and sets lanteza.baseUrl to the address that
            // BackendStandIn.start returns.
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
