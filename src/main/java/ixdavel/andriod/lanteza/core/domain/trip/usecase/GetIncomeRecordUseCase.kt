/*
 * Looks up one income record by its id through the income repository in a suspend call.
 */
package ixdavel.andriod.lanteza.core.domain.trip.usecase

import ixdavel.andriod.lanteza.core.domain.trip.IncomeRepository

class GetIncomeRecordUseCase(
    private val incomeRepository: IncomeRepository
) {
    suspend operator fun invoke(incomeId: String) = incomeRepository.getRecord(incomeId)
}
