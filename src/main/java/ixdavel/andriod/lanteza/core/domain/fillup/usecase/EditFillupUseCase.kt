/*
 * Saves changes to an existing fill-up by passing the item to the repository's editRecord and
 * returning its result.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.usecase

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem

class EditFillupUseCase(private val fillupRepository: FillupRepository) {

    operator fun invoke(fillUpItem : FillUpItem) = fillupRepository.editRecord(fillUpItem)
}
