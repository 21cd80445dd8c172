/*
 * Forwards to CommonRepository.getMaxOdoByDate; one overload leaves out the vehicle id, and both
 * return the repository's Flow.
 */
package ixdavel.andriod.lanteza.core.domain.common.usecase

import ixdavel.andriod.lanteza.core.domain.common.CommonRepository

class GetMaxOdoByDateUseCase(
    private val commonRepository: CommonRepository
) {
    suspend operator fun invoke(date: Long) = commonRepository.getMaxOdoByDate(date)

    suspend operator fun invoke(vehId: String, date: Long) = commonRepository.getMaxOdoByDate(vehId, date)
}
