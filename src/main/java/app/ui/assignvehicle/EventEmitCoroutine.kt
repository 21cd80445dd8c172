/*
 * Hides the dashboard's floating action button by setting it to Hidden.
 */
package app.ui.assignvehicle

import app.auth.ui.DashboardViewModel
import app.ui.main.VisibilityState

suspend fun eventEmitCoroutine(dashboard: DashboardViewModel) {
    dashboard.setFabVisible(VisibilityState.Hidden)
}
