/*
 * Maps a stored service record and its task details to a ServiceRequest for a sync call, choosing
 * operation and querystring from the SyncOperation and summing costs over the task details.
 */
@file:JvmName("ServiceRequestKt")

package ixdavel.andriod.lanteza.core.data.service.request

import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceVehicleOrganisationRef

/**
 * email, source and syncVersion are not passed, so ServiceRequest's declared defaults fill them.
 */
fun ServiceVehicleOrganisationRef.toServiceRequest(syncOperation: SyncOperation): ServiceRequest {

    // Parts whose action is 3 are left out of the totals
    val partsList = this.serviceTaskDetails.filter {
        it.serviceTaskDetails.mAction != 3
    }

    // Only ADD yields create; EDIT and every other operation, including the one that maps to
    // delete_service below, send update.
    val operation = when (syncOperation) {
        SyncOperation.ADD -> "create"
        else -> "update"
    }
    val querystring = when (syncOperation) {
        SyncOperation.ADD -> "addEditService"
        SyncOperation.EDIT -> "addEditService"
        else -> "delete_service"
    }
    // A null card number, comments or station becomes an empty string, and missing coordinates
    // become 0.0. Receipt names are joined with ":::". Each total is a fold from zero over
    // partsList, so an empty list gives 0; for example part costs 10.50 and 4.25 give partsTotal
    // 14.75. A null transactionType throws.
    return ServiceRequest(
        operation = operation,
        querystring = querystring,
        serviceId = this.entity.serviceId,
        serviceBy = this.entity.servicedBy,
        vehId = this.entity.vehId,
        cardNumber = this.entity.cardNumber ?: "",
        comments = this.entity.comments ?: "",
        currency = this.entity.currency,
        latitude = this.entity.latitude ?: 0.0,
        longitude = this.entity.longitude ?: 0.0,
        odo = this.entity.odo,
        odoUnit = this.entity.odoUnit,
        receiptImgName = this.entity.receiptImgName.joinToString(":::"),
        serviceDate = this.entity.serviceDate,
        serviceStation = this.entity.serviceStation ?: "",
        partsTotal = partsList.fold(0.toBigDecimal()) { acc, part ->
            acc.add(part.serviceTaskDetails.partsCost)
        },
        laborTotal = partsList.fold(0.toBigDecimal()) { acc, part ->
            acc.add(part.serviceTaskDetails.laborCost)
        },
        grandTotal = partsList.fold(0.toBigDecimal()) { acc, part ->
            acc.add(part.serviceTaskDetails.totalCost)
        },
        tax = this.entity.tax,
        discount = this.entity.discount,
        transactionType = this.entity.transactionType!!,
        totalTime = this.entity.totalTime,
        action = this.entity.mAction
    )
}
