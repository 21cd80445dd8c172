/*
 * Asks the trip repository, through suspend calls, whether a given expense id or fill-up id is
 * tied to a trip.
 */
package ixdavel.andriod.lanteza.core.domain.trip.usecase

import ixdavel.andriod.lanteza.core.domain.trip.TripRepository

class CheckAssociationWithTrip(private val tripRepository: TripRepository) {

    suspend fun isTripExpense(expenseId: String) = tripRepository.isTripExpense(expenseId)
    suspend fun isTripFillUp(fillUpId: String) = tripRepository.isTripFillUp(fillUpId)
}
