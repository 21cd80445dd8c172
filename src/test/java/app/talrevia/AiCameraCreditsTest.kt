package app.talrevia

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation.AppRoutes
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.ServiceModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.organisation.request.OrganisationAddRequest
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/**
 * The AI receipt camera, opened from the started program as the fill-up form's AI button opens it:
 * the view model asks the backend's stand-in for the remaining AI credits, which an organisation
 * that has bought none doesn't have, so the camera shows the credits-expired overlay and the way to
 * billing, and offers no capture.
 */
@RunWith(RobolectricTestRunner::class)
class AiCameraCreditsTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun withoutCreditsTheCameraLeadsToBillingInsteadOfCapturing() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        runBlocking {
            val auth = FirebaseAuth.getInstance()
            auth.createUserWithEmailAndPassword(EMAIL, "secret-123").await()
            val token = auth.currentUser!!.getIdToken(true).await().token!!
            val sync = ServiceModule.provideSyncServiceV2(
                NetworkModule.getInstanceV2(NetworkModule.provideClient(), NetworkModule.provideMoshi())
            )
            val created = sync.createOrganisation(
                "Bearer $token",
                OrganisationAddRequest(
                    orgName = "Scan Haulage", appExpires = System.currentTimeMillis() / 1000 + 14 * 86400,
                    orgImg = "", effdistfact = BigDecimal.ONE, effvolfact = BigDecimal.ONE, orgCountry = "India",
                    distance = "km", hourlyMachinesPresent = 0, hourlyConsumption = "", volume = "L",
                    consumption = "km/L", currency = "INR", address1 = "", address2 = "", phoneNumber = "", fleetSize = ""
                ).apply { email = EMAIL; name = "Owner" }
            )
            assertTrue(created is ApiSuccess)
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(context, MainActivityCompose::class.java)
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            composeRule.waitForIdle()
            scenario.onActivity {
                (it as MainActivityCompose).navActivityController.navController!!
                    .navigate(AppRoutes.Route.DEFAULT.buildRoute(AiModule.FILLUP))
            }
            composeRule.waitUntil(20_000) {
                composeRule.onAllNodes(hasText("Your credits expired", substring = true)).fetchSemanticsNodes().isNotEmpty()
            }
            assertTrue(composeRule.onAllNodes(hasText("Subscribe")).fetchSemanticsNodes().isNotEmpty())
            assertTrue(composeRule.onAllNodes(hasText("Choose receipt image")).fetchSemanticsNodes().isEmpty())
        }
    }

    companion object {
        const val EMAIL = "owner@ai-scan.test"

        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
