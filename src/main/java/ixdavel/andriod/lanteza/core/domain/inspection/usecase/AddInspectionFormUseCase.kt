package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem

/**
 * Passes the form straight to the repository. No validation or mapping happens here.
 */
class AddInspectionFormUseCase(private val inspectionRepository: InspectionRepository) {
    operator fun invoke(inspectionFormItem: InspectionFormItem) = inspectionRepository.addInspectionForm(inspectionFormItem)
}
