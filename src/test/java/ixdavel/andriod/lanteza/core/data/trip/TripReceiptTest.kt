package ixdavel.andriod.lanteza.core.data.trip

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
import app.income.TripStatus
import app.income.TripViewModel
import app.trip.nav.TripRoute
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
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
 * A trip saved with a receipt: the sync worker pushes it and queues the receipt, FileWorker
 * uploads it to the S3 stand-in (the organisation's "trips" folder) and deletes the local copy;
 * the trip opened again from the listing reads its receipt back from that store.
 */
@RunWith(RobolectricTestRunner::class)
class TripReceiptTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun anUploadedReceiptShowsAndOpensWhenItsTripIsOpenedAgain() {
        val base = BackendStandIn.start()
        System.setProperty("lanteza.baseUrl", base)
        System.setProperty("lanteza.s3Endpoint", base)
        val context = ApplicationProvider.getApplicationContext<Application>()
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(context)
        val email = "owner@trip-receipts.test"
        runBlocking(Dispatchers.IO) {
            createOwnerAccount(email, "Trip Receipts")
            val orgId = standInOrg(email).field("id") as Long
            appDatabase().storeSignedIn(OrganisationEntity(orgId = orgId, orgName = "Trip Receipts", distance = "km"), "owner-5", email)
            appDatabase().provideVehicleDAO().insert(VehicleEntity(vehId = "veh-5", orgId = orgId, vehName = "Tanker", primaryMeter = "km"))
        }
        val receipt = File(File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.TRIP)).apply { mkdirs() }, "toll-5.png")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", receipt)

        launchApp().use { scenario ->
            scenario.viewModel<TripViewModel>().addTrip(TripItem(vehId = "veh-5", tripBy = "owner-5", depLoc = "Depot",
                depOdo = BigDecimal("100"), arrLoc = "Harbour", arrOdo = BigDecimal("142"), arrDate = System.currentTimeMillis(),
                tripStatus = TripStatus.ENDED.value, receiptImgName = listOf("toll-5.png")))
            // FileWorker uploads the receipt, then deletes the local copy
            assertFalse(awaitOnMainLooper({ receipt.exists() }) { !it })

            // the trip opened again from the listing: its receipt comes from the S3 store, and its viewer opens it
            scenario.navigate(TripRoute.Listing.route)
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasText("Depot → Harbour")).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNode(hasText("Depot → Harbour")).performSemanticsAction(SemanticsActions.OnClick)
            composeRule.waitUntil(20_000) { scenario.route() == TripRoute.EditTrip.route }
            // the bills card is near the form's end
            composeRule.onAllNodes(hasScrollToIndexAction()).onFirst().performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }
            val loaded = hasContentDescription("Receipt") and hasClickAction()
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(loaded).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNode(loaded).performSemanticsAction(SemanticsActions.OnClick)
            // an image shows its description only once loaded: the row's and the viewer's
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasContentDescription("Receipt"), true).fetchSemanticsNodes().size == 2 }
        }
    }
}
