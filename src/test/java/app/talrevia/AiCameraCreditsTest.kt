package app.talrevia

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.net.Uri
import androidx.compose.ui.test.performClick
import app.fillup.FillUpRoute
import app.navigation.AppRoutes
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.ServiceModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.organisation.request.OrganisationAddRequest
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ai.AiStandIn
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

    /** A new user's organisation on the backend's stand-in, made as sign-up makes it. */
    private fun signUp(email: String) = runBlocking {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword(email, "secret-123").await()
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
            ).apply { this.email = email; name = "Owner" }
        )
        assertTrue(created is ApiSuccess)
    }

    /** The organisation's AI credits in the stand-in's store, reached from the test alone. */
    private fun aiCredits(email: String): Pair<java.lang.reflect.Field, Any> {
        val standIn = BackendStandIn::class.java.getDeclaredField("running").apply { isAccessible = true }.get(null)
        val orgs = BackendStandIn::class.java.getDeclaredField("orgOfEmail").apply { isAccessible = true }.get(standIn) as Map<*, *>
        val org = orgs[email]!!
        return org.javaClass.getDeclaredField("aiCredits").apply { isAccessible = true } to org
    }

    private fun openCamera(scenario: ActivityScenario<Activity>) {
        composeRule.waitForIdle()
        scenario.onActivity {
            (it as MainActivityCompose).navActivityController.navController!!
                .navigate(AppRoutes.Route.DEFAULT.buildRoute(AiModule.FILLUP))
        }
    }

    /** What the first pull stores on a device: the organisation and the signed-in user. */
    private fun firstPull(email: String) = DatabaseModule.provideDatabase(
        ApplicationProvider.getApplicationContext(), NetworkModule.provideMoshi()
    ).also { db ->
        runBlocking(Dispatchers.IO) {
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 7L, orgName = "Scan Haulage", distance = "km", volume = "Liters"))
            db.provideUserDAO().insert(UserEntity(userId = "user-1", name = "Owner", email = email,
                roleId = 1, userActive = 1, orgId = 7, currentUser = true))
        }
    }

    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(ApplicationProvider.getApplicationContext(), MainActivityCompose::class.java)

    @Test
    fun withoutCreditsTheCameraLeadsToBillingInsteadOfCapturing() {
        signUp(EMAIL)
        firstPull(EMAIL)
        ActivityScenario.launch<Activity>(launcher()).use { scenario ->
            openCamera(scenario)
            composeRule.waitUntil(20_000) {
                composeRule.onAllNodes(hasText("Your credits expired", substring = true)).fetchSemanticsNodes().isNotEmpty()
            }
            assertTrue(composeRule.onAllNodes(hasText("Subscribe")).fetchSemanticsNodes().isNotEmpty())
            assertTrue(composeRule.onAllNodes(hasText("Choose receipt image")).fetchSemanticsNodes().isEmpty())
        }
    }

    /**
     * With credits bought, a receipt image picked through the camera's picker is read by the AI
     * service (its stand-in) and the prefilled fill-up form opens with the receipt attached; the
     * scan costs one credit.
     */
    @Test
    fun withCreditsAPickedReceiptOpensThePrefilledFillUpForm() {
        val email = "paid@ai-scan.test"
        signUp(email)
        val (credits, org) = aiCredits(email)
        credits.setInt(org, 2)
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = firstPull(email)
        val receipt = File(context.cacheDir, "receipt.png").apply {
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this)
        }
        ActivityScenario.launch<Activity>(launcher()).use { scenario ->
            openCamera(scenario)
            composeRule.waitUntil(20_000) {
                composeRule.onAllNodes(hasText("Choose receipt image")).fetchSemanticsNodes().isNotEmpty()
            }
            composeRule.onNode(hasText("Choose receipt image")).performClick()
            composeRule.waitForIdle()
            scenario.onActivity {
                val started = shadowOf(it).nextStartedActivityForResult
                shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(receipt)))
            }
            composeRule.waitUntil(10_000) {
                composeRule.onAllNodes(hasText("Read fill-up receipt")).fetchSemanticsNodes().isNotEmpty()
            }
            composeRule.onNode(hasText("Read fill-up receipt")).performClick()
            var route: String? = null
            composeRule.waitUntil(20_000) {
                scenario.onActivity {
                    route = (it as MainActivityCompose).navActivityController.navController!!.currentDestination?.route
                }
                route == FillUpRoute.AddAiFillUp.path
            }
            val receipts = File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.FILLUP)).list()!!
            assertEquals(1, receipts.size)
            assertEquals(1, credits.getInt(org))
        }
    }

    companion object {
        const val EMAIL = "owner@ai-scan.test"

        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
            System.setProperty("lanteza.aiUrl", AiStandIn.start())
        }
    }
}
