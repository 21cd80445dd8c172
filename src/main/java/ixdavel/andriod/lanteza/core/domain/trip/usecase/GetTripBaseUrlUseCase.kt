/*
 * Reads the trip base URL from the trip repository in a suspend call.
 */
package ixdavel.andriod.lanteza.core.domain.trip.usecase

import ixdavel.andriod.lanteza.core.domain.trip.TripRepository

class GetTripBaseUrlUseCase(private val tripRepository: TripRepository) {

    suspend operator fun invoke() = tripRepository.getBaseUrl()
}
