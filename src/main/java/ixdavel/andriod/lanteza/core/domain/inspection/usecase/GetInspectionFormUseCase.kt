/*
 * Loads one inspection form by its id from the repository, and because the call suspends it must
 * run in a coroutine.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository

class GetInspectionFormUseCase(private val inspectionRepository: InspectionRepository) {
    suspend operator fun invoke(formId: String) = inspectionRepository.getInspectionForm(formId = formId)
}
