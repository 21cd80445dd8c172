/*
 * Fetches trips through fetchTrips with the flag false and returns its ApiResult unchanged;
 * initTrips differs only by passing true.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun DateULFRepositoryImpl.initTrip(scope: CoroutineScope): ApiResult<ULFResponse<TripEntity>> {
    return fetchTrips(false)
}
