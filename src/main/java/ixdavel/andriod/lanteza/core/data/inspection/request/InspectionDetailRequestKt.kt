/*
 * Builds the inspection-detail sync request from a submission, choosing the operation from the
 * sync operation and flattening each nested detail into the request's string-based shape.
 */
package ixdavel.andriod.lanteza.core.data.inspection.request

import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionVehicleOrganisationRef

fun InspectionSubmissionVehicleOrganisationRef.toInspectionDetailsRequest(syncOperation: SyncOperation): InspectionDetailRequest {
    // Only ADD maps to "create"; every other SyncOperation value maps to "update".
    val operation = when(syncOperation) {
        SyncOperation.ADD -> {
            "create"
        }
        else -> {
            "update"
        }
    }

    return InspectionDetailRequest(
        operation = operation,
        inspectionDetail = inspectionDetails.map {
            InspectionDetailRequest.InspectionDetail(
                inspectionDetailId = it.inspectionDetail.inspectionDetailId,
                inspectionId = it.inspectionDetail.inspectionId,
                taskId = it.inspectionDetail.taskId,
                image = it.inspectionDetail.inspectionImage.joinToString(":::"),
                pass = it.inspectionDetail.pass.toString(),
                value = it.inspectionDetail.value,
                comments = it.inspectionDetail.comments,
                action = it.inspectionDetail.mAction
            )
        }
    )
}
