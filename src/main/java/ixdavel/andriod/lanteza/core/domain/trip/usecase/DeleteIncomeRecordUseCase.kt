/*
 * Passes an income item unchanged to the income repository's deleteRecord and returns that call's
 * result.
 */
package ixdavel.andriod.lanteza.core.domain.trip.usecase

import ixdavel.andriod.lanteza.core.domain.trip.IncomeRepository
import ixdavel.andriod.lanteza.core.domain.trip.model.IncomeItem

class DeleteIncomeRecordUseCase(
    private val incomeRepository: IncomeRepository
) {
    operator fun invoke(incomeItem: IncomeItem) = incomeRepository.deleteRecord(incomeItem)
}
