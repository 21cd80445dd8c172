package app.lanteza.signup

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.testing.launchHeld
import ixdavel.andriod.lanteza.testing.openSignUp
import ixdavel.andriod.lanteza.testing.runWorkersAsOnADevice
import ixdavel.andriod.lanteza.testing.setUpOrganisation
import ixdavel.andriod.lanteza.testing.waitForRoute
import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/**
 * Signing up with a Google account from the start of the program: Sign up's Google button starts
 * Google's sign-in activity, which Google Play services answers on a device; here the test answers
 * it as they do, with the chosen account (its e-mail and an ID token that the Firebase Auth
 * stand-in reads). Then the organisation setup, and the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleSignUpTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun signingUpWithAGoogleAccountOpensTheDashboard() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        runWorkersAsOnADevice()
        composeRule.launchHeld().use { scenario ->
            composeRule.openSignUp()
            // the form's second button, below "or": Google
            composeRule.onAllNodesWithText(context.getString(R.string.sign_up_))[1].performScrollTo().performClick()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                    Intent().putExtra("googleSignInAccount", googleAccount(EMAIL, "Google Owner")))
            }
            composeRule.waitForRoute(scenario, "ORGANISATION_SETUP")
            composeRule.setUpOrganisation("Google Haulage", "2 Depot Road")
            composeRule.waitForRoute(scenario, "DASHBOARD")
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

    companion object {
        const val EMAIL = "owner@google-sign-up.test"

        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
