package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import components.ScanOverlay
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem

/**
 * Needs the signature overlay state alongside the submission, as adding does. Both go straight to
 * the repository.
 */
class EditInspectionSubmissionUseCase(private val inspectionRepository: InspectionRepository) {
    operator fun invoke(
        inspectionSubmissionItem: InspectionSubmissionItem,
        signatureState: ScanOverlay
    ) = inspectionRepository.editInspectionSubmission(inspectionSubmissionItem, signatureState)
}
