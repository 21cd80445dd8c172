package app.fillup

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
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
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
        runBlocking(Dispatchers.IO) {
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 7, orgName = "Fleet"))
            db.provideUserDAO().insert(UserEntity(userId = "owner1", name = "Owner", email = "owner@fleet.test", roleId = 1, userActive = 1, orgId = 7, currentUser = true))
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            composeRule.waitForIdle()
            lateinit var activity: MainActivityCompose
            scenario.onActivity { activity = it as MainActivityCompose; it.navActivityController.navController!!.navigate(FillUpRoute.Listing.path) }
            composeRule.waitForIdle()
            // the FAB is the clickable node nearest the bottom right corner
            val clickable = composeRule.onAllNodes(hasClickAction())
            val nodes = clickable.fetchSemanticsNodes()
            clickable[nodes.indices.maxBy { nodes[it].boundsInRoot.bottom + nodes[it].boundsInRoot.right }].performClick()
            composeRule.waitUntil(10_000) {
                activity.navActivityController.navController!!.currentDestination?.route == FillUpRoute.AddFillUp.path
            }
        }
    }
}
