/*
 * Turns joined income rows into IncomeItem values by copying each field of the income entity and
 * adding a formatted amount string; the list version applies the same mapping to every element.
 */
@file:JvmName("IncomeItemKt")

package ixdavel.andriod.lanteza.core.domain.trip.model

import app.format.DateTimeUtils.toStringOrEmpty

fun IncomeEntityVehicleOrganisationRef.toIncomeItem(): IncomeItem {
    // Only entity is read, and amountDisp is built by toStringOrEmpty from the same amount copied
    // into amount.
    return IncomeItem(
        incomeId = entity.incomeId,
        orgId = entity.orgId,
        userId = entity.userId,
        vehId = entity.vehId,
        amount = entity.amount,
        amountDisp = toStringOrEmpty(entity.amount),
        billedTo = entity.billedTo,
        incomeDate = entity.incomeDate,
        incomeDesc = entity.incomeDesc,
        invoiceNumber = entity.invoiceNumber,
        paid = entity.paid,
        mAction = entity.mAction,
        syncStatus = entity.syncStatus
    )
}

fun List<IncomeEntityVehicleOrganisationRef>.toIncomeItems(): List<IncomeItem> {
    // An empty list gives an empty list, and output order and size match the input.
    return this.map { it.toIncomeItem() }
}
