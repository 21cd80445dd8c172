/*
 * Builds the inspection form items that match searchQuery, each with its tasks attached. Tasks
 * come from the DAO with or without odometer data, chosen by includeOdometer, and are mapped to
 * task items and indexed by taskId. The forms are then fetched, and each form's taskIds are
 * resolved through that index, keeping the form's order.
 */
package ixdavel.andriod.lanteza.core.data.inspection

import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionTaskItem

import kotlinx.coroutines.CoroutineScope

/**
 * Lambda wrapper for getting the inspection forms matching a search query, with odometer filter.
 */
internal class InspectionFormsLambda(
    private val includeOdometer: Boolean,
    private val repository: InspectionRepositoryImpl,
    private val searchQuery: String,
) {
    suspend fun CoroutineScope.invoke(): List<InspectionFormItem> {
        val vehicleId = ""

        // Get tasks based on odometer filter
        val entities = if (includeOdometer) {
            repository.inspectionDAO.getInspectionTasksWithOdometer(vehicleId)
        } else {
            repository.inspectionDAO.getInspectionTasksWithoutOdometer(vehicleId)
        }

        val inspectionTasks = entities.map { it.toInspectionTaskItem() }
        // Duplicate taskIds keep the last index, because toMap keeps the last pair.
        val taskIndexMap = inspectionTasks.mapIndexed { index, task -> task.taskId to index }.toMap()

        // Get the inspection forms from the DAO and attach their known tasks
        val inspectionFormEntities = repository.inspectionDAO.getInspectionForms(searchQuery)
        inspectionFormEntities.mapIndexed { index, form ->
            val formTaskItems = mutableListOf<InspectionTaskItem>()
            // Ids missing from the chosen task set are dropped, so a form may end up with fewer
            // tasks or none.
            form.taskIds.forEach { taskId ->
                taskIndexMap[taskId]?.let { taskIndex ->
                    formTaskItems.add(inspectionTasks[taskIndex])
                }
            }
            form.toInspectionFormItem(formTaskItems)
        }.let { return it }
    }
}
