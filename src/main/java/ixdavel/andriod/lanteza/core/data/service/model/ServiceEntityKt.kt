/*
 * Maps a domain ServiceItem to a ServiceEntity plus one ServiceTaskDetailEntity per task, taking
 * currency and distance unit from the given organisation. The odometer is scaled by a factor
 * between the organisation's unit and the vehicle's primary meter, and total time is divided down.
 * Task details without an id receive one before mapping, which writes back into the item's own
 * task objects.
 */
package ixdavel.andriod.lanteza.core.data.service.model

import app.format.NextMillisHelper
import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import java.util.Calendar

fun ServiceItem.toServiceEntity(
    organisationEntity: OrganisationEntity
) : Pair<ServiceEntity, List<ServiceTaskDetailEntity>> {
    // The odometer is stored in the organisation's distance unit.
    val multiplyBy = UnitConversions.distanceConversionFactor(
        orgUnit = organisationEntity.distance,
        vehiclePrimaryUnit = this.primaryMeter
    )
    val odoMeterInBaseUnit = UnitConversions.multiplyByDistance(odo, multiplyBy)

    // One Calendar is created per call and passed to every id built in the loop below.
    val date  = Calendar.getInstance()
    // mAction and syncStatus are not passed, so ServiceEntity's defaults apply. totalTime is a
    // Long, so the division truncates: 90999 becomes 90.
    val  entity = ServiceEntity(
        serviceId = this.serviceId,
        orgId = this.orgId,
        userId = this.userId,
        vehId = this.vehId,
        cardNumber = this.cardNumber,
        comments = this.comments,
        currency = organisationEntity.currency,
        odo = odoMeterInBaseUnit,
        odoUnit = organisationEntity.distance,
        tax = this.serviceTotalCost.tax,
        discount = this.serviceTotalCost.discount,
        latitude = this.latitude,
        longitude = this.longitude,
        receiptImgName = this.receiptImgName,
        serviceDate = this.serviceDate,
        serviceStation = this.serviceStation,
        servicedBy = this.servicedBy,
        totalTime = this.totalTime / 1000,
        transactionType = this.transactionType
    )
    val serviceTaskList = this.serviceTaskInfos.map {
        // New task details get an id built from the vehicle id and a timestamp.
        if(it.serviceTaskDetailId.isEmpty()) {
            // This assigns into the item's ServiceTaskInfo, so the caller sees the new id and a
            // later conversion reuses it instead of making another.
            it.serviceTaskDetailId = this.vehId + "_" + NextMillisHelper.plusOneMillis(date)
        }
        ServiceTaskDetailEntity(
            serviceTaskDetailId = it.serviceTaskDetailId,
            serviceTaskId = it.taskId,
            serviceId = this.serviceId,
            woId = it.woId,
            partsCost = it.partCost,
            laborCost = it.laborCost,
            totalCost = it.totalCost
        )
    }
    return Pair(entity, serviceTaskList)
}
