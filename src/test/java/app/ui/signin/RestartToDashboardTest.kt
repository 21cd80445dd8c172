package app.ui.signin

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.net.toUri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.testing.HostNetwork
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.launchHeld
import ixdavel.andriod.lanteza.testing.launcherIntent
import ixdavel.andriod.lanteza.testing.route
import ixdavel.andriod.lanteza.testing.runWorkersAsOnADevice
import ixdavel.andriod.lanteza.testing.signInThroughScreens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * A signed-in user who starts the app again: after a sign-in from the start, a new launch of
 * MainActivityCompose (same app data, the session kept) lands on the dashboard, not on onboarding;
 * a start from a trip's link lands on that trip. Back on the dashboard, which has no screen under it,
 * moves the task to the background and leaves the dashboard in place.
 * Each launch holds the main-thread work until its first frame is up, as SignInToDashboardTest does.
 */
@RunWith(RobolectricTestRunner::class)
class RestartToDashboardTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aSignedInUserStartingAgainLandsOnTheDashboard() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(context)
        runBlocking {
            createOwnerAccount(EMAIL, "Restart Haulage")
            FirebaseAuth.getInstance().signOut()
        }
        launchTo(launcherIntent(), "DASHBOARD") { composeRule.signInThroughScreens(EMAIL) }
        // the restart: a new activity from the launcher, nothing typed
        launchTo(launcherIntent(), "DASHBOARD")
        // a start from a trip's link opens that trip, the start's refresh does not take it HOME
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            val user = db.provideUserDAO().getCurrentUser()!!.entity
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-r", orgId = user.orgId.toLong(), vehName = "Van", primaryMeter = "km"))
            db.provideTripDAO().insert(TripEntity(tripId = "trip-r", userId = user.userId, vehId = "veh-r", orgId = user.orgId.toLong(),
                depDate = System.currentTimeMillis() / 1000))
        }
        launchTo(Intent(Intent.ACTION_VIEW, "myapp://edit_trip/trip-r".toUri()).setClass(context, MainActivityCompose::class.java), "EDIT_TRIP/{id}")
    }

    @Test
    fun backOnTheDashboardMovesTheTaskToTheBackground() {
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(ApplicationProvider.getApplicationContext())
        runBlocking {
            createOwnerAccount(BACK_EMAIL, "Back Haulage")
            FirebaseAuth.getInstance().signOut()
        }
        launchTo(launcherIntent(), "DASHBOARD", then = { scenario ->
            scenario.onActivity { (it as MainActivityCompose).onBackPressedDispatcher.onBackPressed() }
            composeRule.waitForIdle()
            // the dashboard stays, with nothing under it, and the task went to the background
            assertEquals("DASHBOARD", scenario.route())
            scenario.onActivity { assertTrue(shadowOf(it).isTaskMovedToBack) }
        }) { composeRule.signInThroughScreens(BACK_EMAIL) }
    }

    private fun launchTo(intent: Intent, destination: String, then: (ActivityScenario<Activity>) -> Unit = {}, input: () -> Unit = {}) {
        composeRule.launchHeld(intent).use { scenario ->
            input()
            // on the screen, and the start's refresh over (the splash screen waits for it)
            var refreshing: Boolean? = null
            composeRule.waitUntil(60_000) {
                scenario.onActivity { refreshing = (it as MainActivityCompose).mainViewModel.refreshing.value }
                scenario.route() == destination && refreshing == false
            }
            // and it stays there
            repeat(10) { composeRule.waitForIdle(); Thread.sleep(100) }
            assertEquals(destination, scenario.route())
            then(scenario)
        }
    }

    companion object {
        const val EMAIL = "owner@restart.test"
        const val BACK_EMAIL = "owner@back.test"

        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
