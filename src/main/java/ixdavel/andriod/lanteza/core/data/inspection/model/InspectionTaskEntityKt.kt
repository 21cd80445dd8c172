/*
 * Maps a domain inspection task into its storage entity, trimming the name and description and
 * encoding the boolean mandatory flags as integers.
 */
package ixdavel.andriod.lanteza.core.data.inspection.model

import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem

fun InspectionTaskItem.toInspectionTaskEntity(): InspectionTaskEntity {
    return InspectionTaskEntity(
        taskId = taskId,
        orgId = orgId,
        taskName = taskName.trim(),
        description = description.trim(),
        imageRequired = imageRequired,
        passRequired = passRequired,
        valueRequired = valueRequired,
        mAction = mAction,
        syncStatus = this.syncStatus,
        passMandatory = if (this.passMandatory) 1 else 0,
        imageMandatory = when {
            // imageMandatory is checked first, so both flags true gives 1, only the on-fail flag
            // gives 2, and neither gives 0.
            this.imageMandatory -> 1
            this.imageMandatoryOnFail -> 2
            else -> 0
        }
    )
}
