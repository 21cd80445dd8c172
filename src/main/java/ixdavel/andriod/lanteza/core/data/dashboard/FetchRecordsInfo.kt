/*
 * Stores the open work order and out-of-service counts for one vehicle as two detail rows, taken
 * from the first detail of the first result and each written under its own KPI with detailId
 * "<kpiId>_<vehId>".
 */
package ixdavel.andriod.lanteza.core.data.dashboard

import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpiDetail
import ixdavel.andriod.lanteza.core.data.dashboard.remote.response.KpiRecordsInfo
import ixdavel.andriod.lanteza.core.domain.dashboard.model.KpiWithDetailsRef

internal suspend fun DashboardRepositoryImpl.saveRecordsInfoDetails(
    kpiResult: List<KpiRecordsInfo>,
    kpiWithDetailOpenWorkOrder: KpiWithDetailsRef,
    vehId: String,
    kpiWithDetailOOS: KpiWithDetailsRef
) {
    // An empty result or detail list throws here and is swallowed below, so nothing is written.
    try {
        this@saveRecordsInfoDetails.dashboardDAO.insertKpiDetail(
            DashboardKpiDetail(
                detailId = kpiWithDetailOpenWorkOrder.kpi.kpiId.toString() + "_" + vehId,
                kpiIdFk = kpiWithDetailOpenWorkOrder.kpi.kpiId,
                vehId = vehId,
                kpiDetail = kpiResult[0].value.detail[0].openWorkOrders.toString()
            )
        )
        // Runs only after the open work order row is inserted; if this one throws, that row stays.
        this@saveRecordsInfoDetails.dashboardDAO.insertKpiDetail(
            DashboardKpiDetail(
                detailId = kpiWithDetailOOS.kpi.kpiId.toString() + "_" + vehId,
                kpiIdFk = kpiWithDetailOOS.kpi.kpiId,
                vehId = vehId,
                kpiDetail = kpiResult[0].value.detail[0].outOfService.toString()
            )
        )
    } catch (e: Exception) {
        // Missing or malformed data leaves the remaining KPI details unsaved
    }
}
