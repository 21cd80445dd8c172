/*
 * Stores one vehicle's efficiency KPI as a single detail row keyed "<kpiId>_<vehId>", taking
 * vehEff from the first detail of the first result.
 */
package ixdavel.andriod.lanteza.core.data.dashboard

import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpiDetail
import ixdavel.andriod.lanteza.core.data.dashboard.remote.response.KpiVehicleEfficiency
import ixdavel.andriod.lanteza.core.domain.dashboard.model.KpiWithDetailsRef

internal suspend fun DashboardRepositoryImpl.saveVehicleEfficiencyDetails(
    kpiResult: List<KpiVehicleEfficiency>,
    kpiWithDetail: KpiWithDetailsRef,
    vehId: String
) {
    try {
        // A null vehEff is stored as "-"; an empty result or detail list throws and the catch
        // drops the write.
        this@saveVehicleEfficiencyDetails.dashboardDAO.insertKpiDetail(
            DashboardKpiDetail(
                detailId = kpiWithDetail.kpi.kpiId.toString() + "_" + vehId,
                kpiIdFk = kpiWithDetail.kpi.kpiId,
                vehId = vehId,
                kpiDetail = kpiResult[0].value.detail[0].vehEff?.toString() ?: "-"
            )
        )
    } catch (e: Exception) {
        // Missing or malformed data leaves the KPI detail unsaved
    }
}
