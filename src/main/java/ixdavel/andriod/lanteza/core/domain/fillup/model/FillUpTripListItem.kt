/*
 * Display-ready row for a fill-up in a trip list: date, quantity and cost are preformatted
 * strings, while rawTotalCost keeps the numeric amount.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.model

import java.math.BigDecimal

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

data class FillUpTripListItem(
    var fillupId: String = "",
    var vehId:String = "",
    var userId:String = "",
    var fillupDate:String = "",
    var qty:String = "",
    var totalCost:String = "",
    var rawTotalCost: BigDecimal = BigDecimal("0.00"),
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
)
