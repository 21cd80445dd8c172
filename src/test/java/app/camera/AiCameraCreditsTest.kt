package app.camera

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.fillup.FillUpRoute
import app.navigation.AppRoutes
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.storeSignedIn
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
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
    private fun signUp(email: String) = runBlocking { createOwnerAccount(email, "Scan Haulage") }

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
    private fun firstPull(email: String) = appDatabase().also { db ->
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Scan Haulage", distance = "km", volume = "Liters"), "user-1", email)
        }
    }

    @Test
    fun withoutCreditsTheCameraLeadsToBillingInsteadOfCapturing() {
        signUp(EMAIL)
        firstPull(EMAIL)
        launchApp().use { scenario ->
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
        launchApp().use { scenario ->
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
