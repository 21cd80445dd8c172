package ixdavel.andriod.lanteza.core.data.dashboard

import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpiDetail
import ixdavel.andriod.lanteza.core.data.dashboard.remote.response.KpiMissedInspection
import ixdavel.andriod.lanteza.core.domain.dashboard.model.KpiWithDetailsRef

internal suspend fun DashboardRepositoryImpl.saveMissedInspectionDetails(
    kpiResult: List<KpiMissedInspection>,
    kpiWithDetail: KpiWithDetailsRef,
    vehId: String
) {
    try {
        // Quotes are stripped, then comma-separated entries counted: "\"a,b\"" gives 2, an empty
        // string gives 0, null gives 0.
        val count = kpiResult[0].value.detail[0].notInspected?.removeSurrounding("\"")?.takeIf { it.isNotEmpty() }?.split(',')?.size?: 0
        this@saveMissedInspectionDetails.dashboardDAO.insertKpiDetail(
            DashboardKpiDetail(
                detailId = kpiWithDetail.kpi.kpiId.toString() + "_" + vehId,
                kpiIdFk = kpiWithDetail.kpi.kpiId,
                vehId = vehId,
                kpiDetail = if(vehId == "all_vehicles") count.toString()+"/"+kpiResult[0].value.detail[0].totalVehicleCount+ " Vehicles" else count.toString()

            )
        )
    } catch (e: Exception) {
        // Missing or malformed data leaves the KPI detail unsaved
    }
}
