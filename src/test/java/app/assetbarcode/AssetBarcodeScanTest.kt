/*
 * Exercises the asset barcode scanner of the launched app, with codes typed into its text field
 * instead of read by the camera. The camera permission is granted and a vehicle with a known VIN
 * is stored before launch. An unknown code must offer adding a vehicle or a part; back returns to
 * scanning. The vehicle's VIN must then show the vehicle, and choosing ADD_WORKORDER must land on
 * the work-order route.
 */
package app.assetbarcode

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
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
 * An unknown code offers adding it as a part or a vehicle; scanning a vehicle's VIN on the asset barcode scanner of the started program (the code typed into
 * the camera's stand-in) finds the vehicle through BarcodeScanViewModel, and its quick add opens the
 * work-order form.
 */
@RunWith(RobolectricTestRunner::class)
class AssetBarcodeScanTest {

    /**
     * An empty rule attaches to the activity that launchApp starts.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aScannedVinFindsTheVehicleAndOpensItsQuickAdd() {
        // This context supplies the string resources the test matches on and receives the
        // permission grant.
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Granting CAMERA up front means no permission request is raised on the scanner.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7, orgName = "Fleet"), "owner1")
            // The vinNo stored here is the same code typed as the second scan, so that scan
            // matches this vehicle.
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck", vinNo = "1HGCM82633A004352"))
        }
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            // onActivity runs the block before returning, so c is set when it is read. Each call
            // reads the controller again, and `!!` fails the test if there is none.
            val navController = { var c: androidx.navigation.NavHostController? = null; scenario.onActivity { c = (it as MainActivityCompose).navActivityController.navController }; c!! }
            scenario.onActivity { navController().navigate(NavRoute.Scanner.route) }
            // an unknown code offers adding it as a part or a vehicle; back returns to scanning
            composeRule.onNode(hasSetTextAction()).performTextInput("UNKNOWN-9")
            composeRule.onNodeWithText(context.getString(R.string.scan)).performClick()
            // Waits up to 20 s for the add-vehicle offer shown for an unknown code.
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasText(context.getString(R.string.add_vehicle_title))).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNodeWithText(context.getString(R.string.add_part)).assertExists()
            // Back closes the offer and returns to the scanner.
            scenario.onActivity { (it as MainActivityCompose).onBackPressedDispatcher.onBackPressed() }
            composeRule.waitForIdle()
            // Clearing first stops the VIN from being appended to "UNKNOWN-9".
            composeRule.onNode(hasSetTextAction()).performTextClearance()
            composeRule.onNode(hasSetTextAction()).performTextInput("1HGCM82633A004352")
            composeRule.onNodeWithText(context.getString(R.string.scan)).performClick()
            // The stored vehicle's name appearing shows the VIN was matched.
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasText("Truck")).fetchSemanticsNodes().isNotEmpty() }
            // The option is labelled with the enum constant's name, and performScrollTo brings it
            // on screen before the click.
            composeRule.onNodeWithText(ScanMode.ADD_WORKORDER.name).performScrollTo().performClick()
            composeRule.waitForIdle()
            // The quick add must have navigated to the work-order form's route.
            assertEquals("ADD_WORK_ORDER", navController().currentDestination?.route)
        }
    }
}
