/*
 * Searches inspection tasks by forwarding the query text to the repository inside a suspending
 * call.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository

class GetInspectionTasksUseCase(private val inspectionRepository: InspectionRepository) {
    suspend operator fun invoke(searchQuery: String) = inspectionRepository.getInspectionTasks(searchQuery)
}
