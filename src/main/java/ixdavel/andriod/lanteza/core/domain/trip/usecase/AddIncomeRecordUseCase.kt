/*
 * Forwards an income item, with the id of the trip it belongs to, unchanged to the income
 * repository's addRecord.
 */
package ixdavel.andriod.lanteza.core.domain.trip.usecase

import ixdavel.andriod.lanteza.core.domain.trip.IncomeRepository
import ixdavel.andriod.lanteza.core.domain.trip.model.IncomeItem

class AddIncomeRecordUseCase(
    private val incomeRepository: IncomeRepository
) {
    operator fun invoke(incomeItem: IncomeItem, tripId: String) =
        incomeRepository.addRecord(incomeItem, tripId)
}
