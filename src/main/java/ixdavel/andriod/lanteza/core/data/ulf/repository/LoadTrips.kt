/*
 * Loads trips by calling the receiver's own fetchTrips instead of commonULFRepository.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun TimeULFRepositoryImpl.loadTrips(): ApiResult<ULFResponse<TripEntity>> {
    // No token is passed explicitly here, and the ApiResult from fetchTrips is returned unchanged.
    return fetchTrips()

}
