package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository

/**
 * Fetches a single submission by id through the repository. It suspends.
 */
class GetInspectionSubmissionUseCase(private val inspectionRepository: InspectionRepository) {
    suspend operator fun invoke(inspectionSubmissionId: String) = inspectionRepository.getInspectionSubmission(inspectionSubmissionId)
}
