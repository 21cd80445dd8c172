/*
 * Deletes the given fill-up record by handing it to the repository's deleteRecord and returning
 * that call's result unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.usecase

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem

class DeleteFillupUseCase(private val fillupRepository: FillupRepository) {

    operator fun invoke(fillUpEntity: FillUpItem) = fillupRepository.deleteRecord(fillUpEntity)
}
