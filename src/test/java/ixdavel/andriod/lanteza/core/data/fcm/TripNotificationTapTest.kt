package ixdavel.andriod.lanteza.core.data.fcm

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import androidx.work.WorkManager
import ixdavel.andriod.lanteza.core.data.workmanager.WorkerRepositoryImpl.Companion.DATE_ULF_WORKER
import ixdavel.andriod.lanteza.core.data.workmanager.WorkerRepositoryImpl.Companion.SYNC_WORKER
import ixdavel.andriod.lanteza.core.data.workmanager.WorkerRepositoryImpl.Companion.TIME_ULF_WORKER
import ixdavel.andriod.lanteza.testing.awaitOnMainLooper
import app.auth.ui.DashboardViewModel
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.auth.model.LoggedIn
import ixdavel.andriod.lanteza.core.domain.auth.model.LoggedOut
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.testing.HostNetwork
import ixdavel.andriod.lanteza.testing.appContext
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.launchHeld
import ixdavel.andriod.lanteza.testing.route
import ixdavel.andriod.lanteza.testing.runWorkersAsOnADevice
import ixdavel.andriod.lanteza.testing.signInThroughScreens
import ixdavel.andriod.lanteza.testing.waitForRoute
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * A trip's notification while the app is open: an owner signed in through the screens, an FCM
 * message about one of the organisation's trips reaches MyFirebaseMessagingService, and a tap on the
 * notification it posts reaches the running activity (singleTask: onNewIntent); once the pull the
 * tap starts is over, that trip's edit screen opens. Taps while the app is not running open the
 * record over the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class TripNotificationTapTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun tappingATripNotificationOpensTheTrip() {
        ownerAccount(EMAIL, "Tap Haulage")
        composeRule.launchHeld().use { scenario ->
            composeRule.signInThroughScreens(EMAIL)
            composeRule.waitForRoute(scenario, "DASHBOARD")
            // the sign-in's pulls are over, as in an app left open (a busy worker takes the tap's pull)
            val work = WorkManager.getInstance(appContext)
            awaitOnMainLooper({ listOf(TIME_ULF_WORKER, DATE_ULF_WORKER, SYNC_WORKER).flatMap { work.getWorkInfosForUniqueWork(it).get() } }) { all -> all.all { it.state.isFinished } }
            val db = appDatabase()
            runBlocking(Dispatchers.IO) {
                val user = db.provideUserDAO().getCurrentUser()!!.entity
                db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-n", orgId = user.orgId.toLong(), vehName = "Van", primaryMeter = "km"))
                db.provideTripDAO().insert(TripEntity(tripId = "trip-n", userId = user.userId, vehId = "veh-n", orgId = user.orgId.toLong(),
                    depDate = System.currentTimeMillis() / 1000))
            }
            val tap = notificationTap("TRIPS", "trip-n")
            scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, tap) }

            composeRule.waitForRoute(scenario, "EDIT_TRIP/{id}")
            scenario.onActivity {
                val entry = (it as MainActivityCompose).navActivityController.navController!!.currentBackStackEntry!!
                assertEquals("trip-n", entry.arguments!!.getString("id"))
            }
        }
    }

    /**
     * Taps while the app is not running (each a new activity from the notification's intent), on a
     * trip's and an issue's notification: the record opens over the dashboard and stays open, and
     * Back shows the dashboard, not the signed-out start. Each record is tapped twice: once with the
     * start's own timing, and once with its record found before Firebase Auth answers, as in most
     * cold taps on a device.
     */
    @Test
    fun aColdTapOpensTheRecordOverTheDashboard() {
        ownerAccount(COLD_EMAIL, "Cold Tap Haulage")
        composeRule.launchHeld().use { scenario ->
            composeRule.signInThroughScreens(COLD_EMAIL)
            composeRule.waitForRoute(scenario, "DASHBOARD")
        }
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            val user = db.provideUserDAO().getCurrentUser()!!.entity
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-c", orgId = user.orgId.toLong(), vehName = "Van", primaryMeter = "km"))
            db.provideTripDAO().insert(TripEntity(tripId = "trip-c", userId = user.userId, vehId = "veh-c", orgId = user.orgId.toLong(),
                depDate = System.currentTimeMillis() / 1000))
            db.provideIssueDAO().insert(IssueEntity(issueId = "issue-c", issue = "Flat tyre", vehId = "veh-c", orgId = user.orgId.toLong()))
        }
        for (recordFirst in listOf(false, true)) {
            for ((screen, record, route) in listOf(Triple("TRIPS", "trip-c", "EDIT_TRIP/{id}"), Triple("ISSUES", "issue-c", "EDIT_ISSUE/{id}"))) {
                // the app's pulls are over, as in an app that was closed (a busy worker takes the tap's pull)
                val work = WorkManager.getInstance(appContext)
                awaitOnMainLooper({ listOf(TIME_ULF_WORKER, DATE_ULF_WORKER, SYNC_WORKER).flatMap { work.getWorkInfosForUniqueWork(it).get() } }) { all -> all.all { it.state.isFinished } }
                val tap = notificationTap(screen, record)
                (if (recordFirst) launchRecordFirst(tap) else composeRule.launchHeld(tap)).use { scenario ->
                    // the record open, the start's sign-in answered and its refresh over: nothing takes the record away now
                    composeRule.waitUntil(20_000) {
                        var settled = false
                        scenario.onActivity { settled = (it as MainActivityCompose).mainViewModel.let { vm -> vm.loginStateHolder.value == LoggedIn && vm.refreshing.value == false } }
                        settled && scenario.route() == route
                    }
                    composeRule.waitForIdle()
                    scenario.onActivity {
                        val nav = (it as MainActivityCompose).navActivityController.navController!!
                        assertEquals("$screen, record first: $recordFirst", listOf("HOME", "DASHBOARD", nav.currentDestination!!.parent!!.route, route),
                            nav.currentBackStack.value.mapNotNull { entry -> entry.destination.route })
                        assertEquals(record, nav.currentBackStackEntry!!.arguments!!.getString("id"))
                        it.onBackPressedDispatcher.onBackPressed()
                    }
                    composeRule.waitUntil(20_000) { scenario.route() != route }
                    assertEquals("DASHBOARD", scenario.route())
                }
            }
        }
    }

    /**
     * A record-first cold tap on an issue's notification posted while signed in, after Sign out
     * through the drawer: the sign-out emptied the database, so the issue is not there and the link
     * waits; the signed-out user never sees the dashboard and stays on the signed-out start.
     */
    @Test
    fun aSignedOutTapNeverShowsTheDashboard() {
        val tap = signedOutTap(OUT_ISSUE_EMAIL, "ISSUES", "issue-o")
        val seen = mutableListOf<String>()
        launchRecordFirst(tap) { it.navActivityController.navController!!.addOnDestinationChangedListener { _, to, _ -> to.route?.let(seen::add) } }.use { scenario ->
            composeRule.waitUntil(20_000) {
                var loggedOut = false
                scenario.onActivity { loggedOut = (it as MainActivityCompose).mainViewModel.loginStateHolder.value == LoggedOut }
                loggedOut && scenario.route() == "ONBOARDING"
            }
            assertEquals(emptyList<String>(), seen.filter { it == "HOME" || it == "DASHBOARD" })
        }
    }

    /**
     * A cold tap on a notification posted while signed in, after Sign out through the drawer: the
     * tap's pull fails without a user ("Error downloading data") and is cancelled by the start's
     * sign-out; once the message is dismissed it stays away, also on the next start from the
     * launcher, and Skip on the onboarding goes on to pre-sign-in.
     */
    @Test
    fun aSignedOutTapsPullErrorDoesNotComeBack() {
        val tap = signedOutTap(OUT_EMAIL, "TRIPS", "trip-o")
        // the old notification tapped while the app is not running: the onboarding, and the tap's pull's error
        composeRule.launchHeld(tap).use { scenario ->
            val work = WorkManager.getInstance(appContext)
            // the tap's pull over; its message shows only if the screen saw the pull before the sign-out cancelled it
            awaitOnMainLooper({ work.getWorkInfosForUniqueWork(TIME_ULF_WORKER).get() }) { all -> all.isNotEmpty() && all.all { it.state.isFinished } }
            composeRule.waitForIdle()
            if (composeRule.onAllNodesWithText("Dismiss").fetchSemanticsNodes().isNotEmpty()) composeRule.onNodeWithText("Dismiss").performClick()
            // gone, and it stays away
            repeat(30) {
                composeRule.mainClock.advanceTimeBy(1_000)
                Thread.sleep(100)
                assertEquals("after ${it + 1} s", 0, composeRule.onAllNodesWithText("Error downloading data").fetchSemanticsNodes().size)
            }
            composeRule.onNodeWithText("Skip").performClick()
            composeRule.waitForRoute(scenario, "PRE_SIGNIN")
        }
        // started again from the launcher: the onboarding, without the message
        composeRule.launchHeld().use { scenario ->
            val work = WorkManager.getInstance(appContext)
            repeat(30) {
                composeRule.mainClock.advanceTimeBy(1_000)
                Thread.sleep(100)
                assertEquals("launcher, after ${it + 1} s: " + listOf(TIME_ULF_WORKER, DATE_ULF_WORKER, SYNC_WORKER).flatMap { work.getWorkInfosForUniqueWork(it).get() }.map { "${it.state} ${it.progress}" },
                    0, composeRule.onAllNodesWithText("Error downloading data").fetchSemanticsNodes().size)
            }
            composeRule.onNodeWithText("Skip").performClick()
            composeRule.waitForRoute(scenario, "PRE_SIGNIN")
        }
    }

    /**
     * A cold start from [tap] whose record is found before Firebase Auth's first answer: as
     * launchHeld, but the view models' main-thread work runs without the main looper until the
     * tap's link is taken, so the stand-in's answer, posted to the looper, comes after.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun launchRecordFirst(tap: Intent, started: (MainActivityCompose) -> Unit = {}): ActivityScenario<Activity> {
        val main = StandardTestDispatcher()
        Dispatchers.setMain(main)
        val scenario = ActivityScenario.launch<Activity>(tap)
        composeRule.waitForIdle()
        lateinit var viewModel: DashboardViewModel
        scenario.onActivity { viewModel = (it as MainActivityCompose).mainViewModel; started(it) }
        val until = System.currentTimeMillis() + 20_000
        do {
            main.scheduler.advanceUntilIdle()
            Thread.sleep(20)
        } while (viewModel.deepLink != null && System.currentTimeMillis() < until)
        Dispatchers.resetMain()
        main.scheduler.advanceUntilIdle()
        return scenario
    }

    /** The tap of a notification about [screen]'s [record] posted while [email]'s owner was signed in, after Sign out through the drawer. */
    private fun signedOutTap(email: String, screen: String, record: String): Intent {
        ownerAccount(email, "Signed Out Haulage")
        lateinit var tap: Intent
        composeRule.launchHeld().use { scenario ->
            composeRule.signInThroughScreens(email)
            composeRule.waitForRoute(scenario, "DASHBOARD")
            val work = WorkManager.getInstance(appContext)
            awaitOnMainLooper({ listOf(TIME_ULF_WORKER, DATE_ULF_WORKER, SYNC_WORKER).flatMap { work.getWorkInfosForUniqueWork(it).get() } }) { all -> all.all { it.state.isFinished } }
            tap = notificationTap(screen, record)
            // Sign out through the drawer: its menu icon (the clickable nearest the top left), its entry, the dialog's
            composeRule.onAllNodes(hasClickAction()).let { all ->
                val nodes = all.fetchSemanticsNodes()
                all[nodes.indices.filter { nodes[it].boundsInRoot.left >= 0f }.minBy { nodes[it].boundsInRoot.top + nodes[it].boundsInRoot.left }].performClick()
            }
            composeRule.waitUntil(20_000) { var open = false; scenario.onActivity { open = (it as MainActivityCompose).drawerState.isOpen }; open }
            val signOut = hasText(appContext.getString(R.string.label_sign_out)) and hasClickAction()
            composeRule.onAllNodes(hasScrollToNodeAction()).let { lists -> lists.fetchSemanticsNodes().indices.forEach { runCatching { lists[it].performScrollToNode(signOut) } } }
            composeRule.onAllNodes(signOut).onLast().performSemanticsAction(SemanticsActions.OnClick)
            composeRule.waitUntil(20_000) { composeRule.onAllNodesWithText(appContext.getString(R.string.dialog_logout_text)).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onAllNodes(signOut).onLast().performSemanticsAction(SemanticsActions.OnClick)
            composeRule.waitUntil(20_000) { FirebaseAuth.getInstance().currentUser == null && scenario.route() == "PRE_SIGNIN" }
        }
        return tap
    }

    /** An owner's account on the stand-ins, signed out, with workers and network as on a device. */
    private fun ownerAccount(email: String, company: String) {
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(appContext)
        runBlocking {
            createOwnerAccount(email, company)
            FirebaseAuth.getInstance().signOut()
        }
    }

    /** The intent of the notification that MyFirebaseMessagingService posts for an FCM message about [screen]'s [record]. */
    private fun notificationTap(screen: String, record: String): Intent {
        val notifications = appContext.getSystemService(NotificationManager::class.java)
        notifications.cancelAll()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("fleet")
            .setData(mapOf("type" to "data_notification", "screen" to screen, "record_id" to record)).build())
        return shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent
    }

    companion object {
        const val EMAIL = "owner@trip-tap.test"
        const val COLD_EMAIL = "owner@cold-tap.test"
        const val OUT_EMAIL = "owner@signed-out-tap.test"
        const val OUT_ISSUE_EMAIL = "owner@signed-out-issue.test"

        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
