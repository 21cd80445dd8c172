/*
 * Stores one vehicle's downtime KPI: the first detail's downTime, read as seconds, is formatted
 * with DateTimeUtils.formatDuration and written as a single detail row keyed "<kpiId>_<vehId>".
 */
package ixdavel.andriod.lanteza.core.data.dashboard

import app.format.DateTimeUtils
import java.util.concurrent.TimeUnit
import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpiDetail
import ixdavel.andriod.lanteza.core.data.dashboard.remote.response.KpiVehicleDowntimeInfo
import ixdavel.andriod.lanteza.core.domain.dashboard.model.KpiWithDetailsRef

internal suspend fun DashboardRepositoryImpl.saveVehicleDownTimeDetails(
    kpiResult: List<KpiVehicleDowntimeInfo>,
    kpiWithDetail: KpiWithDetailsRef,
    vehId: String
) {
    try {
        // A null downTime and a null result from formatDuration are both stored as "-"; any
        // exception skips the insert.
        this@saveVehicleDownTimeDetails.dashboardDAO.insertKpiDetail(
            DashboardKpiDetail(
                detailId = kpiWithDetail.kpi.kpiId.toString() + "_" + vehId,
                kpiIdFk = kpiWithDetail.kpi.kpiId,
                vehId = vehId,
                kpiDetail = (if (kpiResult[0].value.detail[0].downTime == null) "-" else DateTimeUtils.formatDuration(kpiResult[0].value.detail[0].downTime!!,TimeUnit.SECONDS) ?: "-")
            )
        )
    } catch (e: Exception) {
        // Missing or malformed data leaves the KPI detail unsaved
    }
}
