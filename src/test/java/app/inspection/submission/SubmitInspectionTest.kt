/*
 * Exercises InspectionViewModel without its screens. The first test seeds a signed-in organisation
 * 7, a vehicle and one form, launches the app and takes the view model from it, then calls
 * updateSubmission, selectForm, startInspection and endInspection in that order. The outcome is
 * read from idealFlow, and the stored row is found through the first sync queue entry, whose id1
 * is the submission id. The second test builds the view model by hand over a repository whose add,
 * edit and delete submission calls fail, and expects each message on idealFlow in turn.
 */
package app.inspection.submission

import androidx.lifecycle.SavedStateHandle
import inspection.paging.InspectionViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionSubmissionUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteInspectionSubmissionUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditInspectionSubmissionUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionFormsUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionSubmissionUseCase
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.awaitOnMainLooper
import ixdavel.andriod.lanteza.testing.failing
import ixdavel.andriod.lanteza.testing.fake
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Submitting an inspection, as the submission form does: its InspectionViewModel, taken from the
 * started program, lists the forms, the form is picked for a vehicle, the inspection is started and
 * ended, and ending it stores the submission with its times and queues it for sync.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitInspectionTest {

    @Test
    fun anEndedInspectionIsStoredAndQueuedForSync() {
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Seven", distance = "km"), "owner1")
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck", primaryMeter = "km"))
            db.provideInspectionDAO().insertInspectionForm(InspectionFormEntity(formId = "f1", formName = "Daily check", orgId = 7))
        }
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<InspectionViewModel>()

            // The view model fills formsFlow without a load call, and single expects exactly the
            // one seeded form.
            val form = awaitOnMainLooper({ viewModel.formsFlow.value }) { it.isNotEmpty() }.single()
            // Vehicle, meter and inspector are set before the form is picked and started, so the
            // ended submission carries them.
            viewModel.updateSubmission(viewModel.submissionFlow.value.copy(vehId = "v1", primaryMeter = "km", inspectionById = "owner1"))
            viewModel.selectForm(form)
            viewModel.startInspection()
            // Ending right after starting sets both startTime and endTime, which are asserted
            // non-null, and stores the submission.
            viewModel.endInspection()
            val event = awaitOnMainLooper({ viewModel.idealFlow.value }) { it is RepoSuccess || it is RepoError }

            assertTrue("$event", event is RepoSuccess)
            runBlocking(Dispatchers.IO) {
                // This test makes one write, so the first queue entry is this submission.
                val queued = db.provideSyncDAO().getFirstFromQueue()!!
                assertEquals("INSPECTIONS", queued.tableName)
                val stored = db.provideInspectionDAO().getInspectionSubmission(queued.id1).entity
                assertEquals("f1", stored.formId)
                assertEquals("v1", stored.vehId)
                assertEquals(7L, stored.orgId)
                assertNotNull(stored.startTime)
                assertNotNull(stored.endTime)
            }
        }
    }

    /** Ending an inspection, editing or deleting a submission, whose store fails, reaches the form as an error, not as idle. */
    @Test
    fun anInspectionSaveThatFailsIsReportedAsAnError() {
        // getInspectionForms answers with an empty list, while the three save calls fail with add,
        // edit and delete.
        val repository = fake<InspectionRepository>("addInspectionSubmission" to failing("add"),
            "editInspectionSubmission" to failing("edit"), "deleteInspectionSubmission" to failing("delete"),
            "getInspectionForms" to { _ -> emptyList<Any>() })
        // Built by hand with an empty SavedStateHandle, so no app is launched.
        val viewModel = InspectionViewModel(SavedStateHandle(), GetInspectionSubmissionUseCase(repository),
            GetInspectionFormsUseCase(repository), GetInspectionBaseUrlUseCase(repository), AddInspectionSubmissionUseCase(repository),
            EditInspectionSubmissionUseCase(repository), DeleteInspectionSubmissionUseCase(repository))
        // Lambdas let endInspection, which takes no item, share a loop with edit and delete, which
        // take an empty InspectionSubmissionItem.
        val saves = listOf({ viewModel.endInspection() }, { viewModel.editSubmission(InspectionSubmissionItem()) },
            { viewModel.deleteSubmission(InspectionSubmissionItem()) })
        saves.zip(listOf("add", "edit", "delete")).forEach { (save, message) ->
            save()
            // Each round waits up to 5000 ms for its own message; the messages differ, so an
            // earlier error cannot satisfy a later round.
            runBlocking { withTimeout(5_000) { viewModel.idealFlow.first { it == RepoError(message) } } }
        }
    }
}
