/*
 * Defines dashboard KPI access: remote and local fetches that return KPIs for a vehicle, plus
 * reading all stored KPIs and updating them, with update progress reported as a flow of repository
 * events.
 */
package ixdavel.andriod.lanteza.core.domain.dashboard

import kotlinx.coroutines.flow.Flow

import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpi
import ixdavel.andriod.lanteza.core.domain.dashboard.model.KpiWithDetail

interface  DashboardRepository {
    suspend fun getKpisRemote(forceRefresh: Boolean = false, vehId: String): List<KpiWithDetail>
    suspend fun updateKpis(kpis: List<DashboardKpi>): Flow<RepoEvent>
    suspend fun getAllKpis(): List<DashboardKpi>
    suspend fun getKpisLocal(vehId: String): List<KpiWithDetail>

    companion object {
        const val LAST_DASHBOARD_CALL = "LAST_DASHBOARD_CALL"
        const val TAG = "Dashboard"
    }
}
