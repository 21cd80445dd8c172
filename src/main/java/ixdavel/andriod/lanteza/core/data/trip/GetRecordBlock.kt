/*
 * Builds the full trip item for one trip id. It reads the trip record, resolves its fill-up,
 * expense and income ids through the repository's use cases, and then scales the date fields.
 */
package ixdavel.andriod.lanteza.core.data.trip

import kotlinx.coroutines.coroutineScope
import ixdavel.andriod.lanteza.core.domain.fillup.model.toFillUpTripListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import ixdavel.andriod.lanteza.core.domain.trip.model.toTripItem

class GetRecordBlock(private val impl: TripRepositoryImpl, private val tripId: String) {
    suspend operator fun invoke(): TripItem = coroutineScope {
        val ref = impl.tripDAO.getRecord(tripId)
        // Fill-ups whose action is 3 are left out of the trip
        val fillUpList = buildList {
            // Ids are resolved one at a time in list order, so each output list follows the
            // entity's order.
            for (fillUpId in ref.entity.tripFillUps) {
                val record = impl.getFillupRecordUseCase.getRawRecord(fillUpId)
                if (record.entity.mAction != 3) {
                    add(record.toFillUpTripListItem())
                }
            }
        }

        val expenseList = buildList {
            for (expenseId in ref.entity.tripExpenses) {
                // An expense that is not found locally is left out.
                impl.getExpenseRecordUseCase(expenseId)?.let { add(it) }
            }
        }

        // Every income id adds its result, with no filtering.
        val incomeList = buildList {
            for (incomeId in ref.entity.tripIncome) {
                add(impl.getIncomeRecordUseCase(incomeId))
            }
        }

        // The apply block changes the built item: a depDate of 1700 becomes 1700000, and a null
        // arrDate stays null.
        ref.toTripItem(fillUpList, expenseList, incomeList).apply {
            depDate *= 1000
            arrDate = arrDate?.let { it * 1000 }
        }
    }
}
