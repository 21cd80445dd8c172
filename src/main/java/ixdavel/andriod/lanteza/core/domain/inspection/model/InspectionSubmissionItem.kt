package ixdavel.andriod.lanteza.core.domain.inspection.model

import validation.ValidationField
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import java.math.BigDecimal
import java.util.Calendar

/**
 * Defaults: the id comes from the current time in milliseconds, and odo -1.00 marks no reading,
 * matching the mapper's fallback.
 */
data class InspectionSubmissionItem(
    var inspectionSubmissionId : String = System.currentTimeMillis().toString(),
    var orgId : Long = 0L,
    var vehId : String = "",
    var primaryMeter : String = "",
    var inspectionDate : Long = Calendar.getInstance().timeInMillis,
    var inspectionById : String? = null,
    var inspectionByInfo : UserListItem? = null,
    var inspectionFormId : String? = null,
    var inspectionFormItem : InspectionFormItem? = null,
    var inspectionTasks: List<InspectionSubmissionTaskItem> = emptyList(),
    var startTime : Long? = null,
    var endTime : Long? = null,
    var signature : String? = null,
    var odo : BigDecimal = BigDecimal("-1.00"),
    var comments : String = "",
    var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated ,
){
    // Index of the first task missing a required input and the kind of issue, or (-1, null) when all tasks are valid
    fun getInvalidTaskDetail(): Pair<Int,ValidationField?> {
        // Checks run in order pass/fail, mandatory photo, photo on failure, odometer; only the
        // first problem found is reported.
        val pfTaskIssueIndex = inspectionTasks.indexOfFirst {
            it.passRequired && it.passMandatory && it.taskPassOrFail == null
        }
        if (pfTaskIssueIndex != -1)
            return Pair(pfTaskIssueIndex,ValidationField.PASS_FAIL)

        val imageIssueTaskIndex = inspectionTasks.indexOfFirst {
            it.imageRequired && it.imageMandatory && it.taskImages.isEmpty()
        }
        if (imageIssueTaskIndex != -1)
            return Pair(imageIssueTaskIndex,ValidationField.PHOTO)

        val imageOnFailureIssueIndex = inspectionTasks.indexOfFirst {
            // == false skips tasks still unanswered (null) as well as passed ones.
            it.imageRequired && it.imageMandatoryOnFail && it.taskImages.isEmpty() && it.taskPassOrFail == false
        }
        if (imageOnFailureIssueIndex != -1)
            return Pair(imageOnFailureIssueIndex,ValidationField.PHOTO)
        if (inspectionTasks.any { it ->
                it.taskId.contains("odometer") && it.taskValue.isEmpty()
            })
            // Odometer issues report index 0, not the position of the odometer task.
            return Pair(0,ValidationField.ODO)
        return Pair(-1,null)
    }
}
