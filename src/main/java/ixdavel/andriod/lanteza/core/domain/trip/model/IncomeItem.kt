/*
 * Holds one income record as mutable fields, each with a default, so an empty instance can be
 * built and filled in field by field.
 */
package ixdavel.andriod.lanteza.core.domain.trip.model

import java.math.BigDecimal

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * amountDisp is a text form kept beside the BigDecimal amount, and the incomeDate default is taken
 * when each instance is constructed.
 */
data class IncomeItem(
    var incomeId: String = "",
    var orgId: Long = 0L,
    var userId: String = "",
    var vehId: String = "",
    var amount: BigDecimal = BigDecimal("0.00"),
    var amountDisp: String = "",
    var billedTo: String = "",
    var incomeDate: Long = System.currentTimeMillis(),
    var incomeDesc: String = "",
    var invoiceNumber: String = "",
    var paid: Int = 0,
    var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
)
