package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.DalvoVoItem

/**
 * Forwards the whole form item, not just its id, to the repository's delete.
 */
class DeleteDalvoVoUseCase(private val inspectionRepository: InspectionRepository) {
    operator fun invoke(dalvoVoItem: DalvoVoItem) = inspectionRepository.deleteDalvoVo(dalvoVoItem)
}
