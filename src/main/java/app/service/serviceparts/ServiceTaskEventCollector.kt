/*
 * Handles repository events for task creation. Success data holding a task entity is converted,
 * added to the view model, and then the panel is hidden. Error messages go to the dashboard
 * snackbar.
 */
package app.service.serviceparts

import androidx.compose.runtime.MutableState
import app.auth.ui.DashboardViewModel
import app.service.viewmodel.ServiceTaskViewModel
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.onError
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.domain.service.model.toServiceTaskItem

class ServiceTaskEventCollector(
    private val serviceTaskViewModel: ServiceTaskViewModel,
    private val panelVisible: MutableState<Boolean>,
    private val dashboardViewModel: DashboardViewModel,
) {
    suspend fun onEvent(event: RepoEvent) {
        when (event) {
            is RepoSuccessWithData<*> -> {
                // Success data of any other type is ignored and leaves the panel visible.
                if (event.data is ServiceTaskEntity) {
                    serviceTaskViewModel.addTask(
                        event.data.toServiceTaskItem()
                    )
                    panelVisible.value = false
                }
            }
            else -> {}
        }
        // Runs after the when for every event, so error reporting does not depend on which branch
        // matched.
        event.onError { msg -> dashboardViewModel.showSnackBarDefault(msg) }
    }

}
