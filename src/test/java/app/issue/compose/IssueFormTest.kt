/*
 * Drives the add-issue form in a launched app, after storing a sign-in for organisation 7 and a
 * vehicle "Truck". It fills in the vehicle, the description and the odometer reading, presses save
 * with no issue name, and checks that no issue was stored. It then types a name, scrolls the
 * form's list to the priority field, picks "High", and waits until the field shows it. Any failure
 * prints the semantics tree and then rethrows, so the failing screen state appears in the output.
 */
package app.issue.compose

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.pickVehicle
import ixdavel.andriod.lanteza.testing.storeSignedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Reporting an issue through the first commit's form pieces: the vehicle, description and
 * odometer are taken, a save with no issue name is refused and nothing is stored, and the name and
 * the priority picked reach the form (saving a complete issue is ReportIssueTest's).
 */
@RunWith(RobolectricTestRunner::class)
class IssueFormTest {

    /**
     * An empty rule sets no content of its own; it finds the Compose hierarchy of the activity
     * that launchApp starts.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    /**
     * Polls for up to 10 s until some node shows the text; waitUntil throws if none appears.
     */
    private fun waitFor(text: String) = composeRule.waitUntil(10_000) {
        composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun anIssueWithoutANameIsRefusedAndThePiecesTakeTheRest() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Seven", distance = "km"), "owner1")
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck", primaryMeter = "Kilometers"))
        }
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            // Opens the form by its navigation route, not through the menus.
            scenario.navigate("ADD_ISSUE")
            // The save control is found below as a clickable node whose sibling contains this
            // text.
            val title = context.getString(2131755056)
            // The issue-name label appearing shows that the form has rendered.
            waitFor(context.getString(R.string.issue_name_cap))
            try {
                composeRule.pickVehicle("Truck")
                // Fields are matched by their label text and a set-text action, so the label's own
                // Text node is not picked.
                composeRule.onNode(hasText(context.getString(R.string.issue_desc_cap)) and hasSetTextAction()).performTextInput("Left front tyre loses air")
                composeRule.onNode(hasText("Reading") and hasSetTextAction()).performTextInput("1500")
                val save = composeRule.onNode(hasClickAction() and hasAnySibling(hasAnyDescendant(hasText(title))))
                save.performClick()
                composeRule.waitForIdle()
                // A refused save can finish off the main thread, so the test idles, waits a second
                // and idles again before it reads the database.
                Thread.sleep(1000)
                composeRule.waitForIdle()
                // getAll(10, 0) must come back empty: the refused save stored nothing.
                assertTrue(runBlocking(Dispatchers.IO) { db.provideIssueDAO().getAll(10, 0) }.isEmpty())

                composeRule.onNode(hasText(context.getString(R.string.issue_name_cap)) and hasSetTextAction()).performTextInput("Flat tyre")
                val priority = context.getString(R.string.issue_priority_hint)
                // The first node that scrolls and has CollectionInfo is the form's list; scrolling
                // it to the priority field brings that field into composition before it is
                // clicked.
                composeRule.onAllNodes(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.CollectionInfo))[0]
                    .performScrollToNode(hasText(priority))
                composeRule.onNode(hasText(priority)).performClick()
                waitFor("High")
                // Clicking the field opens the choices; "High" is clicked once it shows.
                composeRule.onNode(hasText("High")).performClick()
                // the piece hands the choice to the form's item, which the field shows
                composeRule.waitUntil(5_000) {
                    // In the merged tree the field's node holds both its label and the chosen
                    // value, so a node with both texts shows the choice was taken.
                    composeRule.onAllNodes(hasText(priority) and hasText("High")).fetchSemanticsNodes().isNotEmpty()
                }
            } catch (e: Throwable) {
                // Dumps the merged semantics tree before rethrowing, so a failure shows the screen
                // as it was.
                println("TREE:\n" + composeRule.onRoot().printToString())
                throw e
            }
        }
    }
}
