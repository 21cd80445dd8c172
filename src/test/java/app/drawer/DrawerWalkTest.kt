package app.drawer

import android.app.Activity
import android.app.AlarmManager
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import app.ui.main.VisibilityState
import app.workorder.ui.WorkOrderRoute
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.launchHeld
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.runWorkersAsOnADevice
import ixdavel.andriod.lanteza.testing.signInThroughScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * The drawer from a signed-in dashboard (an owner, signed in through the screens as in
 * SignInToDashboardTest): the menu icon opens it, each entry (sub-entries through their parent)
 * opens its screen with the drawer closed, and back returns to the dashboard; then Sign out lands on
 * the signed-out screens with no alarm of the app left set, and a restart of the program stays signed out.
 * The host's main looper runs only when the test reads the activity (scenario.onActivity), so each
 * wait reads through it; a tall screen keeps the whole list on show.
 */
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class DrawerWalkTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var scenario: ActivityScenario<Activity>

    @Test
    fun everyDrawerEntryOpensItsScreenAndSignOutStaysSignedOut() {
        runWorkersAsOnADevice()
        runBlocking {
            createOwnerAccount(EMAIL, "Drawer Haulage", appExpires = null)
            FirebaseAuth.getInstance().signOut()
        }
        scenario = composeRule.launchHeld()
        scenario.use {
            composeRule.signInThroughScreens(EMAIL)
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
                    // an entry whose new tag has not been cleared yet is marked New
                    if (entry.newTagKey != null) composeRule.onAllNodes(hasText(context.getString(R.string.new_tag)), useUnmergedTree = true).onFirst().assertExists()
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
            // the new organisation's admin may add work orders: the listing shows its add button
            scenario.navigate(WorkOrderRoute.Listing.route)
            waitUntil { route(it) == WorkOrderRoute.Listing.route }
            composeRule.waitForIdle()
            waitUntil { it.mainViewModel.fabVisible.value == VisibilityState.Visible }
            backTo("DASHBOARD")

            // the first pull set the due-reminders alarm; sign-out cancels every alarm of the app
            val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
            assertTrue(alarms.scheduledAlarms.isNotEmpty())
            openDrawer()
            drawerNode(context.getString(R.string.label_sign_out)).performClick()
            // the dialog's Sign out
            drawerNode(context.getString(R.string.label_sign_out)).performClick()
            waitUntil { graphOf(it) == "LOGGED_OUT" }
            assertNull(FirebaseAuth.getInstance().currentUser)
            waitUntil { alarms.scheduledAlarms.isEmpty() }
        }
        scenario = launchApp()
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

    private fun waitUntil(condition: (MainActivityCompose) -> Boolean) = composeRule.waitUntil(60_000) { read(condition) }

    private fun route(a: MainActivityCompose) = a.navActivityController.navController!!.currentDestination?.route
    private fun graphOf(a: MainActivityCompose) = a.navActivityController.navController!!.currentDestination?.parent?.route

    companion object {
        const val EMAIL = "owner@drawer.test"

        @BeforeClass
        @JvmStatic
        fun backend() {
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
