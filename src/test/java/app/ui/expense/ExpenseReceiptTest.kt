/*
 * Starts a local backend, points both the API base URL and the S3 endpoint at it through system
 * properties, lets workers run as on a device, and announces the host as connected. A signed-in
 * owner is created on the backend and stored on the device under the same organisation id,
 * together with one vehicle. A small PNG is written into the expense receipt folder under the name
 * the expense will carry, so the save can find it. The test saves through the view model, waits
 * for the local file to disappear, then opens the expense from the listing and waits for a
 * clickable receipt.
 */
package app.ui.expense

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import expense.viewmodel.ExpenseViewModel
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItemTask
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
import screens.expense.ExpenseRoute
import standin.backend.BackendStandIn

/**
 * An expense saved with a receipt is pushed by the sync worker; FileWorker uploads the receipt to the
 * S3 stand-in under the organisation's "expenses" folder and deletes the local copy; the expense opened
 * again from the listing shows the receipt read back from that folder.
 */
@RunWith(RobolectricTestRunner::class)
class ExpenseReceiptTest {

    /**
     * Starts no activity; launchApp launches the app and the rule finds nodes and waits.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun anUploadedReceiptShowsWhenItsExpenseIsOpenedAgain() {
        // Both properties take the same address, so the API calls and the receipt upload go to the
        // one local server; both are set before the app is launched.
        val base = BackendStandIn.start()
        System.setProperty("lanteza.baseUrl", base)
        System.setProperty("lanteza.s3Endpoint", base)
        val context = ApplicationProvider.getApplicationContext<Application>()
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(context)
        val email = "owner@expense-receipts.test"
        runBlocking(Dispatchers.IO) {
            createOwnerAccount(email, "Expense Receipts")
            // The organisation id is read from the backend's record, so the local organisation
            // matches the one the upload is filed under.
            val orgId = standInOrg(email).field("id") as Long
            appDatabase().storeSignedIn(OrganisationEntity(orgId = orgId, orgName = "Expense Receipts", distance = "km",
                volume = "L", consumption = "km/L", hourlyConsumption = ""), "owner-9", email)
            appDatabase().provideVehicleDAO().insert(VehicleEntity(vehId = "veh-9", orgId = orgId, vehName = "Hauler", primaryMeter = "km"))
        }
        // The file name must equal receiptImgName in the saved item, and mkdirs creates the
        // receipt folder when it is missing.
        val receipt = File(File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.EXPENSE)).apply { mkdirs() }, "toll-9.png")
        // An 8×8 RGB image is written as a valid PNG, so the receipt can be decoded when it is
        // shown again.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", receipt)

        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<ExpenseViewModel>()
            viewModel.addExpenseItem(ExpenseItem(vehId = "veh-9", primaryMeter = "km", odoRequired = false,
                expenseDate = System.currentTimeMillis(), expenseBy = "owner-9", receiptImgName = listOf("toll-9.png"),
                expenseItemTasks = arrayListOf(ExpenseItemTask(taskId = "task-9", taskName = "Tolls", totalCost = BigDecimal("5.00")))))
            // FileWorker uploads the receipt, then deletes the local copy
            assertFalse(awaitOnMainLooper({ receipt.exists() }) { !it })

            // The expense row is found by its vehicle's name, "Hauler", and [0] opens the first
            // match.
            scenario.navigate(ExpenseRoute.Listing.route)
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasText("Hauler")).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onAllNodes(hasText("Hauler"))[0].performClick()
            // the receipt can be tapped once Coil has loaded it (ReceiptItemImage's onSuccess)
            composeRule.waitUntil(20_000) {
                // Waits for a clickable image described as "Receipt", for up to 20 000 ms.
                composeRule.onAllNodes(hasContentDescription("Receipt") and hasClickAction()).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
