package app.inventory.partscompose

import android.app.Application
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.inventory.InventoryRoute
import app.inventory.batch.PartDetailViewModel
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartItem
import ixdavel.andriod.lanteza.testing.HostNetwork
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.awaitOnMainLooper
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.field
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.runWorkersAsOnADevice
import ixdavel.andriod.lanteza.testing.standInOrg
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/**
 * A part's picture read back: a part added with an image is pushed by the sync worker, FileWorker
 * uploads the image to the S3 store under parts/<partId> and deletes the local copy; the parts
 * listing and the edit-part screen then load it from that store (the root URL, the parts' folder and
 * the part's id).
 */
@RunWith(RobolectricTestRunner::class)
class PartImageReadBackTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun anUploadedPartImageShowsWhenThePartIsEditedAgain() {
        val base = BackendStandIn.start()
        System.setProperty("lanteza.baseUrl", base)
        System.setProperty("lanteza.s3Endpoint", base)
        val context = ApplicationProvider.getApplicationContext<Application>()
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(context)
        val email = "owner@part-images.test"
        runBlocking(Dispatchers.IO) {
            createOwnerAccount(email, "Part Images")
            val orgId = standInOrg(email).field("id") as Long
            appDatabase().storeSignedIn(OrganisationEntity(orgId = orgId, orgName = "Part Images"), "owner-9", email)
        }
        val image = File(File(LocalPathHelper.getInventoryLocalPath(context)).apply { mkdirs() }, "bolt-9.png")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image)

        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<PartDetailViewModel>()
            viewModel.addPart2(PartItem(partName = "Bolt", partNumber = "B-9", image = "bolt-9.png"))
            val event = runBlocking { withTimeout(20_000) { viewModel.repoFlow.first { it is RepoSuccessWithData<*> || it is RepoError } } }
            val partId = (event as RepoSuccessWithData<*>).data as String
            // FileWorker uploads the image, then deletes the local copy
            assertFalse(awaitOnMainLooper({ image.exists() }) { !it })

            // the parts listing: the part's card shows its picture once Coil has loaded it from the store
            // (while it loads the card shows a spinner, and on an error the fallback, "Error Image")
            scenario.navigate(InventoryRoute.Listing.route)
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasText("Bolt") and hasContentDescription("image")).fetchSemanticsNodes().isNotEmpty() }

            scenario.navigate(InventoryRoute.EditPart.buildPath(partId))
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasContentDescription("image")).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNode(hasContentDescription("image")).performClick()
            // the viewer shows the picture once the screen's image has loaded it from the store
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasContentDescription("Receipt"), true).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
