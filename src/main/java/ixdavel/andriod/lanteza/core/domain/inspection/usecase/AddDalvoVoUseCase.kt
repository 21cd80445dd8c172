package ixdavel.andriod.lanteza.core.domain.inspection.usecase

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository
import ixdavel.andriod.lanteza.core.domain.inspection.model.DalvoVoItem

/**
 * Passes the form straight to the repository. No validation or mapping happens here.
 */
class AddDalvoVoUseCase(private val inspectionRepository: InspectionRepository) {
    operator fun invoke(dalvoVoItem: DalvoVoItem) = inspectionRepository.addDalvoVo(dalvoVoItem)
}
