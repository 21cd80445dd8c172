package app.inventory.partscompose

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.inventory.InventoryRoute
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Editing a part through the edit-part screen: the program starts, EDIT_PART opens the stored
 * part in the form, the name is changed and Save hands the part to editPart2. The row carries the
 * new name and an EDIT is queued for sync.
 */
@RunWith(RobolectricTestRunner::class)
class EditPartTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aPartEditedInTheFormIsStoredAndQueued() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
        runBlocking(Dispatchers.IO) {
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 7L, orgName = "Parts Depot"))
            db.provideUserDAO().insert(UserEntity(userId = "user-1", name = "Owner", email = "owner@parts.test",
                roleId = 1, userActive = 1, orgId = 7, currentUser = true))
            db.provideInventoryDAO().updatePart(PartsEntity(partId = "part-1", orgId = 7, partName = "Brake pad", partNumber = "BP-100"))
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            composeRule.waitForIdle()
            scenario.onActivity { (it as MainActivityCompose).navActivityController.navController!!.navigate(InventoryRoute.EditPart.buildPath("part-1")) }
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Brake pad") and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNode(hasText("Brake pad") and hasSetTextAction()).performTextReplacement("Brake disc")
            composeRule.onNode(hasScrollAction() and hasAnyDescendant(hasText("Part number"))).performScrollToNode(hasText("Save"))
            composeRule.onNodeWithText("Save").performClick()
            waitFor { runBlocking(Dispatchers.IO) { db.provideSyncDAO().getFirstFromQueue() } != null }

            runBlocking(Dispatchers.IO) {
                val queued = db.provideSyncDAO().getFirstFromQueue()!!
                assertEquals("PARTS", queued.tableName)
                assertEquals(SyncOperation.EDIT, queued.operation)
                assertEquals("part-1", queued.id1)
                val stored = db.provideInventoryDAO().getPart("part-1")!!.entity
                assertEquals("Brake disc", stored.partName)
                assertEquals("BP-100", stored.partNumber)
            }
        }
    }

    /** Runs the main looper until [done] holds (or 20 s pass). */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
