package app.ui.assignvehicle

import app.dashboard2.DashboardViewModel
import app.ui.main.VisibilityState

/**
 * Only hides the dashboard's floating action button; nothing else happens.
 */
suspend fun eventEmitCoroutine(dashboard: DashboardViewModel) {
    dashboard.setFabVisible(VisibilityState.Hidden)
}
