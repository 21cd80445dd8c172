package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem

/**
 * Unlike add and edit, deleting a submission takes no signature overlay state.
 */
class DeleteInspectionSubmissionUseCase(private val inspectionRepository: InspectionRepository) {
    operator fun invoke(inspectionSubmissionItem: InspectionSubmissionItem) = inspectionRepository.deleteInspectionSubmission(inspectionSubmissionItem)
}
