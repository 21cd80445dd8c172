/*
 * Builds one inspection form item by formId. It loads the repository's inspection tasks, indexes
 * them by taskId, fetches the form entity from the DAO, and attaches the tasks that the form's
 * taskIds name, in the form's order.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionFormItem

import kotlinx.coroutines.CoroutineScope

/**
 * Lambda wrapper for getting a single inspection form by ID.
 */
internal class InspectionFormLambda(
    private val repository: InspectionRepositoryImpl,
    private val formId: String,
) {
    suspend fun CoroutineScope.invoke(): InspectionFormItem {
        var formItem: InspectionFormItem? = null
        val vehicleId = ""
        val tasks = repository.getInspectionTasks(vehicleId)

        // If two tasks share a taskId, toMap keeps the later index.
        val taskIndexMap = tasks.mapIndexed { index, task -> task.taskId to index }.toMap()

        // Get the inspection form from the DAO and keep only its known tasks
        val inspectionFormEntity = repository.inspectionDAO.getInspectionForm(formId)
        val formTaskItems = mutableListOf<InspectionTaskItem>()
        inspectionFormEntity.taskIds.forEach {
            // Ids with no matching task are skipped. For example, form ids [a, x, b] with tasks a
            // and b give [a, b].
            taskIndexMap[it]?.let { index ->
                formTaskItems.add(tasks[index])
            }
        }
        formItem = inspectionFormEntity.toInspectionFormItem(formTaskItems)

        return formItem
    }
}
