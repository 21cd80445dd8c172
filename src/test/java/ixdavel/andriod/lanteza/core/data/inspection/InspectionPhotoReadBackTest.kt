package ixdavel.andriod.lanteza.core.data.inspection

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.inspection.nav.InspectionSubmissionRoute
import inspection.paging.InspectionViewModel
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.common.ReceiptType
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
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
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * An inspection submitted with a task's photo is pushed by the sync worker, which queues the photo
 * under inspections/<id>; FileWorker uploads it to the S3 store that `lanteza.s3Endpoint` names and
 * deletes the local copy. The inspection opened again from the listing reads the photo back from
 * that store (the organisation's root URL, the inspections' folder and the inspection's id).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class InspectionPhotoReadBackTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun anUploadedPhotoShowsAndOpensWhenItsInspectionIsOpenedAgain() {
        val base = BackendStandIn.start()
        System.setProperty("lanteza.baseUrl", base)
        System.setProperty("lanteza.s3Endpoint", base)
        val context = ApplicationProvider.getApplicationContext<Application>()
        runWorkersAsOnADevice()
        HostNetwork.announceConnected(context)
        val email = "owner@reopened-inspections.test"
        runBlocking(Dispatchers.IO) {
            createOwnerAccount(email, "Reopened Inspections")
            val orgId = standInOrg(email).field("id") as Long
            val db = appDatabase()
            db.storeSignedIn(OrganisationEntity(orgId = orgId, orgName = "Reopened Inspections", distance = "km",
                volume = "L", consumption = "km/L", hourlyConsumption = ""), "owner-10", email)
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-10", orgId = orgId, vehName = "Trailer", primaryMeter = "km", currentActiveVeh = true))
            // the organisation's odometer task, as the first pull stores it, and a task that takes a photo
            db.provideInspectionDAO().insertInspectionTask(InspectionTaskEntity(taskId = "odometer_$orgId", orgId = orgId, taskName = "Odometer", valueRequired = 1))
            db.provideInspectionDAO().insertInspectionTask(InspectionTaskEntity(taskId = "t10", orgId = orgId, taskName = "Tyres", imageRequired = 1))
            db.provideInspectionDAO().insertInspectionForm(InspectionFormEntity(formId = "f10", formName = "Tyre check", orgId = orgId, taskIds = listOf("odometer_$orgId", "t10")))
        }
        val photos = File(LocalPathHelper.getReceiptLocalPath(context, ReceiptType.INSPECTION))
        fun photoKept() = photos.walk().any { it.name == "tyres-10.png" }

        launchApp().use { scenario ->
            // the form picked, the inspection started, the odometer read and the task's photo taken into the submission's folder, and submitted
            val viewModel = scenario.viewModel<InspectionViewModel>()
            viewModel.selectForm(awaitOnMainLooper({ viewModel.formsFlow.value }) { it.isNotEmpty() }.single())
            viewModel.startInspection()
            val submission = viewModel.submissionFlow.value
            val photo = File(File(photos, submission.inspectionSubmissionId).apply { mkdirs() }, "tyres-10.png")
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo)
            viewModel.updateSubmission(submission.copy(vehId = "veh-10", primaryMeter = "km", inspectionById = "owner-10",
                inspectionTasks = submission.inspectionTasks.map {
                    if ("odometer" in it.taskId) it.copy(taskValue = "1800") else it.copy(taskImages = listOf(photo.name)) }))
            viewModel.endInspection()
            // FileWorker uploads the photo (moved to the stored inspection's folder), then deletes the local copy
            assertFalse(awaitOnMainLooper({ photoKept() }) { !it })

            // the inspection opened again from the listing: its task's photo comes from the S3 store, and its viewer opens it
            scenario.navigate(InspectionSubmissionRoute.NavRoot.route)
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasText("Tyre check", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onAllNodes(hasText("Tyre check", substring = true))[0].performClick()
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasText("Tyres")).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onAllNodes(hasText("Tyres"))[0].performClick()
            // the photo can be tapped once Coil has loaded it (ReceiptItemImage's onSuccess)
            val loaded = hasContentDescription("Receipt") and hasClickAction()
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(loaded).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNode(loaded).performClick()
            // an image shows its description only once loaded: the row's and the viewer's
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasContentDescription("Receipt"), true).fetchSemanticsNodes().size == 2 }
        }
    }
}
