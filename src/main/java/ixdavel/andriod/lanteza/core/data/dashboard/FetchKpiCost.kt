/*
 * Turns a cost KPI response into two stored detail rows for one vehicle, ownership cost and total
 * cost, read from the first detail of the first result and written through dashboardDAO under
 * their own KPIs.
 */
package ixdavel.andriod.lanteza.core.data.dashboard

import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpiDetail
import ixdavel.andriod.lanteza.core.data.dashboard.remote.response.KpiCost
import ixdavel.andriod.lanteza.core.domain.dashboard.model.KpiWithDetailsRef

internal suspend fun DashboardRepositoryImpl.saveKpiCostDetails(
    kpiResult: List<KpiCost>,
    kpiWithDetailOwnershipCost: KpiWithDetailsRef,
    vehId: String,
    kpiWithDetailExpenseCost: KpiWithDetailsRef
) {
    try {
        // Written first, so it stays stored if the second insert fails; detailId joins KPI id and
        // vehId (7 and "V1" give "7_V1"), and a null ownership cost becomes "-".
        this@saveKpiCostDetails.dashboardDAO.insertKpiDetail(
            DashboardKpiDetail(
                detailId = kpiWithDetailOwnershipCost.kpi.kpiId.toString() + "_" + vehId,
                kpiIdFk = kpiWithDetailOwnershipCost.kpi.kpiId,
                vehId = vehId,
                kpiDetail = kpiResult[0].value.detail[0].totalOwnershipCost?.toString() ?: "-"
            )
        )
        this@saveKpiCostDetails.dashboardDAO.insertKpiDetail(
            DashboardKpiDetail(
                detailId = kpiWithDetailExpenseCost.kpi.kpiId.toString() + "_" + vehId,
                kpiIdFk = kpiWithDetailExpenseCost.kpi.kpiId,
                vehId = vehId,
                kpiDetail = kpiResult[0].value.detail[0].totalCost.toString()
            )
        )
    } catch (e: Exception) {
        // Missing or malformed data leaves the remaining KPI details unsaved
    }
}
