package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import components.ScanOverlay
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToItem

/**
 * Needs the signature overlay state alongside the submission, as adding does. Both go straight to
 * the repository.
 */
class EditRenviToUseCase(private val inspectionRepository: InspectionRepository) {
    operator fun invoke(
        renviToItem: RenviToItem,
        signatureState: ScanOverlay
    ) = inspectionRepository.editRenviTo(renviToItem, signatureState)
}
