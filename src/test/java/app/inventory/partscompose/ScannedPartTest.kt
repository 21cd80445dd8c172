package app.inventory.partscompose

import android.Manifest
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.inventory.InventoryRoute
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.testing.FormScreens
import ixdavel.andriod.lanteza.testing.route
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A part added from the parts manager's scanner (the camera's stand-in): the unknown code NEW-4711
 * opens a new part that shows it as its barcode; a name another part has is refused, another one
 * is saved, and the form closes onto the listing (the scanner is left behind); the part is stored
 * under an id of its own, found by that code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ScannedPartTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aScannedCodeIsStoredAsTheNewPartsBarcode() {
        val screens = FormScreens(composeRule)
        shadowOf(screens.context).grantPermissions(Manifest.permission.CAMERA)
        screens.startAtPartsManager(PartsEntity(partId = "part-1", orgId = 7, partName = "Brake pad"))
        // the listing's scan
        screens.appBarAction()
        screens.waitFor(screens.text(R.string.scan))
        composeRule.onNode(hasSetTextAction()).performTextInput("NEW-4711")
        screens.button(screens.text(R.string.scan)).performClick()
        screens.await { screens.scenario.route() == InventoryRoute.AddPart.route }
        screens.waitFor("NEW-4711")

        val name = composeRule.onNode(hasText("Name") and hasSetTextAction())
        name.performTextInput("Brake pad")
        screens.button("Save").performClick()
        screens.waitFor(screens.text(R.string.error_already_existing_with_name))
        assertNull(screens.query { provideInventoryDAO().getPartForBarcode("NEW-4711") })
        // the snackbar's Dismiss uncovers Save
        screens.last(hasText("Dismiss") and hasClickAction()).performClick()
        screens.await { composeRule.onAllNodes(hasText(screens.text(R.string.error_already_existing_with_name))).fetchSemanticsNodes().isEmpty() }
        name.performTextReplacement("Brake disc")
        screens.button("Save").performClick()
        screens.waitFor(screens.text(R.string.part_added))
        // the advanced plan's offer of a batch for the new part, declined: back on the listing, as
        // for a part added by hand, not on the scanner
        screens.button(screens.text(R.string.cancel)).performClick()
        screens.await { screens.scenario.route() == InventoryRoute.Listing.route }
        val partId = screens.query { provideInventoryDAO().getPartForBarcode("NEW-4711") }!!
        assertTrue(partId, partId.startsWith("owner1_"))
    }
}
