/*
 * Builds a schedule item from a schedule entity joined with its vehicle and organisation. Only the
 * last inspection odometer is scaled by a distance factor. Zero day values become null, and due
 * days are integer-divided according to their unit code. One-time schedules then get their missing
 * due-on odometer and date filled in.
 */
@file:JvmName("InspectionScheduleItemKt")

package ixdavel.andriod.lanteza.core.domain.inspection.model

import java.math.BigDecimal

import app.format.DateTimeUtils
import app.format.UnitConversions

// ── InspectionScheduleVehicleOrganisationRef → InspectionScheduleItem ──────────

fun InspectionScheduleVehicleOrganisationRef.toInspectionScheduleItem(): InspectionScheduleItem {
    // The factor depends on both the organisation's distance setting and the vehicle's primary
    // meter.
    val dcf = UnitConversions.distanceConversionFactor(organisationEntity.distance, vehicleEntity.primaryMeter)
    val dividedOdo = UnitConversions.divideByDistance(entity.lastInspectionOdo, dcf)
    val item = InspectionScheduleItem(
        inspectionScheduleId       = entity.inspectionScheduleId,
        inspectionFormId           = entity.inspectionFormId,
        orgId                      = entity.orgId,
        vehId                      = entity.vehId,
        primaryMeter               = vehicleEntity.primaryMeter,
        daysThreshold              = entity.daysThreshold?.takeIf { it != 0 },
        daysThresholdUnit          = entity.daysThresholdUnit,
        odoThreshold               = entity.odoThreshold,
        odoThresholdDisp           = DateTimeUtils.toStringOrEmpty(entity.odoThreshold),
        dueDays                    = entity.dueDays?.takeIf { it != 0 }?.let { d ->
            when (entity.dueDaysUnit) { 1 -> d/7; 2 -> d/30; 3 -> d/365; else -> d }
        },
        dueDaysUnit                = entity.dueDaysUnit,
        dueOdo                     = entity.dueOdo,
        dueOdoDisp                 = DateTimeUtils.toStringOrEmpty(entity.dueOdo),
        dueOnOdo                   = entity.dueOnOdo,
        dueOnOdoDisp               = DateTimeUtils.toStringOrEmpty(entity.dueOnOdo),
        dueOnDate                  = entity.dueOnDate,
        lastDateOfInspection       = entity.lastInspectionDate,
        lastOdoOfInspection        = dividedOdo,
        lastOdoOfInspectionDisp    = DateTimeUtils.toStringOrEmpty(dividedOdo),
        email                      = entity.emails,
        comments                   = entity.comments ?: "",
        isRecurring                = (entity.recurring == 1),
        mAction                    = entity.mAction,
        syncStatus                 = entity.syncStatus,
    )
    // One-time: compute next inspection from last inspection
    if (!item.isRecurring) {
        // The signum check treats a zero due odometer like a missing one, so zero is never copied
        // into dueOnOdo.
        if (item.dueOnOdo == null && item.dueOdo != null &&
            item.dueOdo!!.signum() != 0) {
            item.dueOnOdo     = item.dueOdo
            item.dueOnOdoDisp = DateTimeUtils.toStringOrEmpty(item.dueOnOdo)
        }
        // item.dueDays is the divided value, so integer division can zero it and skip this step: 5
        // with unit 1 gives 5/7 = 0.
        if (item.dueOnDate == null && item.dueDays != null && item.dueDays != 0) {
            // This uses the raw entity.dueDays, not the divided item value. For example, 14 with
            // unit 1 gives an item value of 2 but adds 14 × 86400 = 1,209,600.
            item.dueOnDate = entity.lastInspectionDate + entity.dueDays * 86400
        }
    }
    return item
}
