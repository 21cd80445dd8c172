/*
 * Pairs a dashboard KPI with its optional detail row; a null detail later displays as "-".
 */
package ixdavel.andriod.lanteza.core.domain.dashboard.model

import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpi
import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpiDetail

data class KpiWithDetailsRef(
    val kpi: DashboardKpi,
    val detail: DashboardKpiDetail?
)
