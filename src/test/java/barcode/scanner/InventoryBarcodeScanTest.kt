/*
 * Drives the inventory scanner through the launched app under Robolectric. Each test grants the
 * camera permission, seeds signed-in organisation 7 into the app database, launches
 * MainActivityCompose and moves around with the activity's NavHostController. A code is entered by
 * typing into the scanner's one text-input node and pressing the scan button. Each step then waits
 * for the controller's current route to change and reads the argument on the current back-stack
 * entry. The first test checks three outcomes in turn on one scenario. The second starts the
 * scanner from the add-part form and checks that the code comes back to that same form.
 */
package barcode.scanner

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.inventory.InventoryRoute
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.payment.model.PaymentEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.storeSignedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The inventory scanner of the started program (codes typed into the camera's stand-in): a code the
 * analyzer cannot use (a web address) leaves it scanning, an unknown code opens a new part with
 * it, a part's code opens that part's batch form.
 */
@RunWith(RobolectricTestRunner::class)
class InventoryBarcodeScanTest {

    /**
     * The empty rule attaches to whatever activity launchApp starts, so the tests reach the
     * Compose nodes of the real MainActivityCompose.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun scannedCodesOpenThePartOrOfferANewOne() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Granted before launch so that the scanning screen already has the camera permission when
        // it opens.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7, orgName = "Fleet"), "owner1")
            // part-1 carries the barcode scanned last, so that code must resolve to this part's id
            // in the AddBatch argument.
            db.provideInventoryDAO().updatePart(PartsEntity(partId = "part-1", orgId = 7, partName = "Brake pad", partNumber = "BP-100", barcode = "4006381333931"))
        }
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            // The lambda reads the controller on the activity each time it is called, so every
            // check sees the live current destination; c!! throws if onActivity did not set it.
            val navController = { var c: NavHostController? = null; scenario.onActivity { c = (it as MainActivityCompose).navActivityController.navController }; c!! }
            fun scan(code: String) {
                // Clearing first matters because one field takes several scans in the first test:
                // the web address leaves the screen open, and without clearing, the next code
                // would be appended to it.
                composeRule.onNode(hasSetTextAction()).performTextClearance()
                composeRule.onNode(hasSetTextAction()).performTextInput(code)
                composeRule.onNodeWithText(context.getString(R.string.scan)).performClick()
            }
            scenario.onActivity { navController().navigate(InventoryRoute.Scanning.route) }
            composeRule.waitForIdle()

            // A web address is not a usable code: there is no navigation to wait for, so a fixed
            // sleep and idle come before checking that the route is still Scanning.
            scan("https://fleet.test/p")
            Thread.sleep(1500)
            composeRule.waitForIdle()
            assertEquals(InventoryRoute.Scanning.route, navController().currentDestination?.route)

            scan("NEW-123")
            // waitUntil polls the route for up to 20 seconds and fails the test if AddPart is
            // never reached; the unknown code itself must then be the AddPart argument.
            composeRule.waitUntil(20_000) { navController().currentDestination?.route == InventoryRoute.AddPart.route }
            assertEquals("NEW-123", navController().currentBackStackEntry?.arguments?.getString(InventoryRoute.AddPart.argName))

            // Goes back to the scanner explicitly, since the previous scan left the app on the
            // AddPart form.
            scenario.onActivity { navController().navigate(InventoryRoute.Scanning.route) }
            composeRule.waitForIdle()
            scan("4006381333931")
            composeRule.waitUntil(20_000) { navController().currentDestination?.route == InventoryRoute.AddBatch.route }
            // The known barcode resolves to the part's id, not to the code itself, as the AddBatch
            // argument.
            assertEquals("part-1", navController().currentBackStackEntry?.arguments?.getString(InventoryRoute.AddBatch.argName))
        }
    }

    @Test
    fun aCodeScannedFromTheAddPartFormFillsThatForm() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7, orgName = "Fleet"), "owner1")
            // the advanced plan, on which the form's scan button opens the scanner
            db.providePaymentDAO().insert(PaymentEntity(paymentId = 1, status = "paid", myProdId = "6"))
        }
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            val navController = { var c: NavHostController? = null; scenario.onActivity { c = (it as MainActivityCompose).navActivityController.navController }; c!! }
            // The final assertion compares against this same default argument, proving the scan
            // filled this form and pushed no second one.
            val form = InventoryRoute.AddPart.buildPath(InventoryRoute.AddPart.defaultArgName)
            scenario.onActivity { navController().navigate(form) }
            composeRule.waitForIdle()
            // Matches the barcode input by its Barcode label; the scan button is then found as the
            // clickable node that has this field as an ancestor.
            val barcodeField = hasSetTextAction() and hasText("Barcode")
            // A lambda, so the first scrollable node is looked up afresh on each use, including
            // after the form is shown again on return from the scanner.
            val formList = { composeRule.onAllNodes(hasScrollToNodeAction())[0] }
            formList().performScrollToNode(barcodeField)
            composeRule.onNode(hasClickAction() and hasAnyAncestor(barcodeField)).performClick()
            composeRule.waitUntil(10_000) { navController().currentDestination?.route == InventoryRoute.Scanning.route }

            // Typed without clearing, since this scanner screen has just been opened from the
            // form.
            composeRule.onNode(hasSetTextAction()).performTextInput("NEW-9")
            composeRule.onNodeWithText(context.getString(R.string.scan)).performClick()
            composeRule.waitUntil(20_000) { navController().currentDestination?.route == InventoryRoute.AddPart.route }
            composeRule.waitForIdle()
            // Scrolling to a barcode field whose text is NEW-9 fails if no such node exists, so
            // this line itself checks that the form was filled.
            formList().performScrollToNode(barcodeField and hasText("NEW-9"))
            // the code lands in the form the scan was started from, not in a second form
            assertEquals(InventoryRoute.AddPart.defaultArgName, navController().currentBackStackEntry?.arguments?.getString(InventoryRoute.AddPart.argName))
        }
    }
}
