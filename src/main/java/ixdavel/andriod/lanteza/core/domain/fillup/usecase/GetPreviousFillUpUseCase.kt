/*
 * Looks up the previous fill-up for the given vehicle id through the repository and passes on its
 * nullable result unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.usecase

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem

class GetPreviousFillUpUseCase(private val fillupRepository: FillupRepository) {

    suspend operator fun invoke(vehicleId:String): FillUpItem? = fillupRepository.getPreviousFillUp(vehicleId)
}
