/*
 * Drives the submission screens against a seeded database: a signed-in organisation 7 on a paid
 * plan, an active vehicle, and a form of three tasks (an odometer needing a value, Brakes needing
 * a pass, Lights needing a pass and an image). The app is launched and sent to the add-submission
 * route, and the local helpers find text and buttons by role. The test submits early twice to
 * reach the odometer error and the incomplete prompt, answers each task through openTask, attaches
 * a photo by answering the picker's request with a registered file, draws a signature and submits.
 * The stored submission is then found through the first sync queue entry and checked task by task.
 */
package app.inspection.submission

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.swipe
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.inspection.nav.InspectionSubmissionRoute
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.payment.model.PaymentEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.storeSignedIn
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Submitting an inspection through its screens: the form is picked and started, a tap on a task
 * opens InspectionSubmissionDialog there; submitting with a task unanswered asks first (the incomplete prompt);
 * then each task is answered on its page (pass, fail with a comment and a photo, the odometer), the
 * signature is drawn and the dialog submits; the submission is stored with them and listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SubmitInspectionScreenTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun anInspectionAnsweredTaskByTaskInTheDialogIsStoredAndListed() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The app launched below reads these seeded rows, and the test reads back what it stores.
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Seven", distance = "km"), "owner1")
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck", primaryMeter = "km", currentActiveVeh = true))
            // Paid in the test only: the signature pad is for paid plans.
            db.providePaymentDAO().insert(PaymentEntity(paymentId = 1, status = "paid", vehicleCount = 5))
            val dao = db.provideInspectionDAO()
            // The task id odometer-7 is the one the form lists first.
            dao.insertInspectionTask(InspectionTaskEntity(taskId = "odometer-7", orgId = 7, taskName = "Odometer", valueRequired = 1))
            dao.insertInspectionTask(InspectionTaskEntity(taskId = "t1", orgId = 7, taskName = "Brakes", passRequired = 1))
            dao.insertInspectionTask(InspectionTaskEntity(taskId = "t2", orgId = 7, taskName = "Lights", passRequired = 1, imageRequired = 1))
            dao.insertInspectionForm(InspectionFormEntity(formId = "f1", formName = "Daily check", orgId = 7, taskIds = listOf("odometer-7", "t1", "t2")))
        }
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            scenario.onActivity {
                // The listing root is pushed under the add route; navController is expected to be
                // set by the time the first idle wait returns.
                val nav = (it as MainActivityCompose).navActivityController.navController!!
                nav.navigate(InspectionSubmissionRoute.NavRoot.route)
                nav.navigate(InspectionSubmissionRoute.AddInspectionSubmission.route)
            }
            fun text(id: Int) = context.getString(id)
            // Waits up to 10 s for any node with the label; substring allows partial matches.
            fun waitFor(label: String, substring: Boolean = false) = composeRule.waitUntil(10_000) {
                composeRule.onAllNodesWithText(label, substring).fetchSemanticsNodes().isNotEmpty()
            }
            // Matching on the Button role keeps plain text with the same words from being picked.
            fun button(label: String) = composeRule.onNode(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            // Takes the last matching button, since a dialog's Submit and Cancel can sit over the
            // form's own; with no match the index is -1 and the lookup throws.
            fun lastButton(label: String) = composeRule.onAllNodes(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
                .let { it[it.fetchSemanticsNodes().size - 1] }
            waitFor(text(R.string.submit_inspection))
            button(text(R.string.submit_inspection)).performClick()
            waitFor("Daily check")
            composeRule.onNodeWithText("Daily check").performClick()
            waitFor(text(R.string.start_inspection))
            button(text(R.string.start_inspection)).performClick()

            // Submitting with the odometer empty opens the dialog on it, marked.
            waitFor(text(R.string.submit))
            // This is the form's Submit; with the odometer empty it opens the dialog on that task
            // with the enter_valid_odometer message.
            button(text(R.string.submit)).performClick()
            waitFor(text(R.string.enter_valid_odometer))
            // 1200 is checked at the end as the stored odo.
            composeRule.onNodeWithText(text(R.string.reading)).performTextInput("1200")
            // Submitting with the pass / fail tasks unanswered asks first; going back to complete them.
            lastButton("Submit").performClick()
            waitFor(text(R.string.complete_or_cancel_inspection))
            // Of the two nodes with this text, the second is tapped to go back and complete the
            // tasks.
            composeRule.onAllNodesWithText(text(R.string.complete_or_cancel_inspection))[1].performClick()
            // Each task from its card: the dialog opens on it.
            fun openTask(name: String) {
                // openTask closes the dialog with its Cancel, then taps the task's card, which
                // reopens the dialog on that task.
                lastButton("Cancel").performClick()
                composeRule.waitForIdle()
                composeRule.onNodeWithText(name).performClick()
                composeRule.waitForIdle()
            }
            openTask("Brakes")
            // PASS is stored as pass = 1 for t1.
            composeRule.onNodeWithText("PASS").performClick()
            openTask("Lights")
            // FAIL is stored as pass = 0 for t2 and brings up the failure reason field.
            composeRule.onNodeWithText("FAIL").performClick()
            waitFor(text(R.string.failure_reason))
            composeRule.onNodeWithText(text(R.string.failure_reason)).performTextInput("Left lamp is broken")
            // A photo, picked from the gallery (the camera is a device that isn't here).
            // The photos row's + (an icon without words) opens the pick dialog on a paid plan; Select opens the picker.
            composeRule.onAllNodes(hasClickAction() and SemanticsMatcher("no words") {
                // Clickable nodes with no text, description or role are matched; the photos row's
                // + is taken as the last of them.
                SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config &&
                    SemanticsProperties.Role !in it.config
            }).onLast().performClick()
            // Select starts the picker for a result, which the shadow activity records instead of
            // running it.
            composeRule.onNodeWithText(text(R.string.select)).performClick()
            composeRule.waitForIdle()
            scenario.onActivity {
                val photo = File(it.filesDir, "lamp.jpg").apply { writeText("jpeg") }
                // The authority packageName + ".provider" must match a FileProvider the app
                // declares, or getUriForFile throws.
                val uri = FileProvider.getUriForFile(it, it.packageName + ".provider", photo)
                // Reads of this uri through the content resolver then return the file's bytes.
                shadowOf(it.contentResolver).registerInputStream(uri, photo.inputStream())
                // The recorded picker request is answered with RESULT_OK and the uri as its data,
                // as a gallery would.
                val started = shadowOf(it).nextStartedActivityForResult
                shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
            }
            // A node described as Receipt shows the photo was attached.
            composeRule.waitUntil(10_000) {
                composeRule.onAllNodes(hasContentDescription("Receipt")).fetchSemanticsNodes().isNotEmpty()
            }
            // The signature page is opened from its card, like a task.
            openTask(text(R.string.owners_signature))
            // The signature page: drawn on the pad between its two lines of text.
            waitFor(text(R.string.sign_here))
            val top = composeRule.onNodeWithText(text(R.string.sign_here)).fetchSemanticsNode().boundsInRoot
            val bottom = composeRule.onNodeWithText(text(R.string.signature_confirms)).fetchSemanticsNode().boundsInRoot
            // The stroke runs through the middle of the gap: with sign_here ending at 300 and
            // signature_confirms starting at 500, y is 400 and the swipe goes from 380 to 420 over
            // 1000 ms.
            val y = (top.bottom + bottom.top) / 2
            // The last root is used, since the dialog has its own root after the activity's.
            composeRule.onAllNodes(isRoot()).let { it[it.fetchSemanticsNodes().size - 1] }.performTouchInput {
                swipe(Offset(top.left + 10f, y - 20f), Offset(top.left + 150f, y + 20f), 1000)
            }
            // The dialog's Submit (the form's own one lies under it).
            lastButton("Submit").performClick()

            // Saved, back on the submissions listing.
            try {
                // The save shows up as a sync queue entry; on timeout, every root's tree is
                // printed before rethrowing.
                composeRule.waitUntil(10_000) { runBlocking(Dispatchers.IO) { db.provideSyncDAO().getFirstFromQueue() } != null }
            } catch (e: Throwable) {
                println(composeRule.onAllNodes(isRoot()).printToString(Int.MAX_VALUE)); throw e
            }
            val stored = runBlocking(Dispatchers.IO) {
                db.provideInspectionDAO().getInspectionSubmission(db.provideSyncDAO().getFirstFromQueue()!!.id1)
            }
            assertEquals("f1", stored.entity.formId)
            assertNotNull(stored.entity.signature)
            // Keying by task id lets each task's answer be checked by id.
            val details = stored.inspectionDetails.associateBy { it.inspectionTask.taskId }
            assertEquals(1, details.getValue("t1").inspectionDetail.pass)
            assertEquals(0, details.getValue("t2").inspectionDetail.pass)
            assertEquals("Left lamp is broken", details.getValue("t2").inspectionDetail.comments)
            // t2 holds exactly one image, the picked photo.
            assertEquals(1, details.getValue("t2").inspectionDetail.inspectionImage.size)
            // compareTo, so a stored 1200.00 matches 1200 regardless of scale.
            assertEquals(0, BigDecimal("1200").compareTo(stored.entity.odo))
        }
    }
}
