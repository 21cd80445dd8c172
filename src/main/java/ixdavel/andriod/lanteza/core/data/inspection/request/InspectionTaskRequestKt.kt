/*
 * Maps a stored inspection task entity onto the request that syncs it, choosing the operation
 * string from the sync kind. The JvmName annotation fixes the class name under which Java code
 * sees these top-level functions.
 */
@file:JvmName("InspectionTaskRequestKt")

package ixdavel.andriod.lanteza.core.data.inspection.request

import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation

fun InspectionTaskEntity.toInspectionTaskRequest(syncOperation: SyncOperation): InspectionTaskRequest {
    // ADD maps to "create"; every other SyncOperation value maps to "update".
    val operation = when (syncOperation) {
        SyncOperation.ADD -> {
            "create"
        }

        else -> {
            "update"
        }
    }
    // A null description becomes an empty string. Email, syncVersion and queryString keep their
    // defaults.
    return InspectionTaskRequest(
        operation = operation,
        description = this.description ?: "",
        inspectionTaskId = this.taskId,
        inspectionTaskName = this.taskName,
        passRequired = this.passRequired,
        passMandatory = this.passMandatory,
        imageRequired = this.imageRequired,
        imageMandatory = this.imageMandatory,
        valueRequired = this.valueRequired,
        mAction = this.mAction,
    )
}
