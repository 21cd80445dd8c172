package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.DalvoVoItem

/**
 * Forwards the edited form item to the repository with no changes made here.
 */
class EditDalvoVoUseCase(private val inspectionRepository: InspectionRepository) {
    operator fun invoke(dalvoVoItem: DalvoVoItem) = inspectionRepository.editDalvoVo(dalvoVoItem)
}
