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
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import standin.backend.BackendStandIn

/**
 * Signing up with a Google account from the start of the program: Sign up's Google button starts
 * Google's sign-in activity, which Google Play services answers on a device; here the test answers
 * it as they do, with the chosen account (its e-mail and an ID token that the Firebase Auth
 * stand-in reads). Then the organisation setup, and the dashboard.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class GoogleSignUpTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun signingUpWithAGoogleAccountOpensTheDashboard() {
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
            // the form's second button, below "or": Google
            composeRule.onAllNodesWithText(context.getString(R.string.sign_up_))[1].performScrollTo().performClick()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                    Intent().putExtra("googleSignInAccount", googleAccount(EMAIL, "Google Owner")))
            }
            waitForRoute(scenario, "ORGANISATION_SETUP")
            composeRule.onNodeWithText(context.getString(R.string.organisation)).performTextInput("Google Haulage")
            composeRule.onNodeWithText(context.getString(R.string.address)).performTextInput("2 Depot Road")
            val noText = SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config }
            composeRule.onAllNodes(hasClickAction() and noText and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
                .onLast().performClick()
            waitForRoute(scenario, "DASHBOARD")
            assertEquals(EMAIL, FirebaseAuth.getInstance().currentUser!!.email)
        }
    }

    /**
     * The account Google Play services hands back, made by the library from its stored JSON form (zab), with an
     * ID token in the form the Firebase Auth stand-in reads.
     */
    private fun googleAccount(email: String, name: String): GoogleSignInAccount {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val claims = JSONObject().put("email", email).put("name", name).toString()
        val idToken = encoder.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." +
            encoder.encodeToString(claims.toByteArray()) + "."
        return GoogleSignInAccount.zab(JSONObject().put("id", "google-" + email).put("tokenId", idToken)
            .put("email", email).put("displayName", name).put("obfuscatedIdentifier", "google-" + email)
            .put("expirationTime", (System.currentTimeMillis() / 1000 + 3600).toString())
            .put("grantedScopes", JSONArray().put("email")).toString())!!
    }

    private fun waitForRoute(scenario: ActivityScenario<Activity>, expected: String) {
        composeRule.waitUntil(20_000) {
            var route: String? = null
            scenario.onActivity { route = (it as MainActivityCompose).navActivityController.navController!!.currentDestination?.route }
            route == expected
        }
    }

    companion object {
        const val EMAIL = "owner@google-sign-up.test"

        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
