/*
 * Forwards an odometer reading for a vehicle and date to CommonRepository.validateOdo and returns
 * the RepoEvent it yields.
 */
package ixdavel.andriod.lanteza.core.domain.common.usecase

import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.domain.common.CommonRepository

class ValidateOdoUseCase(
    private val commonRepository: CommonRepository
) {
    suspend operator fun invoke(vehId: String, odoValue: BigDecimal, date: Long) = commonRepository.validateOdo(
        vehId,
        odoValue,
        date
    )

    /**
     * Adds the record id and record source, which are passed in the same order to the
     * five-argument validateOdo.
     */
    suspend operator fun invoke(
        vehId: String,
        odoValue: BigDecimal,
        date: Long,
        recordId: String,
        recordSource: String
    ) = commonRepository.validateOdo(
        vehId,
        odoValue,
        date,
        recordId,
        recordSource
    )
}
