package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.RenviToItem

/**
 * Unlike add and edit, deleting a submission takes no signature overlay state.
 */
class DeleteRenviToUseCase(private val inspectionRepository: InspectionRepository) {
    operator fun invoke(renviToItem: RenviToItem) = inspectionRepository.deleteRenviTo(renviToItem)
}
