package ixdavel.andriod.lanteza.core.domain.inspection.model

/**
 * imageMandatory feeds two flags: 1 sets isImageMandatory, 2 sets imageCapture, and any other
 * value leaves both false. A null description becomes an empty string.
 */
fun InspectionTaskAndFormItem.toInspectionTaskItem(): InspectionTaskItem {
    return InspectionTaskItem(
        inspectionTaskId = inspectionTask.taskId,
        orgId = inspectionTask.orgId,
        taskName = inspectionTask.taskName,
        description = inspectionTask.description ?: "",
        imageRequired = inspectionTask.imageRequired,
        passRequired = inspectionTask.passRequired,
        valueRequired = inspectionTask.valueRequired,
        inspFormName = inspFormNames,
        inspFormId = inspFormIds,
        mAction = inspectionTask.mAction,
        syncStatus = inspectionTask.syncStatus,
        passMandatory = inspectionTask.passMandatory == 1,
        isImageMandatory = inspectionTask.imageMandatory == 1,
        imageCapture = inspectionTask.imageMandatory == 2
    )
}
