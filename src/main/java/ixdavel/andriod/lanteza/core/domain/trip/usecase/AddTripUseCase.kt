/*
 * Hands a trip item unchanged to the trip repository's addRecord and returns whatever that call
 * returns.
 */
package ixdavel.andriod.lanteza.core.domain.trip.usecase

import ixdavel.andriod.lanteza.core.domain.trip.TripRepository
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem

class AddTripUseCase(private val tripRepository: TripRepository) {

    operator fun invoke(tripItem: TripItem) = tripRepository.addRecord(tripItem)
}
