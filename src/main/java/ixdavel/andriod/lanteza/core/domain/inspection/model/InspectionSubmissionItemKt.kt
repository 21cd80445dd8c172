package ixdavel.andriod.lanteza.core.domain.inspection.model

import app.format.UnitConversions
import app.format.DateTimeUtils.toStringOrEmpty
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import java.math.BigDecimal

fun InspectionSubmissionVehicleOrganisationRef.toInspectionSubmissionItem(): InspectionSubmissionItem{
    // Stored odo is divided by the factor between the organisation's distance unit and the
    // vehicle's primary meter; a null odo stays null.
    val odometerConversionFactor = UnitConversions.distanceConversionFactor(organisationEntity.distance,vehicleEntity.primaryMeter)
    val converted = entity.odo?.let { odo -> UnitConversions.divideByDistance(odo, odometerConversionFactor)}
    // Entity timestamps are stored in seconds; the item uses milliseconds
    return InspectionSubmissionItem(
        inspectionSubmissionId = entity.inspectionId,
        orgId = entity.orgId,
        vehId = vehicleEntity.vehId,
        primaryMeter = vehicleEntity.primaryMeter,
        inspectionDate = entity.inspectionDate*1000L,
        inspectionById = entity.inspectionBy,
        inspectionByInfo = inspectionByInfo?.toUserListItem() ?: UserListItem(entity.inspectionBy,"Unassigned User"),
        inspectionFormId = entity.formId,
        inspectionFormItem = inspectionForm.toInspectionFormItem(emptyList()),
        inspectionTasks = inspectionDetails.toInspectionSubmissionTaskItems(),
        startTime = entity.startTime?.times(1000L),
        endTime = entity.endTime?.times(1000L),
        signature = if(entity.signature.isNullOrEmpty()) null else entity.signature,
        odo = converted ?: BigDecimal("-1.00"),
        comments = entity.comments ?: "",
        mAction = entity.mAction,
        syncStatus = entity.syncStatus
    ).also {
        // Only the first task whose id contains "odometer" gets the converted reading, keeping it
        // in step with odo.
        it.inspectionTasks.firstOrNull { converted != null && it.taskId.contains("odometer") }?.let {
            it.taskOdometer = converted!!
            it.taskValue = toStringOrEmpty(converted)
        }
    }
}
