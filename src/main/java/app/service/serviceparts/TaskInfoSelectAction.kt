/*
 * Keeps a fixed list position, so a selected task info replaces the task at that index in the view
 * model.
 */
package app.service.serviceparts

import app.service.viewmodel.ServiceTaskViewModel
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo

class TaskInfoSelectAction(private val serviceTaskViewModel: ServiceTaskViewModel, private val index: Int){
    fun onSelect(taskInfo: ServiceTaskInfo) {
        serviceTaskViewModel.updateTask(index, taskInfo)
    }
}
