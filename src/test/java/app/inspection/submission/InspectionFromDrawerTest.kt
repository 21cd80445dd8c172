/*
 * Walks a submission from sign-in to the server: an owner account is made and signed out, the app
 * is launched held, sign-in goes through the screens, and a vehicle, two tasks and a form are
 * seeded into the signed-in organisation. The drawer is opened by a swipe, Inspections then
 * Inspection submission are followed, the + is pressed, and the form is answered through its
 * dialog. FormScreens s carries the held scenario, and its query, await and waitFor poll the
 * database and the node tree. The test passes when the listing shows the form and the backend
 * started by BackendStandIn holds a non-empty INSPECTIONS table.
 */
package app.inspection.submission

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import app.inspection.nav.InspectionSubmissionRoute
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.testing.FormScreens
import ixdavel.andriod.lanteza.testing.HostNetwork
import ixdavel.andriod.lanteza.testing.appContext
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.field
import ixdavel.andriod.lanteza.testing.launchHeld
import ixdavel.andriod.lanteza.testing.route
import ixdavel.andriod.lanteza.testing.runWorkersAsOnADevice
import ixdavel.andriod.lanteza.testing.signInThroughScreens
import ixdavel.andriod.lanteza.testing.standInOrg
import ixdavel.andriod.lanteza.testing.waitForRoute
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * A new organisation's owner, signed in through the screens on a paid plan (set on the backend's
 * stand-in here), submits an inspection from the drawer's Inspection submission: + , the form
 * "Daily walkaround", Start inspection, PASS on Brakes, the odometer, Submit with Lights unanswered
 * (asked for pass or fail on it), PASS, Submit. It is stored, listed, and pushed to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class InspectionFromDrawerTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun anInspectionSubmittedFromTheDrawerIsStoredListedAndPushed() {
        // The push checked at the end needs background work to run and the app to see a network.
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(appContext)
        // Signing out after creating the account makes the app start signed out, so sign-in must
        // go through the login screens.
        runBlocking { createOwnerAccount(EMAIL, "Walkaround Haulage"); FirebaseAuth.getInstance().signOut() }
        (standInOrg(EMAIL).field("payment") as MutableMap<String, Any?>)["status"] = "paid"
        val s = FormScreens(composeRule)
        s.scenario = composeRule.launchHeld()
        s.scenario.use { scenario ->
            composeRule.signInThroughScreens(EMAIL)
            composeRule.waitForRoute(scenario, "DASHBOARD")
            // The paid status is set only on the backend, so this waits until the app has fetched
            // it into its payment table.
            s.await { s.query { providePaymentDAO().getPayment()?.status } == "paid" }
            // The organisation is made by the backend, so its id is read from the signed-in user
            // and used for every seeded row.
            val orgId = s.query { provideUserDAO().getCurrentUser()!!.entity.orgId }.toLong()
            s.query {
                provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = orgId, vehName = "Truck", primaryMeter = "km", currentActiveVeh = true))
                val dao = provideInspectionDAO()
                dao.insertInspectionTask(InspectionTaskEntity(taskId = "t1", orgId = orgId, taskName = "Brakes", passRequired = 1, passMandatory = 1))
                dao.insertInspectionTask(InspectionTaskEntity(taskId = "t2", orgId = orgId, taskName = "Lights", passRequired = 1, passMandatory = 1))
                // The form lists odometer_<orgId> first, then Brakes and Lights; no task row is
                // inserted for the odometer entry, yet the dialog still shows an ODOMETER page.
                dao.insertInspectionForm(InspectionFormEntity(formId = "f1", formName = "Daily walkaround", orgId = orgId, taskIds = listOf("odometer_$orgId", "t1", "t2")))
            }
            // A swipe from the left edge (x = 1) to the centre opens the drawer.
            composeRule.onRoot().performTouchInput { swipeRight(startX = 1f, endX = centerX) }
            composeRule.waitForIdle()
            // hasClickAction keeps a non-clickable title with the same text from being matched.
            for (entry in listOf(R.string.inspections, R.string.inspection_submission)) {
                s.last(hasText(s.text(entry)) and hasClickAction()).performClick()
                composeRule.waitForIdle()
            }
            composeRule.waitForRoute(scenario, InspectionSubmissionRoute.InspectionSubmissionsListing.route)
            composeRule.waitForIdle()
            // the drawer is shut and the listing has set its own + (before that the FAB opens the role's menu)
            composeRule.waitUntil(20_000) { var ready = false; scenario.onActivity { ready = (it as MainActivityCompose).drawerState.isClosed && it.mainViewModel.fabItem.value != null }; ready }
            // the + : the scaffold's FAB, the clickable nearest the bottom right corner
            s.await {
                // The clickable with the greatest bottom plus right wins: a FAB at bottom 1300 and
                // right 380 (1680) beats a row at 200 and 400 (600). Inside await, the tap repeats
                // until the route changes.
                val clickable = composeRule.onAllNodes(hasClickAction())
                val nodes = clickable.fetchSemanticsNodes()
                clickable[nodes.indices.maxBy { nodes[it].boundsInRoot.bottom + nodes[it].boundsInRoot.right }].performClick()
                composeRule.waitForIdle()
                scenario.route() == InspectionSubmissionRoute.AddInspectionSubmission.route
            }
            s.waitFor(s.text(R.string.submit_inspection))
            s.button(s.text(R.string.submit_inspection)).performClick()
            s.waitFor("Daily walkaround")
            composeRule.onNodeWithText("Daily walkaround").performClick()
            s.waitFor(s.text(R.string.start_inspection))
            s.button(s.text(R.string.start_inspection)).performClick()
            composeRule.waitForIdle()
            // the dialog at the first task, then its pages by their tabs
            composeRule.onNodeWithText("Brakes").performClick()
            s.waitFor("PASS")
            // Brakes is passed; Lights is left unanswered by moving on to its tab and then to
            // ODOMETER.
            s.last(hasText("PASS")).performClick()
            s.last(hasText("LIGHTS")).performClick()
            composeRule.waitForIdle()
            s.last(hasText("ODOMETER")).performClick()
            composeRule.waitForIdle()
            // The odometer reading is 1800.
            composeRule.onNodeWithText(s.text(R.string.reading)).performTextInput("1800")
            // Submitting now, with Lights unanswered, brings up the pass or fail prompt.
            s.button("Submit").performClick()

            // Lights unanswered: the dialog turns to it and asks for pass or fail
            s.waitFor(s.text(R.string.select_pass_or_fail))
            // The last PASS is the one on the Lights page the dialog has turned to.
            s.last(hasText("PASS")).performClick()
            s.button("Submit").performClick()
            composeRule.waitForRoute(scenario, InspectionSubmissionRoute.InspectionSubmissionsListing.route)
            // Matched as a substring, since the listing line holds more than the form's name.
            s.waitFor("Form: Daily walkaround", substring = true)
            // pushed: the stand-in holds it
            s.await { (standInOrg(EMAIL).field("tables") as Map<*, *>)["INSPECTIONS"].let { it is Map<*, *> && it.isNotEmpty() } }
        }
    }

    /**
     * EMAIL ties account creation, sign-in and the backend lookups to the same organisation.
     */
    companion object {
        const val EMAIL = "owner@walkaround.test"

        @BeforeClass
        @JvmStatic
        fun backend() {
            // Setting the base URL before any test launches the app points the app's network calls
            // at the backend started here.
            System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        }
    }
}
