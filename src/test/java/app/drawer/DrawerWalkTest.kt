package app.drawer

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.ServiceModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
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
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowApplication
import standin.backend.BackendStandIn

/**
 * The drawer from a signed-in dashboard (an owner, signed in through the screens as in
 * SignInToDashboardTest): the menu icon opens it, each entry (sub-entries through their parent)
 * opens its screen with the drawer closed, and back returns to the dashboard; then Sign out lands on
 * the signed-out screens, and a restart of the program stays signed out.
 * The host's main looper runs only when the test reads the activity (scenario.onActivity), so each
 * wait reads through it; a tall screen keeps the whole list on show.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class DrawerWalkTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var scenario: ActivityScenario<Activity>

    @Test
    fun everyDrawerEntryOpensItsScreenAndSignOutStaysSignedOut() {
        context.applicationInfo.processName = context.packageName
        ShadowApplication.setProcessName(context.packageName)
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        runBlocking {
            val auth = FirebaseAuth.getInstance()
            auth.createUserWithEmailAndPassword(EMAIL, PASSWORD).await()
            val token = auth.currentUser!!.getIdToken(true).await().token!!
            ServiceModule.provideSyncServiceV2(NetworkModule.getInstanceV2(NetworkModule.provideClient(), NetworkModule.provideMoshi()))
                .createOrganisation("Bearer $token", OrganisationAddRequest(
                    orgName = "Drawer Haulage", appExpires = null, orgImg = "", effdistfact = BigDecimal.ONE,
                    effvolfact = BigDecimal.ONE, orgCountry = "India", distance = "km", hourlyMachinesPresent = 0,
                    hourlyConsumption = "", volume = "L", consumption = "km/L", currency = "INR", address1 = "",
                    address2 = "", phoneNumber = "", fleetSize = ""
                ).apply { email = EMAIL; name = "Owner" })
            auth.signOut()
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(context, MainActivityCompose::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val main = StandardTestDispatcher()
        Dispatchers.setMain(main)
        scenario = ActivityScenario.launch(launcher)
        scenario.use {
            composeRule.waitForIdle()
            Dispatchers.resetMain()
            main.scheduler.advanceUntilIdle()
            composeRule.onNodeWithText("Skip").performClick()
            composeRule.onAllNodesWithText(context.getString(R.string.login))[0].performClick()
            composeRule.onNodeWithText(context.getString(R.string.email_address)).performTextInput(EMAIL)
            composeRule.onNodeWithText(context.getString(R.string.password)).performTextInput(PASSWORD)
            composeRule.onNodeWithText(context.getString(R.string.sign_in).uppercase()).performClick()
            waitUntil { route(it) == "DASHBOARD" && it.mainViewModel.tabItems.value.isNotEmpty() }
            val entries = read { it.mainViewModel.tabItems.value }
                .flatMap { item -> if (item.subOptions.isEmpty()) listOf(null to item) else item.subOptions.map { item to it } }
            val stuck = mutableListOf<String>()
            val expanded = mutableSetOf<Int>()
            for ((parent, entry) in entries) {
                val name = context.getString(entry.name)
                val graph = entry.destinationRoute
                runCatching {
                    openDrawer()
                    // a parent's list stays open once opened
                    if (parent != null && expanded.add(parent.name)) drawerNode(context.getString(parent.name)).performClick()
                    drawerNode(name).performClick()
                    // the owner's first Issues and Work order go through their walkthrough, in the same graph
                    waitUntil { it.drawerState.isClosed && (graphOf(it) == graph || graph == "HOME" && route(it) == "DASHBOARD") }
                    if (graph != "HOME") backTo("DASHBOARD")
                }.onFailure { stuck += "$name ($graph): at ${read { route(it) }}, $it" }
            }
            for ((label, screen) in listOf(R.string.help to "HELP", R.string.feedback to "ABOUT")) {
                runCatching {
                    openDrawer()
                    drawerNode(context.getString(label)).performClick()
                    waitUntil { it.drawerState.isClosed && route(it) == screen }
                    backTo("DASHBOARD")
                }.onFailure { stuck += "$screen: at ${read { route(it) }}, $it" }
            }
            assertEquals(emptyList<String>(), stuck)

            openDrawer()
            drawerNode(context.getString(R.string.label_sign_out)).performClick()
            // the dialog's Sign out
            drawerNode(context.getString(R.string.label_sign_out)).performClick()
            waitUntil { graphOf(it) == "LOGGED_OUT" }
            assertNull(FirebaseAuth.getInstance().currentUser)
        }
        scenario = ActivityScenario.launch(launcher)
        scenario.use {
            composeRule.waitForIdle()
            Thread.sleep(2000)
            composeRule.waitForIdle()
            assertEquals("LOGGED_OUT", read { graphOf(it) })
            assertNull(FirebaseAuth.getInstance().currentUser)
        }
    }

    private fun openDrawer() {
        // the menu icon: the clickable on screen nearest the top left corner
        val clickable = composeRule.onAllNodes(hasClickAction())
        val nodes = clickable.fetchSemanticsNodes()
        clickable[nodes.indices.filter { nodes[it].boundsInRoot.left >= 0f }.minBy { nodes[it].boundsInRoot.top + nodes[it].boundsInRoot.left }].performClick()
        waitUntil { it.drawerState.isOpen }
    }

    private fun backTo(expected: String) {
        repeat(2) {
            if (read { route(it) } == expected) return
            // back is taken once the screen has settled (the activity's handler pops a resumed entry)
            waitUntil { it.navActivityController.navController!!.currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED }
            scenario.onActivity { (it as MainActivityCompose).onBackPressedDispatcher.onBackPressed() }
            composeRule.waitForIdle()
        }
        waitUntil { route(it) == expected }
    }

    /** The drawer's entry: the last of the clickables with the text (the drawer is drawn over the screen). */
    private fun drawerNode(text: String): SemanticsNodeInteraction {
        val all = composeRule.onAllNodes(hasText(text) and hasClickAction())
        return all[all.fetchSemanticsNodes().size - 1]
    }

    private fun <T> read(block: (MainActivityCompose) -> T): T {
        var value: T? = null
        scenario.onActivity { value = block(it as MainActivityCompose) }
        @Suppress("UNCHECKED_CAST") return value as T
    }

    private fun waitUntil(condition: (MainActivityCompose) -> Boolean) = composeRule.waitUntil(20_000) { read(condition) }

    private fun route(a: MainActivityCompose) = a.navActivityController.navController!!.currentDestination?.route
    private fun graphOf(a: MainActivityCompose) = a.navActivityController.navController!!.currentDestination?.parent?.route

    companion object {
        const val EMAIL = "owner@drawer.test"
        const val PASSWORD = "secret-123"

        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
