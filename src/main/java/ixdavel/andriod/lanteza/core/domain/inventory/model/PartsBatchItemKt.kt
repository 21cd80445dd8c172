/*
 * Builds a PartsBatchItem from a stored PartsBatchEntity, copying fields across and pairing each
 * quantity, cost, discount and tax with a display string made by DateTimeUtils.toStringOrEmpty.
 */
@file:JvmName("PartsBatchItemKt")

package ixdavel.andriod.lanteza.core.domain.inventory.model

import app.format.DateTimeUtils
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity

/**
 * purchaseDate is multiplied by 1000L, so a stored 1700000000 becomes 1700000000000 (seconds read
 * as milliseconds); partName is left empty, a null customFields becomes an empty list, and
 * comments fill notes.
 */
fun PartsBatchEntity.toPartBatchItem() = PartsBatchItem(
    partsBatchId = partsBatchId,
    batchId = batchId,
    partId = partId,
    partName = "",
    location = location,
    purchaseDate = purchaseDate * 1000L,
    vendor = vendor,
    storeRoom = storeRoom,
    rackNumber = rackNumber,
    availableQuantity = availableQuantity,
    availableQuantityDisp = DateTimeUtils.toStringOrEmpty(availableQuantity),
    purchaseQuantity = purchaseQuantity,
    purchaseQuantityDisp = DateTimeUtils.toStringOrEmpty(purchaseQuantity),
    purchaseCostPerUnit = purchaseCostPerUnit,
    purchaseCostPerUnitDisp = DateTimeUtils.toStringOrEmpty(purchaseCostPerUnit),
    purchaseTotalCost = purchaseTotalCost,
    purchaseTotalCostDisp = DateTimeUtils.toStringOrEmpty(purchaseTotalCost),
    discount = discount,
    discountDisp = DateTimeUtils.toStringOrEmpty(discount),
    tax = tax,
    taxDisp = DateTimeUtils.toStringOrEmpty(tax),
    customFields = customFields ?: emptyList(),
    notes = comments,
    images = images,
    mAction = mAction,
    syncStatus = syncStatus
)
