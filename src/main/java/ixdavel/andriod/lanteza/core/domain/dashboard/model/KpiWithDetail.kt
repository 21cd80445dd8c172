/*
 * Holds one dashboard KPI for a vehicle, with its display text kept mutable.
 */
package ixdavel.andriod.lanteza.core.domain.dashboard.model

import ixdavel.andriod.lanteza.core.data.dashboard.model.KPITYPE

data class KpiWithDetail(
    val kpiId: Int,
    val kpiType: KPITYPE,
    val kpiIndex: Int,
    val vehId: String,
    var kpiDetail: String
)
