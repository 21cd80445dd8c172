package app.dashboard

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.ServiceModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.organisation.request.OrganisationAddRequest
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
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
import org.robolectric.shadows.ShadowApplication
import standin.backend.BackendStandIn

/**
 * The dashboard's cost cards show the figure that the backend sums: an organisation whose fill-up
 * (100.50) and expense (49.50) the backend holds, as another device would have sent them, shows a
 * total cost of ownership of 150.00 INR after sign-in from the start (as SignInToDashboardTest).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DashboardKpiTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theCostCardShowsTheSumOfTheRecordsAsAFigure() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        context.applicationInfo.processName = context.packageName
        ShadowApplication.setProcessName(context.packageName)
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        runBlocking {
            val auth = FirebaseAuth.getInstance()
            auth.createUserWithEmailAndPassword(EMAIL, PASSWORD).await()
            val token = "Bearer " + auth.currentUser!!.getIdToken(true).await().token!!
            val sync = ServiceModule.provideSyncServiceV2(
                NetworkModule.getInstanceV2(NetworkModule.provideClient(), NetworkModule.provideMoshi())
            )
            sync.createOrganisation(token, OrganisationAddRequest(
                orgName = "Kpi Haulage", appExpires = null, orgImg = "", effdistfact = BigDecimal.ONE,
                effvolfact = BigDecimal.ONE, orgCountry = "India", distance = "km", hourlyMachinesPresent = 0,
                hourlyConsumption = "", volume = "L", consumption = "km/L", currency = "INR", address1 = "",
                address2 = "", phoneNumber = "", fleetSize = ""
            ).apply { email = EMAIL; name = "Owner" })
            val day = System.currentTimeMillis() / 1000 - 3600
            send(token, "fillups", """{"fillup_id":"kpi-f1","veh_id":"kpi-v1","fillup_date":$day,"total_cost":"100.50"}""")
            send(token, "common", """{"querystring":"add_expense","expense_id":"kpi-e1","veh_id":"kpi-v1","expense_date":$day,"total_cost":"49.50"}""")
            auth.signOut()
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(context, MainActivityCompose::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val main = StandardTestDispatcher()
        Dispatchers.setMain(main)
        ActivityScenario.launch<Activity>(launcher).use {
            composeRule.waitForIdle()
            Dispatchers.resetMain()
            main.scheduler.advanceUntilIdle()
            composeRule.onNodeWithText("Skip").performClick()
            composeRule.onAllNodesWithText(context.getString(R.string.login))[0].performClick()
            composeRule.onNodeWithText(context.getString(R.string.email_address)).performTextInput(EMAIL)
            composeRule.onNodeWithText(context.getString(R.string.password)).performTextInput(PASSWORD)
            composeRule.onNodeWithText(context.getString(R.string.sign_in).uppercase()).performClick()
            composeRule.waitUntil(30_000) { composeRule.onAllNodesWithText("150.00 INR").fetchSemanticsNodes().isNotEmpty() }
            // and no card prints a reply object
            assertTrue(composeRule.onAllNodesWithText("Kpi", substring = true).fetchSemanticsNodes().isEmpty())
        }
    }

    private fun send(token: String, path: String, json: String) {
        val request = Request.Builder().url(System.getProperty("lanteza.baseUrl") + "/" + path).header("Authorization", token)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertTrue(it.body!!.string(), it.isSuccessful) }
    }

    companion object {
        const val EMAIL = "owner@kpi.test"
        const val PASSWORD = "secret-123"

        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
