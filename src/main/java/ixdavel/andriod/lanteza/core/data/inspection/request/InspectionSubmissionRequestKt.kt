/*
 * Builds the submission sync request from a ref's entity, choosing create or update from the sync
 * operation and filling nullable entity fields with fixed fallbacks.
 */
@file:JvmName("InspectionSubmissionRequestKt")

package ixdavel.andriod.lanteza.core.data.inspection.request

import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionVehicleOrganisationRef

fun InspectionSubmissionVehicleOrganisationRef.toInspectionSubmissionRequest(syncOperation: SyncOperation): InspectionSubmissionRequest {
    // entity.formId must be non-null or !! throws. A null odo becomes -1.00, and a null signature
    // or comments becomes "".
    return InspectionSubmissionRequest(
        operation = when(syncOperation){
            // Only ADD gives "create"; every other SyncOperation value is sent as "update".
            SyncOperation.ADD -> "create"
            else -> "update"
        },
        inspectionId =  this.entity.inspectionId,
        formId =  this.entity.formId!!,
        vehId =  this.entity.vehId,
        inspectionBy =  this.entity.inspectionBy,
        inspectionDate =  this.entity.inspectionDate,
        odo =  this.entity.odo ?: BigDecimal("-1.00"),
        signature =  this.entity.signature ?: "",
        startTime =  this.entity.startTime,
        endTime =  this.entity.endTime,
        comments =  this.entity.comments ?: "",
        action =  this.entity.mAction
    )
}
