package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import components.ScanOverlay
import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToItem

/**
 * Forwards the submission together with the signature overlay state. Both reach the repository as
 * given, with no checks here.
 */
class AddRenviToUseCase(private val inspectionRepository: InspectionRepository) {
    operator fun invoke(
        renviToItem: RenviToItem,
        signatureState: ScanOverlay
    ) = inspectionRepository.addRenviTo(
        renviToItem,
        signatureState = signatureState
    )
}
