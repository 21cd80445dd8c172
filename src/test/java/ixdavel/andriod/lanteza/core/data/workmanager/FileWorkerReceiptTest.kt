package ixdavel.andriod.lanteza.core.data.workmanager

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.fillup.FillUpRoute
import app.fillup2.FillUpViewModel
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.FileQueueEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendStandIn

/**
 * The receipt upload: a fill-up saved through its form with a receipt attached is pushed by the
 * sync worker, which queues the receipt; FileWorker then uploads it to the S3 store that
 * `lanteza.s3Endpoint` names (the backend's stand-in), under the organisation's base path.
 * FileWorker then deletes the local copy, and the fill-up opened again reads its receipt back from
 * that store (the organisation's root URL and the fill-ups' folder).
 */
@RunWith(RobolectricTestRunner::class)
class FileWorkerReceiptTest {

    // the signed-in screens' endless animations run on the rule's clock, not on each main-looper idle
    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun anUploadedReceiptShowsAndOpensWhenItsFillUpIsOpenedAgain() {
        val base = BackendStandIn.start()
        System.setProperty("lanteza.baseUrl", base)
        System.setProperty("lanteza.s3Endpoint", base)
        val context = ApplicationProvider.getApplicationContext<Application>()
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(context)
        val email = "owner@reopened-receipts.test"
        runBlocking(Dispatchers.IO) {
            createOwnerAccount(email, "Reopened Receipts")
            // the organisation's id as the stand-in gave it: the pull writes it on the fill-up it sends back
            val orgId = standInOrg(email).field("id") as Long
            appDatabase().storeSignedIn(OrganisationEntity(orgId = orgId, orgName = "Reopened Receipts", distance = "km",
                volume = "L", consumption = "km/L", hourlyConsumption = ""), "owner-8", email)
            appDatabase().provideVehicleDAO().insert(VehicleEntity(vehId = "veh-8", orgId = orgId, vehName = "Tanker", primaryMeter = "km"))
        }
        val receipt = File(File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.FILLUP)).apply { mkdirs() }, "pump-8.png")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", receipt)

        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<FillUpViewModel>()
            viewModel.setFillUpItem(viewModel.state.value.copy(odo = BigDecimal("800.00"), qty = BigDecimal("20.00"),
                totalCost = BigDecimal("30.00"), fillupDate = System.currentTimeMillis(), filledBy = "owner-8",
                vehId = "veh-8", primaryMeter = "km", receiptImgName = listOf("pump-8.png")))
            viewModel.submitFillUp(viewModel.state.value)
            // FileWorker uploads the receipt, then deletes the local copy
            assertFalse(awaitOnMainLooper({ receipt.exists() }) { !it })

            // the fill-up opened again from the listing: its receipt comes from the S3 store, and its viewer opens it
            scenario.navigate(FillUpRoute.Listing.path)
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasText("Tanker")).fetchSemanticsNodes().isNotEmpty() }
            // a tap while the pull that follows the sync runs was seen to open nothing: tapped until the fill-up opens
            composeRule.waitUntil(20_000) {
                if (scenario.route() == FillUpRoute.Listing.path) composeRule.onAllNodes(hasText("Tanker"))[0].performClick()
                scenario.route() == FillUpRoute.EditFillUp.path
            }
            // the receipt can be tapped once Coil has loaded it (ReceiptItemImage's onSuccess); a loaded
            // clean-clone run once took over 20 s here
            val loaded = hasContentDescription("Receipt") and hasClickAction()
            composeRule.waitUntil(60_000) { composeRule.onAllNodes(loaded).fetchSemanticsNodes().isNotEmpty() }
            // the form is one tall item: scrolled to its end, where the receipts row is
            composeRule.onAllNodes(hasScrollToIndexAction()).onFirst().performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }
            composeRule.onNode(loaded).performClick()
            // an image shows its description only once loaded: the row's and the viewer's
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasContentDescription("Receipt"), true).fetchSemanticsNodes().size == 2 }
        }
    }

    @Test
    fun aReceiptWhoseUploadFailsStaysQueuedWithItsLocalCopy() {
        val base = BackendStandIn.start()
        System.setProperty("lanteza.baseUrl", base)
        // nothing listens there: the upload fails
        System.setProperty("lanteza.s3Endpoint", "http://127.0.0.1:1")
        try {
            val context = ApplicationProvider.getApplicationContext<Application>()
            runWorkersAsOnADevice()
            HostNetwork.announceConnected(context)
            val email = "owner@failed-upload.test"
            val receipt = File(File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.FILLUP)).apply { mkdirs() }, "pump-9.png")
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", receipt)
            runBlocking(Dispatchers.IO) {
                createOwnerAccount(email, "Failed Upload")
                val orgId = standInOrg(email).field("id") as Long
                appDatabase().storeSignedIn(OrganisationEntity(orgId = orgId, orgName = "Failed Upload"), "owner-9", email)
                appDatabase().provideSyncDAO().enqueueFile(FileQueueEntity(s3Folder = "fillups", filePath = receipt.parent, fileName = receipt.name))
            }

            launchApp().use {
                // the queued receipt starts FileWorker; its first run ends when it has finished or waits to retry
                val work = { WorkManager.getInstance(context).getWorkInfosForUniqueWork(FileWorker.WORKER_NAME).get().firstOrNull() }
                val run = awaitOnMainLooper(work) { it != null && (it.state.isFinished || it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount > 0) }
                assertTrue("$run", run != null && run.runAttemptCount > 0)
                assertTrue(receipt.exists())
                // still queued for a later run
                assertNotNull(runBlocking(Dispatchers.IO) { appDatabase().provideSyncDAO().getFirstFromFileQueue() })
            }
        } finally {
            System.setProperty("lanteza.s3Endpoint", base)
        }
    }
}
