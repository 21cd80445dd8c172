/*
 * Passes a new fill-up record to the repository, either on its own or tied to a trip id, and
 * returns the repository call's result.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.usecase

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem

class AddFillupUseCase(private val fillupRepository: FillupRepository) {

    operator fun invoke(fillUpItem: FillUpItem) = fillupRepository.addRecord(fillUpItem)
    operator fun invoke(fillUpItem: FillUpItem, tripId: String) = fillupRepository.addRecordForTrip(fillUpItem, tripId)
}
