package ixdavel.andriod.lanteza.core.data.fcm

import android.app.NotificationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import androidx.work.WorkManager
import ixdavel.andriod.lanteza.core.data.workmanager.WorkerRepositoryImpl.Companion.DATE_ULF_WORKER
import ixdavel.andriod.lanteza.core.data.workmanager.WorkerRepositoryImpl.Companion.SYNC_WORKER
import ixdavel.andriod.lanteza.core.data.workmanager.WorkerRepositoryImpl.Companion.TIME_ULF_WORKER
import ixdavel.andriod.lanteza.testing.awaitOnMainLooper
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.testing.HostNetwork
import ixdavel.andriod.lanteza.testing.appContext
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.launchHeld
import ixdavel.andriod.lanteza.testing.runWorkersAsOnADevice
import ixdavel.andriod.lanteza.testing.signInThroughScreens
import ixdavel.andriod.lanteza.testing.waitForRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
 * tap starts is over, that trip's edit screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class TripNotificationTapTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun tappingATripNotificationOpensTheTrip() {
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(appContext)
        runBlocking {
            createOwnerAccount(EMAIL, "Tap Haulage")
            FirebaseAuth.getInstance().signOut()
        }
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
            Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("fleet")
                .setData(mapOf("type" to "data_notification", "screen" to "TRIPS", "record_id" to "trip-n")).build())
            val posted = shadowOf(appContext.getSystemService(NotificationManager::class.java)).allNotifications.single()
            val tap = shadowOf(posted.contentIntent).savedIntent
            scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, tap) }

            composeRule.waitForRoute(scenario, "EDIT_TRIP/{id}")
            scenario.onActivity {
                val entry = (it as MainActivityCompose).navActivityController.navController!!.currentBackStackEntry!!
                assertEquals("trip-n", entry.arguments!!.getString("id"))
            }
        }
    }

    companion object {
        const val EMAIL = "owner@trip-tap.test"

        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
