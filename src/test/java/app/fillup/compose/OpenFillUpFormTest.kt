/*
 * Stores a signed-in organisation, launches the app, navigates to the add-fill-up path, and waits
 * for any text containing Odometer.
 */
package app.fillup.compose

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.fillup.FillUpRoute
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.storeSignedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The add-fill-up form opens in the started program: its place client (Places) comes up with it,
 * which needs a Java that has java.lang.MatchException (see README).
 */
@RunWith(RobolectricTestRunner::class)
class OpenFillUpFormTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theAddFillUpFormShowsItsOdometerField() {
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7, orgName = "Fleet"), "owner1")
        }
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            scenario.navigate(FillUpRoute.AddFillUp.path)
            // substring = true lets a label that only contains Odometer match; the wait gives up
            // after 10 s.
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Odometer", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
