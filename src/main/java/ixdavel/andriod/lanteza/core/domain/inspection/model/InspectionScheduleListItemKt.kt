/*
 * Converts joined schedule, vehicle and organisation records into display rows. The list mapper
 * drops entries lacking a form or progress. The single mapper scales the last odometer reading by
 * the organisation-to-vehicle distance factor, picks the next-due odometer and date, and formats
 * the dates.
 */
@file:JvmName("InspectionScheduleListItemKt")

package ixdavel.andriod.lanteza.core.domain.inspection.model

import app.format.DateTimeUtils
import app.format.UnitConversions
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

/**
 * Requires inspectionForm and progress to be non-null, since both are read with !! and throw
 * otherwise.
 */
fun InspectionScheduleVehicleOrganisationRef.toInspectionScheduleListItem(): InspectionScheduleListItem {
    val odoFactor = UnitConversions.distanceConversionFactor(organisationEntity.distance, vehicleEntity.primaryMeter)
    val lastInspectionOdoCorrected = UnitConversions.divideByDistance(entity.lastInspectionOdo, odoFactor)
    val lastInspectionOdoWithDistanceUnit = "$lastInspectionOdoCorrected ${UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)}"
    var dueOnOdoCorrected: String = "-"
    var dueOnDate: String = "-"
    // Recurring 0 marks a one-time schedule, and its dueOdo is shown as the due reading itself,
    // unscaled, with the unit label.
    if ((entity.recurring) == 0 && (entity.dueOdo > BigDecimal("0.00"))) {// One time inspection and Due on Odo is available
        dueOnOdoCorrected = "${entity.dueOdo} ${UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)}"
    } else {
        if (entity.dueOdo > BigDecimal("0.00")) {
            // A stored non-zero dueOnOdo takes precedence over computing the due reading.
            if ((entity.dueOnOdo != null) && (entity.dueOnOdo != BigDecimal("0.00"))){
                dueOnOdoCorrected = "${entity.dueOnOdo} ${UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)}"
            }else{
                // For example, a scaled last reading of 1000 plus a dueOdo of 500 gives 1500
                // followed by the unit label.
                dueOnOdoCorrected = "${(UnitConversions.divideByDistance(entity.lastInspectionOdo, odoFactor).add(entity.dueOdo))} ${UnitConversions.distanceUnitLabel(vehicleEntity.primaryMeter)}"
            }
        }
    }
    // The due date stays "-" when dueDays is zero or less.
    if (entity.dueDays > 0) {
        if ((entity.dueOnDate != null) && (entity.dueOnDate != 0L)) {
            dueOnDate = DateTimeUtils.formatDateMedium(entity.dueOnDate!! * 1000)
        } else {
            // dueDays is turned into seconds and added to the last inspection date, so 7 days adds
            // 604800.
            dueOnDate = DateTimeUtils.formatDateMedium((entity.lastInspectionDate + (entity.dueDays * 24 * 60 * 60)) * 1000)
        }
    }
    val vehicleListItem = vehicleEntity.toVehicleListItem()
    return InspectionScheduleListItem(
        inspectionScheduleId =  entity.inspectionScheduleId,
        inspectionFormName = inspectionForm!!.formName,
        vehId = entity.vehId,
        vehName = vehicleEntity.vehName,
        vehImg = vehicleEntity.vehImg,
        vehActive = vehicleListItem.vehActive,
        vehOOS = vehicleListItem.vehOOS,
        progress = progress!!,
        isOneTimeInspection = entity.recurring == 0,
        lastInspectionOdo = lastInspectionOdoWithDistanceUnit,
        lastInspectionDate = DateTimeUtils.formatDateMedium(entity.lastInspectionDate * 1000),
        nextInspectionOdo = dueOnOdoCorrected,
        nextInspectionDate = dueOnDate,
        mAction = entity.mAction,
        syncStatus = entity.syncStatus
    )
}

fun List<InspectionScheduleVehicleOrganisationRef>.toInspectionScheduleListItems(): List<InspectionScheduleListItem> {
    // mapNotNull keeps input order and skips rows the single mapper would throw on.
    return mapNotNull {
        if (it.inspectionForm == null || it.progress == null) null else it.toInspectionScheduleListItem()
    }
}
