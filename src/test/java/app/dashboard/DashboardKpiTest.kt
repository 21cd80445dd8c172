/*
 * Seeds an organisation's records over HTTP, then checks that the dashboard shows their sum after
 * a sign-in through the screens. The backend is started before the class, and its address is put
 * in the system property that send reads. The fill-up and the expense are posted with the owner's
 * token, and the account is signed out before the app is launched. That way the figure can only
 * come from what the app loads after the sign-in.
 */
package app.dashboard

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.launchHeld
import ixdavel.andriod.lanteza.testing.runWorkersAsOnADevice
import ixdavel.andriod.lanteza.testing.signInThroughScreens
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/**
 * The dashboard's cost cards show the figure that the backend sums: an organisation whose fill-up
 * (100.50) and expense (49.50) the backend holds, as another device would have sent them, shows a
 * total cost of ownership of 150.00 INR after sign-in from the start (as SignInToDashboardTest).
 */
@RunWith(RobolectricTestRunner::class)
class DashboardKpiTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theCostCardShowsTheSumOfTheRecordsAsAFigure() {
        runWorkersAsOnADevice()
        runBlocking {
            // The returned token is sent as the Authorization header of each post below.
            val token = createOwnerAccount(EMAIL, "Kpi Haulage", appExpires = null)
            // Epoch seconds an hour back; for a clock at 1,700,003,600,000 ms this is
            // 1,700,000,000.
            val day = System.currentTimeMillis() / 1000 - 3600
            send(token, "fillups", """{"fillup_id":"kpi-f1","veh_id":"kpi-v1","fillup_date":$day,"total_cost":"100.50"}""")
            // 100.50 here plus 49.50 is the 150.00 that the wait below looks for.
            send(token, "common", """{"querystring":"add_expense","expense_id":"kpi-e1","veh_id":"kpi-v1","expense_date":$day,"total_cost":"49.50"}""")
            // The sign-in below starts from the signed-out screens.
            FirebaseAuth.getInstance().signOut()
        }
        composeRule.launchHeld().use {
            composeRule.signInThroughScreens(EMAIL)
            // Polls for up to 30 s until some node's text is exactly the summed figure with its
            // currency.
            composeRule.waitUntil(30_000) { composeRule.onAllNodesWithText("150.00 INR").fetchSemanticsNodes().isNotEmpty() }
            // and no card prints a reply object
            assertTrue(composeRule.onAllNodesWithText("Kpi", substring = true).fetchSemanticsNodes().isEmpty())
        }
    }

    /**
     * Posts the JSON to the base URL plus path and fails the test on any non-success reply. The
     * reply's body is the failure message, read inside use so the response is closed.
     */
    private fun send(token: String, path: String, json: String) {
        val request = Request.Builder().url(System.getProperty("lanteza.baseUrl") + "/" + path).header("Authorization", token)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertTrue(it.body!!.string(), it.isSuccessful) }
    }

    companion object {
        /**
         * The same address creates the account and signs in through the screens.
         */
        const val EMAIL = "owner@kpi.test"

        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
