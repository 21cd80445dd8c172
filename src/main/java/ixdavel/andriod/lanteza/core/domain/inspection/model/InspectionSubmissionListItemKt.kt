/*
 * Builds a display row from a joined submission record: the meter label comes from string
 * resources, the stored odometer is converted into the vehicle's meter unit, and failed task names
 * are collected. The list version maps each record in order through the single-record mapper.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.model

import app.format.DateTimeUtils
import app.format.UnitConversions
import android.content.Context
import java.math.BigDecimal
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

fun InspectionSubmissionVehicleOrganisationRef.toInspectionSubmissionListItem(
    context: Context
): InspectionSubmissionListItem {

    // Only the exact value "Hours" picks the hours label; any other meter gets the mile label.
    val vehTypeTxt = if (vehicleEntity.primaryMeter == "Hours") {
        context.getString(R.string.fl_hours)
    } else {
        context.getString(R.string.fl_mile)
    }

    val orgDistanceType = organisationEntity.distance
    val distanceConversionFactor = UnitConversions.distanceConversionFactor(orgDistanceType, vehicleEntity.primaryMeter)

    // A null odo or exactly -1.00 means no reading and gives null. BigDecimal equality also checks
    // scale, so -1 or -1.0 would not match.
    val odoVal: String? = if (
        entity.odo != null &&
        entity.odo != BigDecimal("-1.00")
    ) {
        // The stored reading is divided by the factor between the organisation's distance unit and
        // the vehicle's primary meter. The text is the meter label, then the number, then the unit
        // label.
        val totalDistanceConverted = UnitConversions.divideByDistance(
            entity.odo!!,
            distanceConversionFactor
        )
        val unit = UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)
        "$vehTypeTxt$totalDistanceConverted $unit"
    } else null

    // Only the active and out-of-service flags are taken from this item.
    val vehicleListItem = vehicleEntity.toVehicleListItem()

    // The stored date is in seconds, so it is multiplied by 1000 before formatting. Only tasks
    // with a pass code of exactly 0 count as failed.
    return InspectionSubmissionListItem(
        inspectionSubmissionId = entity.inspectionId,
        inspectionFormName = inspectionForm.formName,
        vehId = vehicleEntity.vehId,
        vehName = vehicleEntity.vehName,
        vehImg = vehicleEntity.vehImg,
        vehActive = vehicleListItem.vehActive,
        vehOOS = vehicleListItem.vehOOS,
        inspectionDate = DateTimeUtils.formatDateMedium(entity.inspectionDate * 1000),
        odo = odoVal,
        inspectionBy = this.inspectionByInfo?.name ?: "Unassigned User",
        failedTasks = this.inspectionDetails.filter { it.inspectionDetail.pass == 0 }.map { it.inspectionTask.taskName },
        syncStatus = entity.syncStatus
    )
}

fun List<InspectionSubmissionVehicleOrganisationRef>.toInspectionSubmissionListItems(context: Context): List<InspectionSubmissionListItem> {
    return this.map { it.toInspectionSubmissionListItem(context) }
}
