/*
 * Edits an inspection task by passing the task entity straight to the repository, with no checks
 * of its own.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository

class EditInspectionTaskUseCase(private val inspectionRepository: InspectionRepository) {
    /**
     * Not suspend, so callers need no coroutine; it returns whatever editInspectionTask returns.
     */
    operator fun invoke(inspectionTaskEntity: InspectionTaskEntity) = inspectionRepository.editInspectionTask(inspectionTaskEntity)
}
