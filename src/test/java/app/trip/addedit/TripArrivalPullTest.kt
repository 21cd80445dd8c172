package app.trip.addedit

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.testing.HostNetwork
import ixdavel.andriod.lanteza.testing.appContext
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.launchHeld
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.pickVehicle
import ixdavel.andriod.lanteza.testing.route
import ixdavel.andriod.lanteza.testing.runWorkersAsOnADevice
import ixdavel.andriod.lanteza.testing.signInThroughScreens
import ixdavel.andriod.lanteza.testing.waitForRoute
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * A trip started and ended through the trip screens after a sign-in from the start: the arrival
 * (odometer 1265) reaches the backend's stand-in and is still on the stored trip after the pull
 * that follows its push (the pulls once wrote the server's started copy over it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class TripArrivalPullTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val db = appDatabase()

    @Test
    fun anEndedTripsArrivalSurvivesTheNextPullAndReachesTheBackend() {
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(appContext)
        val token = runBlocking { createOwnerAccount(EMAIL, "Arrival Haulage", appExpires = null) }
        post(token, "vehicle", """{"veh_id":"arr-v1","vehicle_name":"Van","primary_meter":"km","starting_odo":"0","veh_active":1}""")
        FirebaseAuth.getInstance().signOut()
        val trips = db.provideTripDAO()
        composeRule.launchHeld().use { scenario ->
            composeRule.signInThroughScreens(EMAIL)
            composeRule.waitForRoute(scenario, "DASHBOARD")
            scenario.navigate("NAV_TRIP")
            composeRule.waitForRoute(scenario, "TRIP_LISTING")
            scenario.navigate("ADD_TRIP")
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Departure odometer")).fetchSemanticsNodes().isNotEmpty() }
            if (composeRule.onAllNodes(hasText("Vehicle not found")).fetchSemanticsNodes().isNotEmpty()) composeRule.pickVehicle("Van")
            composeRule.onNodeWithText("Departure odometer").performTextInput("1200")
            composeRule.onNodeWithText("Add").performClick()
            composeRule.waitForRoute(scenario, "EDIT_TRIP/{id}")
            val tripId = runBlocking(Dispatchers.IO) { trips.getOngoingTrip()!!.entity.tripId }
            // back on the listing until the started trip is pushed and pulled again, then ended from its edit screen
            scenario.onActivity { (it as MainActivityCompose).navActivityController.navController!!.popBackStack() }
            awaitPulled { pushedAt(token, tripId, "") }
            scenario.navigate("EDIT_TRIP/$tripId")
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Arrival meter")).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNodeWithText("Arrival meter").performTextInput("1265")
            composeRule.onNodeWithText("Save").performClick()
            composeRule.waitUntil(10_000) { scenario.route() != "EDIT_TRIP/{id}" }
            // pushed, then pulled again (the trips' pull moves its time past the push)
            awaitPulled { pushedAt(token, tripId, "1265.00") }
            val trip = runBlocking(Dispatchers.IO) { trips.getRecord(tripId).entity }
            assertEquals(0, BigDecimal("1265").compareTo(trip.arrOdo))
            assertTrue(trip.arrDate!! > 0)
        }
    }

    /** When the stand-in last took the trip, if it holds it with the arrival odometer [arrOdo] ("" for none), or null. */
    private fun pushedAt(token: String, tripId: String, arrOdo: String): Long? {
        val answer = post(token, "userloginfetch", """{"querystring":"TRIPS","min_date":0,"last_updated_at":0}""")
        val trip = Regex("""\{"trip_id":"$tripId"[^}]*""").find(answer)?.value ?: return null
        if (Regex(""""arr_odo":"([^"]*)"""").find(trip)?.groupValues?.get(1).orEmpty() != arrOdo) return null
        // an arrival odometer comes with its arrival date
        if (arrOdo.isNotEmpty() && !trip.contains(Regex(""""arr_date":[1-9]"""))) return null
        return Regex(""""max_last_updated_at":(\d+)""").find(answer)!!.groupValues[1].toLong()
    }

    /** Waits (60 s, the screens running) until [pushedAt] names a push and the trips' pull has run after it. */
    private fun awaitPulled(pushedAt: () -> Long?) {
        repeat(60) {
            val at = pushedAt()
            if (at != null && runBlocking(Dispatchers.IO) { db.provideSyncDAO().getTime("TRIPS")!!.lastUpdatedTime } >= at) return
            composeRule.waitForIdle()
            Thread.sleep(1000)
        }
        fail("not pushed and pulled again")
    }

    private fun post(token: String, path: String, json: String): String {
        val request = Request.Builder().url(System.getProperty("lanteza.baseUrl") + "/" + path).header("Authorization", token)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    companion object {
        const val EMAIL = "owner@arrival.test"

        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
