package app.lanteza.signup

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchHeld
import ixdavel.andriod.lanteza.testing.openSignUp
import ixdavel.andriod.lanteza.testing.runWorkersAsOnADevice
import ixdavel.andriod.lanteza.testing.setUpOrganisation
import ixdavel.andriod.lanteza.testing.waitForRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/**
 * A new user signs up from the start of the program: onboarding, Skip, Sign up, the account form,
 * then the organisation setup form and its Done; the backend's stand-in makes the organisation
 * (the request carries no expiry: it starts on the trial) and the first pull opens the dashboard.
 * Process name, WorkManager and the held main dispatcher as in SignInToDashboardTest.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpToDashboardTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun signingUpWithEmailOpensTheDashboardOnTheTrial() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        runWorkersAsOnADevice()
        composeRule.launchHeld().use { scenario ->
            composeRule.openSignUp()
            composeRule.onNodeWithText(context.getString(R.string.name)).performTextInput("New Owner")
            composeRule.onNodeWithText(context.getString(R.string.email_address)).performTextInput(EMAIL)
            composeRule.onNodeWithText(context.getString(R.string.password)).performTextInput("secret-123")
            composeRule.onNodeWithText(context.getString(R.string.confirm_password)).performTextInput("secret-123")
            composeRule.onAllNodesWithText(context.getString(R.string.sign_up_))[0].performScrollTo().performClick()
            composeRule.waitForRoute(scenario, "ORGANISATION_SETUP")
            composeRule.setUpOrganisation("Sign Up Haulage", "1 Depot Road")
            composeRule.waitForRoute(scenario, "DASHBOARD")
            val db = appDatabase()
            assertEquals("Sign Up Haulage", runBlocking(Dispatchers.IO) { db.provideOrganisationDAO().getOrganisation() }.orgName)
            composeRule.waitUntil(10_000) { runBlocking(Dispatchers.IO) { db.providePaymentDAO().getPayment() } != null }
            assertEquals("trial", runBlocking(Dispatchers.IO) { db.providePaymentDAO().getPayment() }!!.status)
        }
    }

    companion object {
        const val EMAIL = "owner@sign-up.test"

        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
