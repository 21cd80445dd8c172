/*
 * Returns the complete KPI list from the dashboard repository unchanged, through a suspend invoke
 * operator so the instance can be called like a function.
 */
package ixdavel.andriod.lanteza.core.domain.dashboard.usecase

import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpi
import ixdavel.andriod.lanteza.core.domain.dashboard.DashboardRepository

class GetAllKpiUseCase(
    private val dashboardRepository: DashboardRepository
) {
    suspend operator fun invoke(): List<DashboardKpi> {
        return dashboardRepository.getAllKpis()
    }
}
