package dalsaLor

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.NavHostController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.database.DatabaseModule
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.network.NetworkModule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Base64

/**
 * A fill-up's receipts (an image and a PDF) in the edit form of the started program: the PDF opens in
 * the first commit's viewer, is shared through the chooser, and deleted from the viewer it leaves the
 * form's list. (Coil cannot decode the image under Robolectric, so its viewer is not reached here.)
 */
@RunWith(RobolectricTestRunner::class)
class FillUpReceiptViewerTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun receiptsOpenShareAndDeleteInTheViewer() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = DatabaseModule.provideDatabase(context, NetworkModule.provideMoshi())
        val dir = File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.FILLUP)).apply { mkdirs() }
        File(dir, "pump.png").writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="))
        File(dir, "invoice.pdf").writeText("%PDF-1.4\n%%EOF\n")
        runBlocking(Dispatchers.IO) {
            db.provideOrganisationDAO().insert(OrganisationEntity(orgId = 7L, orgName = "Fleet", distance = "km", volume = "Liters"))
            db.provideUserDAO().insert(UserEntity(userId = "user-1", name = "Owner", email = "owner@fleet.test", roleId = 1, userActive = 1, orgId = 7, currentUser = true))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7, vehName = "Van", primaryMeter = "km"))
            db.provideFillUpDAO().insert(FillUpEntity(fillupId = "fu-1", orgId = 7, vehId = "veh-1", userId = "user-1",
                fillupDate = 1_700_000_000, receiptImgName = listOf("pump.png", "invoice.pdf")))
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        ActivityScenario.launch<Activity>(launcher).use { scenario ->
            composeRule.waitForIdle()
            val navController = { var c: NavHostController? = null; scenario.onActivity { c = (it as MainActivityCompose).navActivityController.navController }; c!! }
            scenario.onActivity { navController().navigate("EDIT_FILLUP/fu-1") }
            composeRule.waitForIdle()
            val receipts = hasContentDescription("Receipt")
            composeRule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(receipts)
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(receipts).fetchSemanticsNodes().isNotEmpty() }

            // the PDF opens in the PDF viewer and is shared through the chooser
            composeRule.onNode(receipts).performClick()
            composeRule.onNodeWithContentDescription("Share").performClick()
            lateinit var shared: Intent
            scenario.onActivity { shared = shadowOf(it).nextStartedActivity }
            assertEquals(Intent.ACTION_CHOOSER, shared.action)
            assertEquals("application/pdf", (shared.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java))!!.type)

            // Delete in the viewer takes it off the form's receipts
            composeRule.onNodeWithContentDescription("Delete").performClick()
            composeRule.waitUntil(5_000) { composeRule.onAllNodes(receipts).fetchSemanticsNodes().isEmpty() }
        }
    }
}
