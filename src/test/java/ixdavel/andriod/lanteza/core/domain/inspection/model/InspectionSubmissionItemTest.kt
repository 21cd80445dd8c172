/*
 * Checks the validation on inspection submissions and their tasks. It also checks how a stored
 * submission, with its form, task details, vehicle and organisation, maps into a submission item.
 * Tasks are built with every pass and image flag set, so each of those inputs is required.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.model

import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionDetailEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionSubmissionEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import validation.ValidationField

/** A submission is saved only when every task has its required answer, photo and comment. */
class InspectionSubmissionItemTest {

    /**
     * The defaults give a valid passing task: pass true, one photo and an empty comment.
     */
    private fun task(id: String, pass: Boolean? = true, images: List<String> = listOf("a.png"), comments: String = "") =
        InspectionSubmissionTaskItem(
            taskId = id, comments = comments, taskPassOrFail = pass, taskImages = images,
            passRequired = true, passMandatory = true, imageRequired = true, imageMandatory = true
        )

    @Test
    fun firstTaskMissingARequiredInputIsReported() {
        // The pair holds the failing task's index in the list and the field it lacks.
        val item = InspectionSubmissionItem(inspectionTasks = listOf(task("t1"), task("t2", images = emptyList()), task("t3", pass = null)))
        // An unanswered pass/fail is looked for before a missing photo.
        assertEquals(Pair(2, ValidationField.PASS_FAIL), item.getInvalidTaskDetail())
        // Without the third task, index 1 is reported for its missing photo.
        item.inspectionTasks = listOf(task("t1"), task("t2", images = emptyList()))
        assertEquals(Pair(1, ValidationField.PHOTO), item.getInvalidTaskDetail())
        item.inspectionTasks = listOf(task("t1"), task("t2"))
        // When every task is valid, the pair is -1 and null.
        assertEquals(Pair(-1, null), item.getInvalidTaskDetail())
    }

    @Test
    fun failedTaskNeedsACommentOfFifteenCharacters() {
        // With its spaces this comment has 14 characters, and 10 once trimmed, both under 15.
        val failed = task("t1", pass = false, comments = "  brake worn  ")
        assertFalse(failed.isValidTask())
        // invalidTaskDetail names COMMENTS after the failed check and is null after the one that
        // passes.
        assertEquals(ValidationField.COMMENTS, failed.invalidTaskDetail)
        // This one has 23 characters.
        failed.comments = "brake pads worn through"
        assertTrue(failed.isValidTask())
        assertEquals(null, failed.invalidTaskDetail)
    }

    @Test
    fun aStoredSubmissionWithASkippedOdometerTaskIsShown() {
        // The odometer task was skipped, so the submission has no odometer reading.
        val task = InspectionTaskEntity(taskId = "odometer_f1", taskName = "Odometer", valueRequired = 1)
        val stored = InspectionSubmissionVehicleOrganisationRef(
            InspectionSubmissionEntity(inspectionId = "i1", formId = "f1", vehId = "v1", odo = null),
            InspectionFormEntity(formId = "f1", formName = "Daily check", orgId = 7),
            listOf(InspectionDetailWithTask(InspectionDetailEntity(taskId = "odometer_f1"), task)),
            null,
            VehicleEntity(vehId = "v1", orgId = 7, vehName = "Truck", primaryMeter = "km"),
            OrganisationEntity(orgId = 7L, orgName = "Fleet Seven", distance = "km")
        )
        val item = stored.toInspectionSubmissionItem()
        // A null odometer comes out as -1.00; the scale matters, since BigDecimal equality
        // compares it.
        assertEquals(BigDecimal("-1.00"), item.odo)
        // The skipped task maps to an empty value, although its task has valueRequired set.
        assertEquals("", item.inspectionTasks.single().taskValue)
    }
}
