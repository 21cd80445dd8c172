package app.lanteza.signup

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowApplication
import standin.backend.BackendStandIn

/**
 * A new user signs up from the start of the program: onboarding, Skip, Sign up, the account form,
 * then the organisation setup form and its Done; the backend's stand-in makes the organisation
 * (the request carries no expiry: it starts on the trial) and the first pull opens the dashboard.
 * Process name, WorkManager and the held main dispatcher as in SignInToDashboardTest.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SignUpToDashboardTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun signingUpWithEmailOpensTheDashboardOnTheTrial() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        context.applicationInfo.processName = context.packageName
        ShadowApplication.setProcessName(context.packageName)
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(context, MainActivityCompose::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val main = StandardTestDispatcher()
        Dispatchers.setMain(main)
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            composeRule.waitForIdle()
            Dispatchers.resetMain()
            main.scheduler.advanceUntilIdle()
            composeRule.onNodeWithText("Skip").performClick()
            composeRule.onNodeWithText(context.getString(R.string.signup)).performScrollTo().performClick()
            composeRule.onNodeWithText(context.getString(R.string.name)).performTextInput("New Owner")
            composeRule.onNodeWithText(context.getString(R.string.email_address)).performTextInput(EMAIL)
            composeRule.onNodeWithText(context.getString(R.string.password)).performTextInput("secret-123")
            composeRule.onNodeWithText(context.getString(R.string.confirm_password)).performTextInput("secret-123")
            composeRule.onAllNodesWithText(context.getString(R.string.sign_up_))[0].performScrollTo().performClick()
            waitForRoute(scenario, "ORGANISATION_SETUP")
            composeRule.onNodeWithText(context.getString(R.string.organisation)).performTextInput("Sign Up Haulage")
            composeRule.onNodeWithText(context.getString(R.string.address)).performTextInput("1 Depot Road")
            // the app bar's Done: its last button without a text
            val noText = SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config }
            composeRule.onAllNodes(hasClickAction() and noText and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
                .onLast().performClick()
            waitForRoute(scenario, "DASHBOARD")
            val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
            assertEquals("Sign Up Haulage", runBlocking(Dispatchers.IO) { db.provideOrganisationDAO().getOrganisation() }.orgName)
            composeRule.waitUntil(10_000) { runBlocking(Dispatchers.IO) { db.providePaymentDAO().getPayment() } != null }
            assertEquals("trial", runBlocking(Dispatchers.IO) { db.providePaymentDAO().getPayment() }!!.status)
        }
    }

    private fun waitForRoute(scenario: ActivityScenario<Activity>, expected: String) {
        composeRule.waitUntil(20_000) {
            var route: String? = null
            scenario.onActivity { route = (it as MainActivityCompose).navActivityController.navController!!.currentDestination?.route }
            route == expected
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
