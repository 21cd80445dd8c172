/*
 * Opens the fill-up listing in the started app and taps the clickable nearest the bottom right. It
 * then waits for the add-fill-up route. The activity is captured in onActivity so that the final
 * wait can read its nav controller directly.
 */
package app.fillup

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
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
 * The fill-up listing's + (the scaffold's FAB, which the listing sets) opens the add-fill-up form.
 */
@RunWith(RobolectricTestRunner::class)
class FillUpListingAddButtonTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theListingsPlusOpensTheAddForm() {
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7, orgName = "Fleet"), "owner1")
        }
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            lateinit var activity: MainActivityCompose
            // Navigates through the controller itself, and keeps the activity for the route check
            // below.
            scenario.onActivity { activity = it as MainActivityCompose; it.navActivityController.navController!!.navigate(FillUpRoute.Listing.path) }
            composeRule.waitForIdle()
            // the FAB is the clickable node nearest the bottom right corner
            val clickable = composeRule.onAllNodes(hasClickAction())
            val nodes = clickable.fetchSemanticsNodes()
            // Ranks nodes by bottom plus right, so a node at 800 + 400 = 1200 beats one at 780 +
            // 380 = 1160. maxBy throws if no clickable node exists.
            clickable[nodes.indices.maxBy { nodes[it].boundsInRoot.bottom + nodes[it].boundsInRoot.right }].performClick()
            // Polls for up to 10 s until the current destination's route is the add-form path.
            composeRule.waitUntil(10_000) {
                activity.navActivityController.navController!!.currentDestination?.route == FillUpRoute.AddFillUp.path
            }
        }
    }
}
