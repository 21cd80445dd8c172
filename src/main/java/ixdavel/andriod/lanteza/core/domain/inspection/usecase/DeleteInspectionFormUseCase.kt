package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem

/**
 * Forwards the whole form item, not just its id, to the repository's delete.
 */
class DeleteInspectionFormUseCase(private val inspectionRepository: InspectionRepository) {
    operator fun invoke(inspectionFormItem: InspectionFormItem) = inspectionRepository.deleteInspectionForm(inspectionFormItem)
}
