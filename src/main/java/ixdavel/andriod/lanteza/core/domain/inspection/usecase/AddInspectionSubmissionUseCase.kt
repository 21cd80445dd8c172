package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import components.ScanOverlay
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem

/**
 * Forwards the submission together with the signature overlay state. Both reach the repository as
 * given, with no checks here.
 */
class AddInspectionSubmissionUseCase(private val inspectionRepository: InspectionRepository) {
    operator fun invoke(
        inspectionSubmissionItem: InspectionSubmissionItem,
        signatureState: ScanOverlay
    ) = inspectionRepository.addInspectionSubmission(
        inspectionSubmissionItem,
        signatureState = signatureState
    )
}
