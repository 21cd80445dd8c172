/*
 * Loads the visible KPI details through the repository's local getter or its remote getter,
 * depending on which invoke overload is called.
 */
package ixdavel.andriod.lanteza.core.domain.dashboard.usecase

import ixdavel.andriod.lanteza.core.domain.dashboard.DashboardRepository
import ixdavel.andriod.lanteza.core.domain.dashboard.model.KpiWithDetail

class GetVisibleKpiUseCase(
    private val dashboardRepository: DashboardRepository
)
{
    suspend operator fun invoke(vehId:String): List<KpiWithDetail> {
        // An empty vehId is replaced with "all_vehicles", so invoke("") queries "all_vehicles",
        // and the remote overload does the same.
        return dashboardRepository.getKpisLocal(vehId.ifEmpty { "all_vehicles" })
    }

    suspend operator fun invoke(forceRefresh :Boolean,vehId: String): List<KpiWithDetail> {
        return dashboardRepository.getKpisRemote(forceRefresh,vehId.ifEmpty { "all_vehicles" })
    }
}
