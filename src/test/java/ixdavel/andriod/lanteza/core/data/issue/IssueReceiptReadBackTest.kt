package ixdavel.andriod.lanteza.core.data.issue

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import ixdavel.andriod.lanteza.testing.route
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.issue.viewmodel.IssueViewModel
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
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
import java.math.BigDecimal
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screens.issue.IssueRoute
import standin.backend.BackendStandIn

/**
 * An issue's picture read back: saved with the issue, queued by the sync worker under the issue's
 * folder and uploaded by FileWorker to the S3 store (the backend's stand-in), which then deletes the
 * local copy; the issue opened again from the listing loads the picture from that store (the
 * organisation's root URL, base_url_flow_path, the issue's id).
 */
@RunWith(RobolectricTestRunner::class)
class IssueReceiptReadBackTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun anUploadedPictureShowsWhenItsIssueIsOpenedAgain() {
        val base = BackendStandIn.start()
        System.setProperty("lanteza.baseUrl", base)
        System.setProperty("lanteza.s3Endpoint", base)
        val context = ApplicationProvider.getApplicationContext<Application>()
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(context)
        val email = "owner@reopened-issues.test"
        runBlocking(Dispatchers.IO) {
            createOwnerAccount(email, "Reopened Issues")
            val orgId = standInOrg(email).field("id") as Long
            appDatabase().storeSignedIn(OrganisationEntity(orgId = orgId, orgName = "Reopened Issues", distance = "km",
                volume = "L", consumption = "km/L", hourlyConsumption = ""), "owner-9", email)
            // with its type: the owner's issue also queues the vehicle's status, whose push needs it
            appDatabase().provideVehicleDAO().insert(VehicleEntity(vehId = "veh-9", orgId = orgId, vehName = "Flatbed", primaryMeter = "km", vehType = "Truck"))
        }
        val picture = File(File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.ISSUE)).apply { mkdirs() }, "tyre-9.png")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture)

        launchApp().use { scenario ->
            scenario.viewModel<IssueViewModel>().addIssue(IssueItem(issue = "Cracked mirror", odo = BigDecimal("900.00"), priority = 2,
                vehId = "veh-9", reportedBy = "owner-9", vehicleOOS = false, receiptsList = listOf("tyre-9.png")))
            // FileWorker uploads the picture, then deletes the local copy
            assertFalse(awaitOnMainLooper({ picture.exists() }) { !it })

            val form = hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.CollectionInfo)
            scenario.navigate(IssueRoute.Listing.route)
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasText("Cracked mirror")).fetchSemanticsNodes().isNotEmpty() }
            // a tap while the pull that follows the sync runs was seen to open nothing: tapped until the issue opens
            composeRule.waitUntil(20_000) {
                if (scenario.route() == IssueRoute.Listing.route) composeRule.onAllNodes(hasText("Cracked mirror"))[0].performClick()
                composeRule.onAllNodes(hasText(context.getString(R.string.issue_name_cap))).fetchSemanticsNodes().isNotEmpty()
            }
            // the form is a lazy list: scrolled to its end, where the receipts row is
            composeRule.onAllNodes(form)[0].performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }
            // the picture can be tapped once Coil has loaded it from the store (ReceiptItemImage's onSuccess)
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasContentDescription("Receipt") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
