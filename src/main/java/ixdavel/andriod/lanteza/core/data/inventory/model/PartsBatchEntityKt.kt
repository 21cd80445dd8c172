/*
 * Maps a domain PartsBatchItem onto a PartsBatchEntity field by field, renaming notes to comments,
 * scaling the purchase date, dropping custom fields that have a null or empty key, and marking the
 * result OdoValidatedNotSynced.
 */
@file:JvmName("PartsBatchEntityKt")

package ixdavel.andriod.lanteza.core.data.inventory.model

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem

fun PartsBatchItem.toPartsBatchEntity() = PartsBatchEntity(
    partsBatchId = partsBatchId,
    batchId = batchId,
    partId = partId,
    location = location,
    purchaseDate = purchaseDate/1000,
    vendor = vendor,
    storeRoom = storeRoom,
    rackNumber = rackNumber,
    availableQuantity = availableQuantity,
    purchaseQuantity = purchaseQuantity,
    purchaseCostPerUnit = purchaseCostPerUnit,
    purchaseTotalCost = purchaseTotalCost,
    discount = discount,
    tax = tax,
    customFields = customFields.filter { it.key?.isNotEmpty()?:false },
    comments = notes,
    images = images,
    mAction = mAction,
    syncStatus = SyncStatus.OdoValidatedNotSynced
)
