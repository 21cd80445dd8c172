/*
 * Runs a service with a receipt through the whole app. Both the API and S3 endpoints point at the
 * backend from BackendStandIn.start(); the organisation, vehicle and service task are stored
 * first. An 8x8 PNG is then written into the service receipt folder and the service is added
 * through ServiceViewModel. Once the local file disappears, the test opens the listing, then the
 * edit screen, scrolls to the receipt, waits for the loaded image and taps it.
 */
package ixdavel.andriod.lanteza.core.data.service

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.nav.service.ServiceDestinations
import app.service.viewmodel.ServiceViewModel
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.testing.HostNetwork
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.awaitOnMainLooper
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.field
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.route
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
import standin.backend.BackendStandIn

/**
 * A service saved with a receipt: the sync worker pushes it and queues the receipt, FileWorker
 * uploads it to the S3 stand-in (the organisation's "services" folder) and deletes the local copy;
 * the service opened again from the listing reads its receipt back from that store.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceReceiptTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun anUploadedReceiptShowsAndOpensWhenItsServiceIsOpenedAgain() {
        val base = BackendStandIn.start()
        // Both properties are set before launchApp so the app reads them at start.
        System.setProperty("lanteza.baseUrl", base)
        System.setProperty("lanteza.s3Endpoint", base)
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Workers must be set to run before the app starts queueing sync work.
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(context)
        val email = "owner@service-receipts.test"
        // Account and database setup runs on the IO dispatcher and finishes before the app
        // launches.
        runBlocking(Dispatchers.IO) {
            createOwnerAccount(email, "Service Receipts")
            val orgId = standInOrg(email).field("id") as Long
            appDatabase().storeSignedIn(OrganisationEntity(orgId = orgId, orgName = "Service Receipts", distance = "km"), "owner-9", email)
            appDatabase().provideVehicleDAO().insert(VehicleEntity(vehId = "veh-9", orgId = orgId, vehName = "Tanker", primaryMeter = "km"))
            // The task belongs to veh-9, the vehicle the service names.
            appDatabase().provideServiceTaskDAO().insert(ServiceTaskEntity(serviceTaskId = "task-9", serviceTaskName = "Oil change",
                orgId = orgId, vehId = "veh-9"))
        }
        // The file name must equal the entry in receiptImgName below; mkdirs because the receipt
        // folder may not exist yet.
        val receipt = File(File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.SERVICE)).apply { mkdirs() }, "bill-9.png")
        // A real PNG is written, so the image can be decoded once it is read back from the store.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", receipt)

        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<ServiceViewModel>()
            // The new item starts from the view model's current value, so fields not set here keep
            // what that value already holds.
            viewModel.addService(viewModel.serviceItemFlow.value.copy(vehId = "veh-9", primaryMeter = "km",
                odo = BigDecimal("900.00"), servicedBy = "owner-9", serviceStation = "Harbour Garage",
                serviceTaskInfos = listOf(ServiceTaskInfo(taskId = "task-9", taskName = "Oil change")),
                receiptImgName = listOf("bill-9.png")))
            // FileWorker uploads the receipt, then deletes the local copy
            assertFalse(awaitOnMainLooper({ receipt.exists() }) { !it })

            // the service opened again from the listing: its receipt comes from the S3 store, and its viewer opens it
            scenario.navigate(ServiceDestinations.Listing.route)
            // The station name identifies the saved service's row in the listing.
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasText("Harbour Garage")).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNode(hasText("Harbour Garage")).performSemanticsAction(SemanticsActions.OnClick)
            // Opening is confirmed by the route rather than by a node on screen.
            composeRule.waitUntil(20_000) { scenario.route() == ServiceDestinations.EditService.route }
            // the receipts card is the form's last item
            composeRule.onAllNodes(hasScrollToIndexAction()).onFirst().performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }
            // The receipt must match both its description and a click action before it counts as
            // loaded.
            val loaded = hasContentDescription("Receipt") and hasClickAction()
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(loaded).fetchSemanticsNodes().isNotEmpty() }
            // Tapping the loaded receipt opens its viewer, whose image also carries the "Receipt"
            // description.
            composeRule.onNode(loaded).performSemanticsAction(SemanticsActions.OnClick)
            // an image shows its description only once loaded: the row's and the viewer's
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasContentDescription("Receipt"), true).fetchSemanticsNodes().size == 2 }
        }
    }
}
