/*
 * Stores one fetched page of trips and adds its size to the shared IntRef count. It then sets the
 * sync marker's minimum date from the earliest depDate among trips whose status is not 1.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse
import kotlin.jvm.internal.Ref

internal suspend fun fetchTripsResponseHandler(
    response: ULFResponse<TripEntity>,
    recordsSize: Ref.IntRef,
    repository: DateULFRepositoryImpl,
    lastSyncTime: SyncTimeEntity
) {
    // All trips are counted, including those with status 1.
    recordsSize.element += response.data.size
    repository.tripDAO.insertAll(response.data)

    // Trips with status 1 do not count toward the earliest synced date
    if (response.data.filter { it.tripStatus != 1 }.isNotEmpty()) {
        // For example, trips with status 1 at date 5 and status 2 at date 9 give minDate 9.
        lastSyncTime.minDate = response.data.filter { it.tripStatus != 1 }.minOf { it.depDate }
        repository.syncDAO.updateTime(lastSyncTime)
    }
    Log.d("ULF_COUNT_TRIP", recordsSize.element.toString())
}
