package ixdavel.andriod.lanteza.core.data.workOrder

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.workorder.WorkOrderViewModel
import app.workorder.ui.WorkOrderRoute
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderItem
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
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * A work order saved with an image is pushed by the sync worker, which queues the image under
 * workorder/<id>; FileWorker uploads it to the S3 store that `lanteza.s3Endpoint` names and deletes
 * the local copy. The work order opened again from the listing reads the image back from that store
 * (the organisation's root URL, the work orders' folder and the work order's id).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class WorkOrderImageReadBackTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun anUploadedImageShowsAndOpensWhenItsWorkOrderIsOpenedAgain() {
        val base = BackendStandIn.start()
        System.setProperty("lanteza.baseUrl", base)
        System.setProperty("lanteza.s3Endpoint", base)
        val context = ApplicationProvider.getApplicationContext<Application>()
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(context)
        val email = "owner@reopened-work-orders.test"
        runBlocking(Dispatchers.IO) {
            createOwnerAccount(email, "Reopened Work Orders")
            val orgId = standInOrg(email).field("id") as Long
            appDatabase().storeSignedIn(OrganisationEntity(orgId = orgId, orgName = "Reopened Work Orders", distance = "km",
                volume = "L", consumption = "km/L", hourlyConsumption = ""), "owner-9", email)
            appDatabase().provideVehicleDAO().insert(VehicleEntity(vehId = "veh-9", orgId = orgId, vehName = "Tipper", primaryMeter = "km"))
        }
        val image = File(File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.WORK_ORDER)).apply { mkdirs() }, "brakes-9.png")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image)

        launchApp().use { scenario ->
            scenario.viewModel<WorkOrderViewModel>().addWorkOrder(WorkOrderItem(vehId = "veh-9", woNumber = "WO_9_1", priority = 2,
                createdBy = "owner-9", odo = BigDecimal("900.00"), woImgName = listOf("brakes-9.png")))
            // FileWorker uploads the image, then deletes the local copy
            assertFalse(awaitOnMainLooper({ image.exists() }) { !it })

            // the work order opened again from the listing: on its tasks page the image comes from the S3 store, and its viewer opens it
            scenario.navigate(WorkOrderRoute.NavRoot.route)
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasText("Tipper") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onAllNodes(hasText("Tipper") and hasClickAction())[0].performClick()
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasText("TASKS")).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onAllNodes(hasText("TASKS"))[0].performClick()
            // the image can be tapped once Coil has loaded it (ReceiptItemImage's onSuccess)
            val loaded = hasContentDescription("Receipt") and hasClickAction()
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(loaded).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNode(loaded).performClick()
            // an image shows its description only once loaded: the row's and the viewer's
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasContentDescription("Receipt"), true).fetchSemanticsNodes().size == 2 }
        }
    }
}
