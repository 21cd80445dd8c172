package app.ui.signin

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.net.toUri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.ServiceModule
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.organisation.request.OrganisationAddRequest
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.mainActivity.StartOnboardingTest
import ixdavel.andriod.lanteza.testing.HostNetwork
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowApplication
import standin.backend.BackendStandIn

/**
 * A signed-in user who starts the app again: after a sign-in from the start, a new launch of
 * MainActivityCompose (same app data, the session kept) lands on the dashboard, not on onboarding;
 * a start from a trip's link lands on that trip.
 * Each launch holds the main-thread work until its first frame is up, as SignInToDashboardTest does.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class RestartToDashboardTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aSignedInUserStartingAgainLandsOnTheDashboard() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        context.applicationInfo.processName = context.packageName
        ShadowApplication.setProcessName(context.packageName)
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        HostNetwork.announceConnected(context)
        runBlocking {
            val auth = FirebaseAuth.getInstance()
            auth.createUserWithEmailAndPassword(EMAIL, PASSWORD).await()
            val token = auth.currentUser!!.getIdToken(true).await().token!!
            val sync = ServiceModule.provideSyncServiceV2(
                NetworkModule.getInstanceV2(NetworkModule.provideClient(), NetworkModule.provideMoshi())
            )
            assertTrue(sync.createOrganisation("Bearer $token", OrganisationAddRequest(
                orgName = "Restart Haulage", appExpires = System.currentTimeMillis() / 1000 + 14 * 86400,
                orgImg = "", effdistfact = BigDecimal.ONE, effvolfact = BigDecimal.ONE, orgCountry = "India",
                distance = "km", hourlyMachinesPresent = 0, hourlyConsumption = "", volume = "L",
                consumption = "km/L", currency = "INR", address1 = "", address2 = "", phoneNumber = "", fleetSize = ""
            ).apply { email = EMAIL; name = "Owner" }) is ApiSuccess)
            auth.signOut()
        }
        launchTo(launcher, "DASHBOARD") {
            composeRule.onNodeWithText("Skip").performClick()
            composeRule.onAllNodesWithText(context.getString(R.string.login))[0].performClick()
            composeRule.onNodeWithText(context.getString(R.string.email_address)).performTextInput(EMAIL)
            composeRule.onNodeWithText(context.getString(R.string.password)).performTextInput(PASSWORD)
            composeRule.onNodeWithText(context.getString(R.string.sign_in).uppercase()).performClick()
        }
        // the restart: a new activity from the launcher, nothing typed
        launchTo(launcher, "DASHBOARD")
        // a start from a trip's link opens that trip, the start's refresh does not take it HOME
        val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
        runBlocking(Dispatchers.IO) {
            val user = db.provideUserDAO().getCurrentUser()!!.entity
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-r", orgId = user.orgId.toLong(), vehName = "Van", primaryMeter = "km"))
            db.provideTripDAO().insert(TripEntity(tripId = "trip-r", userId = user.userId, vehId = "veh-r", orgId = user.orgId.toLong(),
                depDate = System.currentTimeMillis() / 1000))
        }
        launchTo(Intent(Intent.ACTION_VIEW, "myapp://edit_trip/trip-r".toUri()).setClass(context, MainActivityCompose::class.java), "EDIT_TRIP/{id}")
    }

    private val launcher get() = StartOnboardingTest.launcherIntent(ApplicationProvider.getApplicationContext())

    private fun launchTo(intent: Intent, destination: String, input: () -> Unit = {}) {
        val main = StandardTestDispatcher()
        Dispatchers.setMain(main)
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            composeRule.waitForIdle()
            Dispatchers.resetMain()
            main.scheduler.advanceUntilIdle()
            input()
            // on the screen, and the start's refresh over (the splash screen waits for it)
            var route: String? = null
            composeRule.waitUntil(20_000) {
                scenario.onActivity { route = (it as MainActivityCompose).navActivityController.navController!!.currentDestination?.route +
                    it.mainViewModel.refreshing.value }
                route == destination + "false"
            }
            // and it stays there
            repeat(10) { composeRule.waitForIdle(); Thread.sleep(100) }
            scenario.onActivity { assertEquals(destination, (it as MainActivityCompose).navActivityController.navController!!.currentDestination?.route) }
        }
    }

    companion object {
        const val EMAIL = "owner@restart.test"
        const val PASSWORD = "secret-123"

        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
