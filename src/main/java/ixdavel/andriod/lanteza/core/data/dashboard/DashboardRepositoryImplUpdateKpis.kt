package ixdavel.andriod.lanteza.core.data.dashboard

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpi

/**
 * Reindexes and stores the KPIs when at least one of them is visible, sends the outcome
 * and then closes the channel.
 */
internal suspend fun ProducerScope<RepoEvent>.updateKpis(kpis: List<DashboardKpi>, repo: DashboardRepositoryImpl) {
    if (kpis.any { it.visible }) {
        // Each KPI's list position becomes its stored index, so the third item gets kpiIndex 2 and
        // the saved order follows the list order.
        kpis.forEachIndexed { i, kpi -> kpi.kpiIndex = i }
        repo.dashboardDAO.insertAll(kpis)
        send(
            RepoSuccess(
                repo.context.getString(R.string.data_updated_msg)
            )
        )
    } else {
        send(
            RepoError(
                repo.context.getString(R.string.no_kpi_visible)
            )
        )
    }
    // Exactly one result is sent per call, and the channel is closed after this pause in both
    // branches.
    delay(100)
    close()
}
