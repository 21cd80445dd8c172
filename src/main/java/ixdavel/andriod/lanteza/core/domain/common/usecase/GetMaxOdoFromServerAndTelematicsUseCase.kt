/*
 * Passes the vehicle id and date to getMaxOdoFromTelematicsAndServerDB and returns its nullable
 * BigDecimal unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.common.usecase

import ixdavel.andriod.lanteza.core.domain.common.CommonRepository

class GetMaxOdoFromServerAndTelematicsUseCase(
    private val commonRepository: CommonRepository
) {
    suspend operator fun invoke(vehId: String, date: Long) = commonRepository.getMaxOdoFromTelematicsAndServerDB(vehId, date)
}
