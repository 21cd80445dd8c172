/*
 * Turns a domain inspection schedule reference into the request sent for sync, taking the
 * operation and query string from the SyncOperation and every schedule field from its entity.
 * source, syncVersion and email keep their constructor defaults.
 */
@file:JvmName("InspectionScheduleRequestKt")

package ixdavel.andriod.lanteza.core.data.inspection.request

import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleVehicleOrganisationRef

internal fun InspectionScheduleVehicleOrganisationRef.toInspectionScheduleRequest(syncOperation: SyncOperation): InspectionScheduleRequest {
    // ADD gives "create", EDIT gives "update", and any other value gives an empty operation.
    val operation = when(syncOperation) {
        SyncOperation.ADD -> InspectionScheduleRequest.ADD_OPERATION
        SyncOperation.EDIT -> InspectionScheduleRequest.EDIT_OPERATION
        else -> ""
    }
    // Any value other than ADD or EDIT counts as a delete, so a delete request carries
    // DELETE_QUERY_STRING with an empty operation.
    val queryString = when(syncOperation) {
        SyncOperation.ADD, SyncOperation.EDIT -> InspectionScheduleRequest.ADD_EDIT_QUERY_STRING
        else -> InspectionScheduleRequest.DELETE_QUERY_STRING
    }

    // The emails list is joined with ":::", so ["a", "b"] becomes "a:::b" and an empty list
    // becomes an empty string. A null comments value becomes an empty desc, and vehListArray is
    // filled from the entity's vehId.
    return InspectionScheduleRequest(
        operation = operation,
        queryString = queryString,
        inspectionScheduleId = this.entity.inspectionScheduleId,
        inspectionFormId = this.entity.inspectionFormId,
        daysThreshold = this.entity.daysThreshold,
        daysThresholdUnit = this.entity.daysThresholdUnit,
        dueDays = this.entity.dueDays,
        dueDaysUnit = this.entity.dueDaysUnit,
        dueOdo = this.entity.dueOdo,
        dueOnDate = this.entity.dueOnDate,
        dueOnOdo = this.entity.dueOnOdo,
        emails = this.entity.emails.joinToString(":::"),
        desc = this.entity.comments ?: "",
        lastInspectionDate = this.entity.lastInspectionDate,
        lastInspectionOdo = this.entity.lastInspectionOdo,
        odoThreshold = this.entity.odoThreshold,
        recurring = this.entity.recurring,
        vehListArray = this.entity.vehId,
        mAction = this.entity.mAction
    )
}
