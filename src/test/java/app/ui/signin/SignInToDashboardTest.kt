package app.ui.signin

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.ServiceModule
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowApplication
import standin.backend.BackendStandIn

/**
 * Sign in with an existing account, from the start of the program: the launcher opens
 * MainActivityCompose, the sign-in screen takes the e-mail and password, and once the backend's
 * stand-in has answered the sign-in and the first pull, the app is on the dashboard.
 * The view models' main-thread work waits until the first frame is up, as on a device (see
 * StartOnboardingTest), so the signed-out answer finds the onboarding screen.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SignInToDashboardTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun signingInWithAnExistingAccountOpensTheDashboard() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // as on a device, the app runs in its default process, so WorkManager's scheduler runs the workers
        context.applicationInfo.processName = context.packageName
        ShadowApplication.setProcessName(context.packageName)
        // WorkManager keeps its instance in static fields, which outlive an earlier test's application in this JVM
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // the existing account: a Firebase Auth account whose organisation the backend holds
        runBlocking {
            val auth = FirebaseAuth.getInstance()
            auth.createUserWithEmailAndPassword(EMAIL, PASSWORD).await()
            val token = auth.currentUser!!.getIdToken(true).await().token!!
            val sync = ServiceModule.provideSyncServiceV2(
                NetworkModule.getInstanceV2(NetworkModule.provideClient(), NetworkModule.provideMoshi())
            )
            val created = sync.createOrganisation(
                "Bearer $token",
                OrganisationAddRequest(
                    orgName = "Sign In Haulage", appExpires = System.currentTimeMillis() / 1000 + 14 * 86400,
                    orgImg = "", effdistfact = BigDecimal.ONE, effvolfact = BigDecimal.ONE, orgCountry = "India",
                    distance = "km", hourlyMachinesPresent = 0, hourlyConsumption = "", volume = "L",
                    consumption = "km/L", currency = "INR", address1 = "", address2 = "", phoneNumber = "", fleetSize = ""
                ).apply { email = EMAIL; name = "Owner" }
            )
            assertTrue(created is ApiSuccess)
            auth.signOut()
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
            // pre-sign-in: the Login button (the first of the texts that read "Login")
            composeRule.onAllNodesWithText(context.getString(R.string.login))[0].performClick()
            composeRule.onNodeWithText(context.getString(R.string.email_address)).performTextInput(EMAIL)
            composeRule.onNodeWithText(context.getString(R.string.password)).performTextInput(PASSWORD)
            composeRule.onNodeWithText(context.getString(R.string.sign_in).uppercase()).performClick()
            var route: String? = null
            composeRule.waitUntil(20_000) {
                scenario.onActivity { route = (it as MainActivityCompose).navActivityController.navController!!.currentDestination?.route }
                route == "DASHBOARD"
            }
            // the first pull stored the organisation's users, the signed-in one marked as the current user
            val users = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi()).provideUserDAO()
            composeRule.waitUntil(10_000) { runBlocking(Dispatchers.IO) { users.getCurrentUser() } != null }
            assertEquals(EMAIL, runBlocking(Dispatchers.IO) { users.getCurrentUser() }!!.entity.email)
            // and the organisation's odometer inspection task, which a new form that asks for the odometer takes
            val inspection = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi()).provideInspectionDAO()
            composeRule.waitUntil(10_000) {
                runBlocking(Dispatchers.IO) { inspection.getInspectionTasksWithOdometer("") }.any { it.inspectionTask.taskId.startsWith("odometer") }
            }
        }
    }

    companion object {
        const val EMAIL = "owner@sign-in.test"
        const val PASSWORD = "secret-123"

        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
