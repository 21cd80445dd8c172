@file:JvmName("PartsBatchItemKt")

package ixdavel.andriod.lanteza.core.domain.inventory.model

import app.format.DateTimeUtils
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity

/**
 * partName is left empty for the caller to fill in. purchaseDate is scaled by 1000, seconds to
 * milliseconds, and a null customFields becomes an empty list.
 */
fun PartsBatchEntity.toPartBatchItem() = PartsBatchItem(
    partsBatchId = partsBatchId,
    batchNumber = batchId,
    partId = partId,
    partName = "",
    location = location,
    purchaseDate = purchaseDate * 1000L,
    vendor = vendor,
    storeRoom = storeRoom,
    rackNumber = rackNumber,
    availableQuantity = availableQuantity,
    availableQuantityFormatted = DateTimeUtils.toStringOrEmpty(availableQuantity),
    purchaseQuantity = purchaseQuantity,
    purchaseQuantityFormatted = DateTimeUtils.toStringOrEmpty(purchaseQuantity),
    purchaseCostPerUnit = purchaseCostPerUnit,
    purchaseCostPerUnitFormatted = DateTimeUtils.toStringOrEmpty(purchaseCostPerUnit),
    purchaseTotalCost = purchaseTotalCost,
    purchaseTotalCostFormatted = DateTimeUtils.toStringOrEmpty(purchaseTotalCost),
    discount = discount,
    discountFormatted = DateTimeUtils.toStringOrEmpty(discount),
    tax = tax,
    taxFormatted = DateTimeUtils.toStringOrEmpty(tax),
    customFields = customFields ?: emptyList(),
    comments = comments,
    images = images,
    mAction = mAction,
    syncStatus = syncStatus
)
