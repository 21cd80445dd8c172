/*
 * Holds one fill-up entry joined with its vehicle's details as a flat, mutable record, and gives
 * every field a default so an instance can be built without arguments.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.model

import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

/**
 * Most values are kept as preformatted strings, while rawTotalCost stays a BigDecimal so it can be
 * used in arithmetic; vehImg may be null but defaults to an empty string.
 */
data class FillUpListItem(
    var fillupId: String = "",
    var vehId: String = "",
    var vehName: String = "",
    var vehImg: String? = "",
    var vehActive: Boolean = true,
    var vehOOS: Boolean = false,
    var userId: String = "",
    var fillupDate: String = "",
    var odo: String = "",
    var qty: String = "",
    var distance: String = "",
    var totalCost: String = "",
    var rawTotalCost: BigDecimal = BigDecimal("0.00"),
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
    var eff: String = ""
)
