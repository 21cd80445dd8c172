/*
 * Maps service models into ServiceItem and ServicePartInfo objects for display. The main mapper
 * converts the odometer with a factor derived from the organisation distance setting and the
 * vehicle meter. It keeps task details and consumed parts whose mAction is not 3, names each task
 * from the supplied list and sums the task costs. The two short mappers copy matching fields
 * across.
 */
@file:JvmName("ServiceItemKt")

package ixdavel.andriod.lanteza.core.domain.service.model

import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.domain.inventory.model.ServicePartListItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import app.format.UnitConversions.distanceConversionFactor
import app.format.UnitConversions.divideByDistance
import app.format.DateTimeUtils.toArrayList
import app.format.DateTimeUtils.toStringOrEmpty
import java.math.BigDecimal

fun IssueServiceItem.toServiceItem(): ServiceItem = ServiceItem(
    vehId = vehId,
    primaryMeter = primaryMeter,
    servicedBy = servicedBy,
    servicedByInfo = servicedByInfo,
    odo = odo,
    odoDisp = odoDisp,
    comments = comments
)

/**
 * pcId and the consumption fields are omitted here, so they take the ServicePartInfo defaults.
 */
fun ServicePartListItem.toServicePartInfo(serviceTaskDetailId: String): ServicePartInfo =
    ServicePartInfo(
        serviceTaskDetailId = serviceTaskDetailId,
        partId = partId,
        partName = partName,
        partBatchId = partsBatchId,
        batchName = batchName,
        avlQuantity = availableQuantity,
        costPerUnit = purchaseCostPerUnit
    )

fun ServiceVehicleOrganisationRef.toServiceItem(serviceTasks: List<ServiceTaskEntity>?): ServiceItem {
    // The stored odo is divided by this factor, and the result feeds both odo and odoDisp.
    val factor = distanceConversionFactor(
        organisationEntity.distance,
        vehicleEntity.primaryMeter
    )
    val convertedOdo = divideByDistance(entity.odo, factor)

    // Task details with mAction 3 are left out of the task list and the totals
    val activeTaskDetails = serviceTaskDetails.filter { it.serviceTaskDetails.mAction != 3 }
    val taskInfo = activeTaskDetails
        .map {
            val serviceTask = it.serviceTaskDetails
            // The null filter on partMetaEntity is what lets the !! below hold. A batch at mAction
            // 3 still lists its part, flagged isDeleted, and currentConsumed and quantityConsumed
            // both start from the stored quantity.
            val spRefList = it.partsConsumedInfo.filter { inf -> inf.partConsumedEntity.mAction != 3 }
                .filter { it.partMetaEntity != null }
                .map {
                    ServicePartInfo(
                        pcId = it.partConsumedEntity.pcId,
                        serviceTaskDetailId = it.partConsumedEntity.serviceTaskDetailId,
                        partId = it.partConsumedEntity.partId,
                        partName = it.partMetaEntity!!.partName,
                        partBatchId = it.partConsumedEntity.partBatchId,
                        batchName = it.partBatchInfo.batchId,
                        avlQuantity = it.partBatchInfo.availableQuantity,
                        costPerUnit = it.partBatchInfo.purchaseCostPerUnit,
                        currentConsumed = it.partConsumedEntity.quantityConsumed,
                        quantityConsumed = it.partConsumedEntity.quantityConsumed,
                        isDeleted = it.partBatchInfo.mAction == 3
                    )
                }

            // "Deleted Task" is used when no task list is passed and also when the list holds no
            // task with this serviceTaskId.
            var serviceTaskName =
                "Deleted Task"
            serviceTasks?.let {
                val filterST = it.firstOrNull { ts -> ts.serviceTaskId == serviceTask.serviceTaskId }
                serviceTaskName = filterST?.serviceTaskName ?: "Deleted Task"
            }

            val serTaskInfo = ServiceTaskInfo(
                serviceTaskDetailId = serviceTask.serviceTaskDetailId,
                woId = serviceTask.woId,
                taskId = serviceTask.serviceTaskId,
                taskName = serviceTaskName,
                partCost = serviceTask.partsCost,
                servicePartsInfo = spRefList,
                laborCost = serviceTask.laborCost
            )
            // The summary totals below ignore this call and instead sum the stored partsCost,
            // laborCost and totalCost of the details.
            serTaskInfo.updateTotalCost()
            serTaskInfo
        }.let { toArrayList(it) }
    taskInfo.sortBy { it.taskName }
    // Each sum starts at zero, so a service with no active details totals zero; for example,
    // partsCost values of 10 and 5 give a partsTotal of 15.
    val partCost = activeTaskDetails.fold(BigDecimal.valueOf(0)) { total, item ->
        total.add(item.serviceTaskDetails.partsCost)
    }
    val laborCost = activeTaskDetails.fold(BigDecimal.valueOf(0)) { total, item ->
        total.add(item.serviceTaskDetails.laborCost)
    }
    val totalCost = activeTaskDetails.fold(BigDecimal.valueOf(0)) { total, item ->
        total.add(item.serviceTaskDetails.totalCost)
    }
    val serCost = ServiceTotalCost(
        partsTotal = partCost,
        laborCostTotal = laborCost,
        total = totalCost,
        tax = entity.tax,
        discount = entity.discount
    )
    // A null cardNumber, comments or serviceStation becomes an empty string, totalTime is
    // multiplied by 1000, and receiptImgName is copied into a new ArrayList.
    return ServiceItem(
        serviceId = entity.serviceId,
        orgId = entity.orgId,
        userId = entity.userId,
        vehId = entity.vehId,
        primaryMeter = vehicleEntity.primaryMeter,
        cardNumber = entity.cardNumber ?: "",
        comments = entity.comments ?: "",
        currency = organisationEntity.currency,
        odo = convertedOdo,
        odoDisp = toStringOrEmpty(convertedOdo),
        odoUnit = entity.odoUnit,
        latitude = entity.latitude,
        longitude = entity.longitude,
        serviceDate = entity.serviceDate,
        serviceStation = entity.serviceStation ?: "",
        serviceTaskInfos = taskInfo,
        serviceTotalCost = serCost,
        receiptImgName = ArrayList(entity.receiptImgName),
        servicedBy = entity.servicedBy,
        servicedByInfo = servicedByInfo?.toUserListItem() ?: entity.servicedBy?.let {
            // This placeholder is built only when there is no user record but there is a
            // servicedBy id; with no id, servicedByInfo stays null.
            UserListItem(
                userId = it,
                userName = "Unassigned User"
            )
        },
        transactionType = entity.transactionType,
        totalTime = entity.totalTime * 1000,
        mAction = entity.mAction,
        syncStatus = entity.syncStatus
    )
}
