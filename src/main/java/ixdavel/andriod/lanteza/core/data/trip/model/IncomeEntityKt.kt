package ixdavel.andriod.lanteza.core.data.trip.model

import ixdavel.andriod.lanteza.core.domain.trip.model.IncomeItem

/**
 * Model mapper for income item for storage
 */
fun IncomeItem.toIncomeEntity() = IncomeEntity(
    incomeId, orgId, userId, vehId,amount, billedTo, incomeDate, incomeDesc, invoiceNumber, paid, mAction)
