package app.ui.signin

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.launchHeld
import ixdavel.andriod.lanteza.testing.runWorkersAsOnADevice
import ixdavel.andriod.lanteza.testing.signInThroughScreens
import ixdavel.andriod.lanteza.testing.waitForRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/**
 * Sign in with an existing account, from the start of the program: the launcher opens
 * MainActivityCompose, the sign-in screen takes the e-mail and password, and once the backend's
 * stand-in has answered the sign-in and the first pull, the app is on the dashboard.
 * The view models' main-thread work waits until the first frame is up, as on a device (see
 * StartOnboardingTest), so the signed-out answer finds the onboarding screen.
 */
@RunWith(RobolectricTestRunner::class)
class SignInToDashboardTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun signingInWithAnExistingAccountOpensTheDashboard() {
        runWorkersAsOnADevice()
        // the existing account: a Firebase Auth account whose organisation the backend holds
        runBlocking {
            createOwnerAccount(EMAIL, "Sign In Haulage")
            FirebaseAuth.getInstance().signOut()
        }
        composeRule.launchHeld().use { scenario ->
            composeRule.signInThroughScreens(EMAIL)
            composeRule.waitForRoute(scenario, "DASHBOARD")
            // the first pull stored the organisation's users, the signed-in one marked as the current user
            val users = appDatabase().provideUserDAO()
            composeRule.waitUntil(10_000) { runBlocking(Dispatchers.IO) { users.getCurrentUser() } != null }
            assertEquals(EMAIL, runBlocking(Dispatchers.IO) { users.getCurrentUser() }!!.entity.email)
            // and the organisation's odometer inspection task, which a new form that asks for the odometer takes
            val inspection = appDatabase().provideInspectionDAO()
            composeRule.waitUntil(10_000) {
                runBlocking(Dispatchers.IO) { inspection.getInspectionTasksWithOdometer("") }.any { it.inspectionTask.taskId.startsWith("odometer") }
            }
        }
    }

    @Test
    fun aTeammateWhoseDocumentsCameAsAnEmptyListDoesNotStopTheSignIn() {
        runWorkersAsOnADevice()
        runBlocking {
            val token = createOwnerAccount(TEAM_EMAIL, "Team Haulage")
            // a technician with no documents, as another client sends them: an empty list
            val body = """{"user_id":"tech-2","fname":"Tech Two","user_email":"tech2@team.test","role_id":3,"user_active":1,"document_object":"[]"}"""
            val request = Request.Builder().url(System.getProperty("lanteza.baseUrl") + "/user").header("Authorization", token)
                .post(body.toRequestBody("application/json".toMediaType())).build()
            OkHttpClient().newCall(request).execute().use { assertTrue(it.body!!.string(), it.isSuccessful) }
            FirebaseAuth.getInstance().signOut()
        }
        composeRule.launchHeld().use { scenario ->
            composeRule.signInThroughScreens(TEAM_EMAIL)
            composeRule.waitForRoute(scenario, "DASHBOARD")
            val users = appDatabase().provideUserDAO()
            composeRule.waitUntil(10_000) { runBlocking(Dispatchers.IO) { users.getRecord("tech-2") } != null }
        }
    }

    companion object {
        const val EMAIL = "owner@sign-in.test"
        const val TEAM_EMAIL = "owner@team.test"

        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
