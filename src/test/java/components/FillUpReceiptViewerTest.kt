package components

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.fillup.FillUpRoute
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.payment.model.PaymentEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.storeSignedIn
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Receipts on the add-fill-up form of the started program: an image and a PDF picked through the
 * form's attachment picker join the receipts row; tapped, each opens in the first commit's viewer,
 * which shares it through the chooser, and Delete in the image's viewer takes it off the form.
 */
@RunWith(RobolectricTestRunner::class)
class FillUpReceiptViewerTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun anImageAndAPdfOpenInTheViewerWhichSharesAndDeletes() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet", distance = "km", volume = "Liters"))
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7, vehName = "Van", primaryMeter = "km"))
            // Paid in the test only: on a paid plan the receipts row's + opens the picker
            db.providePaymentDAO().insert(PaymentEntity(paymentId = 1, status = "paid", vehicleCount = 5))
        }
        val picked = File(context.cacheDir, "pump.png").apply {
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this)
        }
        val folder = File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.FILLUP))
        // a PDF picked from the documents, through the app's FileProvider as AttachmentPickerTest picks one
        val pdfFile = File(context.filesDir, "invoice.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val pdf = FileProvider.getUriForFile(context, context.packageName + ".provider", pdfFile)
        shadowOf(context.contentResolver).registerInputStream(pdf, pdfFile.inputStream())
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            scenario.navigate(FillUpRoute.AddFillUp.path)
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Odometer", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            // the form is one tall item: scrolled to its end, where the receipts row is
            composeRule.onAllNodes(hasScrollToIndexAction()).onFirst().performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }
            val receipt = hasContentDescription("Receipt") and hasClickAction()
            // the receipts row's + : what can be tapped in the row but a receipt
            val addReceipt = hasClickAction() and !receipt and hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
            for ((count, uri) in listOf(Uri.fromFile(picked), pdf).withIndex()) {
                composeRule.onNode(addReceipt).performClick()
                composeRule.onNode(hasText("Select")).performClick()
                composeRule.waitForIdle()
                scenario.onActivity {
                    val started = shadowOf(it).nextStartedActivityForResult
                    shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
                }
                composeRule.waitUntil(20_000) { composeRule.onAllNodes(receipt).fetchSemanticsNodes().size == count + 1 }
            }
            assertEquals(2, folder.list()!!.size)

            // the PDF opens in the PDF viewer and is shared as a PDF
            composeRule.onAllNodes(receipt)[1].performClick()
            assertEquals("application/pdf", shared(scenario).type)
            composeRule.onNode(hasContentDescription("Close")).performClick()
            // the image opens in the image viewer; Delete there takes it off the form
            composeRule.onAllNodes(receipt)[0].performClick()
            assertEquals("image/*", shared(scenario).type)
            composeRule.onNode(hasContentDescription("Delete")).performClick()
            composeRule.waitUntil(5_000) { composeRule.onAllNodes(receipt).fetchSemanticsNodes().size == 1 }
            assertTrue(composeRule.onAllNodes(hasContentDescription("Share")).fetchSemanticsNodes().isEmpty())
        }
    }

    /** Share in the open viewer: the chooser's intent, once the viewer has its image. */
    private fun shared(scenario: ActivityScenario<Activity>): Intent {
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasContentDescription("Share")).fetchSemanticsNodes().isNotEmpty() }
        var started: Intent? = null
        composeRule.waitUntil(10_000) {
            composeRule.onNode(hasContentDescription("Share")).performClick()
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            started != null
        }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        return started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }
}
