/*
 * Passes an edited income item unchanged to the income repository's editRecord and returns that
 * call's result.
 */
package ixdavel.andriod.lanteza.core.domain.trip.usecase

import ixdavel.andriod.lanteza.core.domain.trip.IncomeRepository
import ixdavel.andriod.lanteza.core.domain.trip.model.IncomeItem

class EditIncomeRecordUseCase(
    private val incomeRepository: IncomeRepository
) {
    operator fun invoke(incomeItem: IncomeItem) = incomeRepository.editRecord(incomeItem)
}
