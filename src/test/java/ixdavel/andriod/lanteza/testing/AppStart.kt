package ixdavel.andriod.lanteza.testing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.ServiceModule
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.database.SFDatabase
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.organisation.request.OrganisationAddRequest
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import standin.backend.BackendStandIn

/*
 * The program's start as the tests make it: the launcher's intent, the app's database, the account
 * and organisation that the backend's stand-in holds, what the first pull stores, the sign-in
 * through the screens, and a form's vehicle pick.
 */

const val PASSWORD = "secret-123"

val appContext: Application get() = ApplicationProvider.getApplicationContext()

/** The app's database, opened as the program opens it. */
fun appDatabase(): SFDatabase = DatabaseModule.provideDatabase(appContext, NetworkModule.provideMoshi())

/** The intent the launcher sends: MAIN / LAUNCHER for the manifest's launcher activity. */
fun launcherIntent(context: Context = appContext): Intent =
    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(context, MainActivityCompose::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

/** The program started from its launcher. */
fun launchApp(): ActivityScenario<Activity> = ActivityScenario.launch(launcherIntent())

/** The view model that a screen of the started program takes (the activity's Hilt factory). */
inline fun <reified T : ViewModel> ActivityScenario<Activity>.viewModel(): T {
    lateinit var viewModel: T
    onActivity { viewModel = ViewModelProvider(it as ComponentActivity)[T::class.java] }
    return viewModel
}

/** The current route of the started program's navigation. */
fun <A : Activity> ActivityScenario<A>.route(): String? {
    var route: String? = null
    onActivity { route = (it as MainActivityCompose).navActivityController.navController!!.currentDestination?.route }
    return route
}

fun <A : Activity> ActivityScenario<A>.navigate(route: String) =
    onActivity { (it as MainActivityCompose).navActivityController.navController!!.navigate(route) }

/** What the first pull stores after a sign-in: [org], and its user [userId] (role 1, the owner) as the current user. */
suspend fun SFDatabase.storeSignedIn(org: OrganisationEntity, userId: String = "user-1",
                                     email: String = "owner@fleet.test", name: String = "Owner") {
    provideOrganisationDAO().insert(org)
    provideUserDAO().insert(UserEntity(userId = userId, name = name, email = email,
        roleId = 1, userActive = 1, orgId = org.orgId.toInt(), currentUser = true))
}

/**
 * As on a device: the app runs in its default process, so WorkManager's scheduler runs the workers;
 * WorkManager keeps its instance in static fields, which outlive an earlier test's application in a JVM.
 */
fun runWorkersAsOnADevice() {
    appContext.applicationInfo.processName = appContext.packageName
    ShadowApplication.setProcessName(appContext.packageName)
    for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}

fun syncService() = ServiceModule.provideSyncServiceV2(
    NetworkModule.getInstanceV2(NetworkModule.provideClient(), NetworkModule.provideMoshi())
)

/**
 * A new Firebase Auth (stand-in) account, left signed in, whose organisation the backend's stand-in
 * makes as sign-up makes it ([appExpires] null: on the trial); returns its "Bearer" token.
 */
suspend fun createOwnerAccount(email: String, orgName: String,
                               appExpires: Long? = System.currentTimeMillis() / 1000 + 14 * 86400): String {
    val auth = FirebaseAuth.getInstance()
    auth.createUserWithEmailAndPassword(email, PASSWORD).await()
    val token = "Bearer " + auth.currentUser!!.getIdToken(true).await().token!!
    assertTrue(syncService().createOrganisation(token, OrganisationAddRequest(
        orgName = orgName, appExpires = appExpires, orgImg = "", effdistfact = BigDecimal.ONE,
        effvolfact = BigDecimal.ONE, orgCountry = "India", distance = "km", hourlyMachinesPresent = 0,
        hourlyConsumption = "", volume = "L", consumption = "km/L", currency = "INR", address1 = "",
        address2 = "", phoneNumber = "", fleetSize = ""
    ).apply { this.email = email; name = "Owner" }) is ApiSuccess)
    return token
}

/** The backend stand-in's record of [email]'s organisation (its fields through [field]), reached from the tests alone. */
fun standInOrg(email: String): Any {
    val standIn = BackendStandIn::class.java.getDeclaredField("running").apply { isAccessible = true }.get(null)
    return (BackendStandIn::class.java.getDeclaredField("orgOfEmail").apply { isAccessible = true }.get(standIn) as Map<*, *>)[email]!!
}

fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/**
 * Launches [intent] with the view models' main-thread work held until the first frame is up, as on
 * a device (see StartOnboardingTest), so a signed-out answer finds the onboarding screen.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun ComposeTestRule.launchHeld(intent: Intent = launcherIntent()): ActivityScenario<Activity> {
    val main = StandardTestDispatcher()
    Dispatchers.setMain(main)
    val scenario = ActivityScenario.launch<Activity>(intent)
    waitForIdle()
    Dispatchers.resetMain()
    main.scheduler.advanceUntilIdle()
    return scenario
}

/** From onboarding: Skip, the Login button (the first text that reads "Login"), e-mail, password, Sign in. */
fun ComposeTestRule.signInThroughScreens(email: String, password: String = PASSWORD) {
    onNodeWithText("Skip").performClick()
    onAllNodesWithText(appContext.getString(R.string.login))[0].performClick()
    onNodeWithText(appContext.getString(R.string.email_address)).performTextInput(email)
    onNodeWithText(appContext.getString(R.string.password)).performTextInput(password)
    onNodeWithText(appContext.getString(R.string.sign_in).uppercase()).performClick()
}

/** From onboarding: Skip, then Sign up. */
fun ComposeTestRule.openSignUp() {
    onNodeWithText("Skip").performClick()
    onNodeWithText(appContext.getString(R.string.signup)).performScrollTo().performClick()
}

/** Waits for [route]; a sign-in's landing on a loaded machine (the JVM's first start, its pulls) has taken over 20 s. */
fun ComposeTestRule.waitForRoute(scenario: ActivityScenario<Activity>, route: String) =
    waitUntil(60_000) { scenario.route() == route }

/** Picks [vehicle] in a form's vehicle header, which reads "Vehicle not found" until the header shows the pick. */
fun ComposeTestRule.pickVehicle(vehicle: String) {
    waitUntil(10_000) { onAllNodes(hasText("Vehicle not found")).fetchSemanticsNodes().isNotEmpty() }
    onNode(hasText("Vehicle not found")).performClick()
    waitUntil(10_000) { onAllNodes(hasText(vehicle)).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(hasText(vehicle))[0].performClick()
    waitUntil(10_000) { onAllNodes(hasText("Vehicle not found")).fetchSemanticsNodes().isEmpty() }
}

/** The organisation setup form: its name and address, then the app bar's Done (its last button without a text). */
fun ComposeTestRule.setUpOrganisation(name: String, address: String) {
    onNodeWithText(appContext.getString(R.string.organisation)).performTextInput(name)
    onNodeWithText(appContext.getString(R.string.address)).performTextInput(address)
    val noText = SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config }
    onAllNodes(hasClickAction() and noText and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        .onLast().performClick()
}

/** Waits (up to 20 s) for [done], running the main looper meanwhile, as the program would. */
fun <T> awaitOnMainLooper(value: () -> T, done: (T) -> Boolean): T {
    val until = System.currentTimeMillis() + 20_000
    while (!done(value()) && System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return value()
}
