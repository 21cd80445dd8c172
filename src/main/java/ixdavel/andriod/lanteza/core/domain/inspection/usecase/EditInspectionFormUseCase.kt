package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem

/**
 * Forwards the edited form item to the repository with no changes made here.
 */
class EditInspectionFormUseCase(private val inspectionRepository: InspectionRepository) {
    operator fun invoke(inspectionFormItem: InspectionFormItem) = inspectionRepository.editInspectionForm(inspectionFormItem)
}
