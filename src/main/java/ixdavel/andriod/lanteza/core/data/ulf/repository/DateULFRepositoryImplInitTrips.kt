/*
 * Fetches trips through fetchTrips with the flag true and returns its ApiResult unchanged;
 * initTrip differs only by passing false.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun DateULFRepositoryImpl.initTrips(scope: CoroutineScope): ApiResult<ULFResponse<TripEntity>> {
    return fetchTrips(true)
}
