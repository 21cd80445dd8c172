/*
 * Adds a receipt image to the issue form and deletes it through the viewer, in a launched app.
 * Setup stores a sign-in and a paid payment row, then writes an 8×8 PNG to the cache directory.
 * The test finds the receipts row's add control, taps it and then "Select", and answers the
 * activity started for a result with the file's URI, through Robolectric's activity shadow. It
 * waits for the "Receipt" thumbnail, opens it, taps Delete, and expects both the thumbnail and the
 * Delete control to be gone.
 */
package app.issue.compose

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.payment.model.PaymentEntity
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.storeSignedIn
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The issue form's receipts (PaymentSectionContent, which calls the first commit's ReceiptList by its
 * slots): a picked image shows from the issue's receipts folder, opens in the viewer, and Delete there
 * takes it off the issue.
 */
@RunWith(RobolectricTestRunner::class)
class IssueReceiptViewerTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aReceiptDeletedInTheViewerLeavesTheIssue() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Seven", distance = "km"), "owner1")
            // Paid in the test only: on a paid plan the receipts row's + opens the picker
            db.providePaymentDAO().insert(PaymentEntity(paymentId = 1, status = "paid", vehicleCount = 5))
        }
        // A real PNG, so the app can read and show the picked file.
        val picked = File(context.cacheDir, "tyre.png").apply {
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this)
        }
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            scenario.navigate("ADD_ISSUE")
            composeRule.waitUntil(10_000) {
                composeRule.onAllNodes(hasText(context.getString(R.string.issue_name_cap))).fetchSemanticsNodes().isNotEmpty()
            }
            // A receipt is a clickable node described as "Receipt".
            val receipt = hasContentDescription("Receipt") and hasClickAction()
            // the receipts row's + : what can be tapped in the row but a receipt
            val addReceipt = hasClickAction() and !receipt and hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
            // The form's list is scrolled to the add control first, so it is composed and can be
            // clicked.
            composeRule.onAllNodes(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.CollectionInfo))[0]
                .performScrollToNode(addReceipt)
            composeRule.onNode(addReceipt).performClick()
            // "Select" starts the picker activity for a result, which the test answers next.
            composeRule.onNode(hasText("Select")).performClick()
            composeRule.waitForIdle()
            scenario.onActivity {
                // The shadow hands back the intent that the app started for a result; if nothing
                // was started, the next line fails.
                val started = shadowOf(it).nextStartedActivityForResult
                // The activity gets RESULT_OK with the file's URI as its data, as a picker would
                // reply.
                shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            }
            // Waits up to 20 s for a thumbnail of the picked image to show in the row.
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(receipt).fetchSemanticsNodes().isNotEmpty() }

            composeRule.onNode(receipt).performClick()
            composeRule.onNode(hasContentDescription("Delete")).performClick()
            // No node described as "Receipt" is left, neither in the row nor in the viewer.
            composeRule.waitUntil(5_000) { composeRule.onAllNodes(hasContentDescription("Receipt")).fetchSemanticsNodes().isEmpty() }
            // The viewer's Delete is gone as well, so the viewer has closed.
            assertTrue(composeRule.onAllNodes(hasContentDescription("Delete")).fetchSemanticsNodes().isEmpty())
        }
    }
}
