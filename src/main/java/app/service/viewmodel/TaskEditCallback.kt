package app.service.viewmodel

import ixdavel.andriod.lanteza.core.domain.service.model.ServicePartInfo

/**
 * Receives the edited parts of the task at taskIndex when ServicePartScanViewModel.completeTaskEdit runs.
 */
fun interface TaskEditCallback {
    fun onComplete(serviceParts: List<ServicePartInfo>, taskIndex: Int)
}
