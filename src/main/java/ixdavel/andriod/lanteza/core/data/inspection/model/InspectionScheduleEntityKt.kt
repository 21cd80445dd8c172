/*
 * Maps a domain InspectionScheduleItem to the stored InspectionScheduleEntity. It turns
 * millisecond times into seconds and scales odometer values by the organisation's distance factor.
 * Recurring items take their last inspection from the first reminder minus the interval. One-off
 * items use the recorded inspection, or the current time and zero distance when mAction is 0.
 */
@file:JvmName("InspectionScheduleEntityKt")

package ixdavel.andriod.lanteza.core.data.inspection.model

import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionScheduleItem
import java.math.BigDecimal
import java.util.Calendar

fun InspectionScheduleItem.toInspectionScheduleEntity(
    lastOdo:BigDecimal,
    organisationEntity: OrganisationEntity
): InspectionScheduleEntity{
    var lastOdoOfVehicle = lastOdo
    // Gives the interval in days: unit 1 multiplies by 7, 2 by 30 and 3 by 365, so 2 with unit 1
    // gives 14. Any other unit keeps the number as it is.
    val dueDays =
        if (this.dueDays == 0)
            0
        else {
            when (this.dueDaysUnit) {
                1 -> this.dueDays!! * 7
                2 -> this.dueDays!! * 30
                3 -> this.dueDays!! * 365
                else -> this.dueDays
            }
        }

    val distanceConversionFactor = UnitConversions.distanceConversionFactor(organisationEntity.distance, this.primaryMeter)

    // The result is in seconds. A recurring reminder time is stepped back by the interval, so a
    // reminder 14 days ahead with a 14-day interval gives roughly now.
    val lastDate = if (this.isRecurring)
                if(this.firstReminder!!.reminderDate != null){
                    val c = Calendar.getInstance()
                    c.timeInMillis = this.firstReminder!!.reminderDate!!
                    c.add(Calendar.DATE, -(dueDays!!))
                    c.timeInMillis/1000L
                }else
                    System.currentTimeMillis()/1000L
    else {
                if (this.mAction == 0)
                    System.currentTimeMillis() / 1000L
                else
                    this.lastDateOfInspection/1000L

    }

    // The reminder odometer minus the interval distance, scaled by the factor. It falls back to
    // the vehicle's odometer when there is no reminder reading or scaling yields null.
    val lastOdo = if(this.isRecurring){
        this.firstReminder!!.reminderOdo?.let{
            UnitConversions.multiplyByDistance(it.subtract(this.dueOdo!!),distanceConversionFactor)?:lastOdoOfVehicle
        }?:lastOdoOfVehicle
    }
    else{
        if (this.mAction == 0)
            BigDecimal("0.00")
        else
            UnitConversions.multiplyByDistance(this.lastOdoOfInspection,distanceConversionFactor)
    }

    // One-off items count whole days from lastDate to the due date, both in seconds, dividing by
    // 86400. So 10.5 days becomes 10, and no due date gives 0.
    val deuDays = if(this.isRecurring) (dueDays?:0)
    else
        this.dueOnDate?.div(1000L)?.minus(lastDate)?.div((24 * 60 * 60))
                ?.toInt() ?: 0


    val deuOdo = if(this.isRecurring){
        this.dueOdo ?: BigDecimal("0.00")}
    else{
        this.dueOnOdo?: BigDecimal("0.00")
    }
    val inspectionScheduleEntity = InspectionScheduleEntity(
            inspectionScheduleId = this.inspectionScheduleId,
            inspectionFormId = this.inspectionFormId!!,
            orgId = organisationEntity.orgId,
            vehId = this.vehId,
            lastInspectionDate = lastDate,
            lastInspectionOdo = lastOdo,
            dueDays = deuDays,
            dueDaysUnit = this.dueDaysUnit,
            dueOdo = deuOdo,
            dueOnOdo = if(this.isRecurring) {
                // Stores the reminder odometer only when an interval distance exists; otherwise it
                // stores 0.00.
                if (this.dueOdo != null) this.firstReminder!!.reminderOdo else BigDecimal("0.00")
            } else {
                this.dueOnOdo
            },
            dueOnDate =  if(this.isRecurring) {
                (this.firstReminder!!.reminderDate ?: 0L)/1000L
            } else {
                this.dueOnDate?.div(1000L)
                         },
            daysThreshold = this.daysThreshold?:0,
            daysThresholdUnit = this.daysThresholdUnit,
            odoThreshold = this.odoThreshold?: BigDecimal("0.00"),
            emails = this.email,
            recurring = if(this.isRecurring) 1 else 0,
            comments=this.comments,
            mAction = this.mAction,
            syncStatus = this.syncStatus
    )
    return inspectionScheduleEntity
}
