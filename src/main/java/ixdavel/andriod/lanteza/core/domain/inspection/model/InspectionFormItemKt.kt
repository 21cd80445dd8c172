/*
 * Converts a stored form entity into a domain form item, using task items the caller has already
 * built.
 */
@file:JvmName("InspectionFormItemKt")

package ixdavel.andriod.lanteza.core.domain.inspection.model

import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity

fun InspectionFormEntity.toInspectionFormItem(
    inspectionTaskItems: List<InspectionTaskItem>
): InspectionFormItem {
    // Flags are true only when the stored value is exactly 1, a null description becomes empty,
    // and the last-inspection fields keep their defaults.
    return InspectionFormItem(
        formId = this.formId,
        formName = this.formName,
        description = this.description ?: "",
        orgId = this.orgId,
        signRequired = (this.signRequired == 1),
        odoRequired = (this.odoRequired == 1),
        taskInfo = inspectionTaskItems,
        mAction = this.mAction,
        syncStatus = this.syncStatus
    )
}
