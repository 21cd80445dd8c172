package app.ui.batches

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import app.inventory.InventoryRoute
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.testing.FormScreens
import ixdavel.andriod.lanteza.testing.route
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A batch added from its screen: the drawer's Parts manager, the part, Add batch; a save from the
 * app bar's check without a location is refused, then 10 at a location typed into its new-location
 * dialog (no batch has one yet) are saved, stored
 * with all of them available and queued for sync, and the form closes onto the part's batches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AddBatchTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aBatchWithoutALocationIsRefusedThenOneIsSavedFromItsScreen() {
        val screens = FormScreens(composeRule)
        screens.startAtPartsManager(PartsEntity(partId = "part-1", orgId = 7, partName = "Brake pad"))
        screens.last(hasText("Brake pad") and hasClickAction()).performClick()
        screens.waitFor(screens.text(R.string.ADD_BATCH))
        screens.button(screens.text(R.string.ADD_BATCH)).performClick()
        screens.waitFor(screens.text(R.string.quantity))
        composeRule.onNode(hasText(screens.text(R.string.quantity)) and hasSetTextAction()).performTextInput("10")
        screens.appBarAction()
        screens.waitFor(screens.text(R.string.error_empty_location))
        assertNull(screens.query { provideSyncDAO().getFirstFromQueue() })

        // no stored batch has a location yet, so the location opens the dialog for a new one
        composeRule.onNode(hasText(screens.text(R.string.location_label))).performSemanticsAction(SemanticsActions.OnClick)
        screens.await { composeRule.onAllNodes(hasText("Location") and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNode(hasText("Location") and hasSetTextAction()).performTextInput("Shelf B-7")
        screens.button("Save").performClick()
        screens.waitFor("Shelf B-7")
        screens.appBarAction()
        screens.await { screens.query { provideSyncDAO().getFirstFromQueue() } != null }
        val queued = screens.query { provideSyncDAO().getFirstFromQueue() }!!
        assertEquals("PARTS_BATCHES", queued.tableName)
        val stored = screens.query { provideInventoryDAO().getBatch(queued.id1) }!!
        assertEquals("part-1", stored.partId)
        assertEquals("Shelf B-7", stored.location)
        assertEquals(0, BigDecimal("10").compareTo(stored.availableQuantity))
        screens.await { screens.scenario.route() == InventoryRoute.ListingBatches.route }
    }
}
