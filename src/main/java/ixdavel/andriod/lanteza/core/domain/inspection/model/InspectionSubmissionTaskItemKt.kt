@file:JvmName("InspectionSubmissionTaskItemKt")

package ixdavel.andriod.lanteza.core.domain.inspection.model

/**
 * Task flags arrive as ints where 1 means on. imageMandatory set to 2 means a photo is needed only
 * when the task fails.
 */
fun InspectionDetailWithTask.toInspectionSubmissionTaskItem(): InspectionSubmissionTaskItem {
    return InspectionSubmissionTaskItem(
        detailId = inspectionDetail.inspectionDetailId,
        taskId = inspectionTask.taskId,
        orgId = inspectionDetail.orgId,
        taskName = inspectionTask.taskName,
        description = inspectionTask.description?.trim().orEmpty(),
        imageRequired = inspectionTask.imageRequired == 1,
        passRequired = inspectionTask.passRequired == 1,
        valueRequired = inspectionTask.valueRequired == 1,
        comments = inspectionDetail.comments,
        passMandatory = inspectionTask.passMandatory == 1,
        imageMandatory = inspectionTask.imageMandatory == 1,
        imageMandatoryOnFail = inspectionTask.imageMandatory == 2
    ).apply {
        // Saved images, answer and value are copied only when the task asks for them. Otherwise
        // the defaults stay: an empty list, null and an empty string.
        if (imageRequired) {
            taskImages = inspectionDetail.inspectionImage
        }
        if (passRequired) {
            // Pass code 2 means unanswered (null), 1 means pass, and any other value means fail.
            taskPassOrFail =
                if (inspectionDetail.pass == 2) null else if (inspectionDetail.pass == 1)
                    true
                else
                    false
        }
        if (valueRequired) {
            taskValue = inspectionDetail.value.trim()
        }
    }
}

fun List<InspectionDetailWithTask>.toInspectionSubmissionTaskItems(): List<InspectionSubmissionTaskItem> {
    return this.map { it.toInspectionSubmissionTaskItem() }

}

/**
 * Builds a new item with no saved detail, so detailId and comments start empty.
 */
fun InspectionTaskItem.toInspectionSubmissionTaskItem(): InspectionSubmissionTaskItem {
    return InspectionSubmissionTaskItem(
        detailId = "",
        taskId = taskId,
        orgId = orgId,
        taskName = taskName,
        description = description.trim(),
        imageRequired = imageRequired == 1,
        passRequired = passRequired == 1,
        valueRequired = valueRequired == 1,
        comments = "",
        passMandatory = passMandatory,
        imageMandatory = imageMandatory,
        imageMandatoryOnFail = imageMandatoryOnFail
    )

}
