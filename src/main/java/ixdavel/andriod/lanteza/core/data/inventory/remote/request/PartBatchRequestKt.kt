/*
 * Builds a PartBatchRequest from a stored PartsBatchEntity for sync, copying most fields one to
 * one. Operation, customFields and images are converted on the way. JvmName fixes the class name
 * Java callers see.
 */
@file:JvmName("PartBatchRequestKt")

package ixdavel.andriod.lanteza.core.data.inventory.remote.request

import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation

fun PartsBatchEntity.toPartBatchRequest(syncOperation: SyncOperation): PartBatchRequest {
    // ADD maps to "create", and every other SyncOperation value maps to "update".
    val operation = when (syncOperation) {
        SyncOperation.ADD -> "create"
        else -> "update"
    }
    // The email argument is not passed, so it stays "" until the caller assigns it. A null
    // customFields becomes an empty list. Images are joined with ":::", so ["a.jpg","b.jpg"]
    // becomes "a.jpg:::b.jpg".
    return PartBatchRequest(
        operation = operation,
        partsBatchId = partsBatchId,
        batchId = batchId,
        partId = partId,
        location = location,
        purchaseDate = purchaseDate,
        vendor = vendor,
        storeRoom = storeRoom,
        rackNumber = rackNumber,
        availableQuantity = availableQuantity,
        purchaseQuantity = purchaseQuantity,
        purchaseCostPerUnit = purchaseCostPerUnit,
        purchaseTotalCost = purchaseTotalCost,
        discount = discount,
        tax = tax,
        customFields = customFields ?: emptyList(),
        comments = comments,
        images = images.joinToString(separator = ":::"),
        mAction = mAction,
    )
}
