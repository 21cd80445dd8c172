/*
 * Forwards a task id to the view model so that task is removed.
 */
package app.service.serviceparts

import app.service.viewmodel.ServiceTaskViewModel

class TaskRemoveReference(private val serviceTaskViewModel: ServiceTaskViewModel) {
    fun onTaskRemove2(taskId: String) {
        serviceTaskViewModel.removeTask(taskId)
    }
}
