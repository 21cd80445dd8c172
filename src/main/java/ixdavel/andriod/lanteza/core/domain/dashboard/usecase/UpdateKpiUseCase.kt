/*
 * Passes a list of KPIs to the dashboard repository's update call through a suspend invoke and
 * returns that call's result.
 */
package ixdavel.andriod.lanteza.core.domain.dashboard.usecase

import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpi
import ixdavel.andriod.lanteza.core.domain.dashboard.DashboardRepository

class UpdateKpiUseCase(private val dashboardRepository: DashboardRepository) {
    suspend operator fun invoke(kpis: List<DashboardKpi>) =
        dashboardRepository.updateKpis(kpis)

}
