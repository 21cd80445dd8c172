/*
 * Stores an organisation in India using INR, launches the app and opens the organisation settings
 * route. The test picks Germany through the country dropdown's search, watching the shown currency
 * follow it to EUR, then picks CAD as the currency. It feeds a logo file back through the shadowed
 * activity result and saves. It then polls the database until the currency is CAD and checks the
 * stored country and image name. Finally it opens the fill-up form and expects CAD beside a typed
 * total. waitFor prints the semantics tree when a wait times out, before rethrowing.
 */
package screens.settings

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.fillup.FillUpRoute
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.storeSignedIn
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The organisation's settings, through its screens: the country, the currency and a picked logo
 * are changed and saved; the organisation row holds them, and the fill-up form then shows its
 * total in the new currency.
 */
@RunWith(RobolectricTestRunner::class)
class OrganisationSettingsTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private fun waitFor(text: String) = try {
        // useUnmergedTree counts text that sits inside merged nodes, such as a field's label.
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println(composeRule.onAllNodes(isRoot()).printToString(maxDepth = 60)); throw e
    }

    /** Opens a dropdown by its field's label, searches it and picks the entry shown as [entry]. */
    private fun pick(label: String, search: String, entry: String) {
        // Scrolled first, since the field may lie below the visible part of the form.
        composeRule.onNode(hasText(label)).performScrollTo().performClick()
        waitFor("Search")
        // Matching the text-input action selects the search field itself, not other text reading
        // "Search".
        composeRule.onNode(hasText("Search") and hasSetTextAction()).performTextInput(search)
        waitFor(entry)
        // The click action selects the menu entry, not the field that may later show the same
        // text.
        composeRule.onNode(hasText(entry) and hasClickAction()).performClick()
    }

    @Test
    fun theNewCurrencyCountryAndLogoAreStoredAndTheFormsShowTheCurrency() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Co", address1 = "1 Depot Road",
                country = "India", currency = "INR"))
        }
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            scenario.navigate(OrganisationRoute.NavRoot.route)
            waitFor("India")
            // A lowercase partial query, "germ", is expected to filter the list down to Germany.
            pick("Country", "germ", "Germany")
            // EUR appearing shows that picking the country also changed the currency.
            waitFor("EUR")
            pick("Currency", "CAD", "Canada (CAD)")
            waitFor("CAD")

            // The click starts an activity for result, which the shadow records instead of
            // opening.
            composeRule.onNode(hasText("Add organisation profile image") and hasClickAction()).performScrollTo().performClick()
            val logo = File(context.filesDir, "logo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            // The file is in filesDir so the package's ".provider" authority can hand out a
            // content URI for it.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", logo)
            scenario.onActivity {
                // Registers a stream so that reading this URI returns the file's bytes.
                shadowOf(it.contentResolver).registerInputStream(uri, logo.inputStream())
                val started = shadowOf(it).nextStartedActivityForResult
                // Answers the recorded request with RESULT_OK and the URI, as a picker would.
                shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
            }
            composeRule.waitUntil(10_000) {
                // The prompt disappears once the picked image is shown.
                composeRule.onAllNodes(hasText("Add organisation profile image")).fetchSemanticsNodes().isEmpty()
            }
            // The save button is found as the clickable sibling of the node holding the "Setting
            // organisation" title.
            composeRule.onNode(hasClickAction() and hasAnySibling(hasAnyDescendant(hasText("Setting organisation")))).performClick()
            // the save starts on the main looper, which this rule's wait does not run
            composeRule.waitUntil(20_000) {
                // Each poll runs the main looper once, then reads the row on IO.
                shadowOf(Looper.getMainLooper()).idle()
                runBlocking(Dispatchers.IO) { db.provideOrganisationDAO().getOrganisation() }.currency == "CAD"
            }
            val stored = runBlocking(Dispatchers.IO) { db.provideOrganisationDAO().getOrganisation() }
            assertEquals("Germany", stored.country)
            // The stored name starts with "logo_", not the picked file's name.
            assertTrue(stored.orgImg, stored.orgImg!!.startsWith("logo_"))

            scenario.navigate(FillUpRoute.AddFillUp.path)
            waitFor("Odometer")
            // Waits until the settings screen's "Country" label is gone, so the checks below look
            // at the form only.
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Country")).fetchSemanticsNodes().isEmpty() }
            // the total's currency shows beside the typed amount
            composeRule.onNode(hasText("Total cost") and hasSetTextAction()).performScrollTo().performTextInput("50")
            // CAD, not INR or EUR, shows that the form reads the saved currency.
            waitFor("CAD")
        }
    }
}
