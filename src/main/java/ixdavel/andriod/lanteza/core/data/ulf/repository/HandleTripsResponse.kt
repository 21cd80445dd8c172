package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Processes a trips sync response: flags the locally ongoing trip among the received trips,
 * inserts the trips into the database, tracks counters, and advances the sync timestamp.
 */
internal suspend fun TimeULFRepositoryImpl.handleTripsResponse(
    response: ULFResponse<TripEntity>,
    recordsSize: Ref.IntRef,
    timeStamp: Ref.LongRef,
    callAgain: Ref.BooleanRef,
    lastSyncTime: SyncTimeEntity
) {
    recordsSize.element += response.data.size
    // Read before insertAll so the id reflects local state, not the received trips.
    val ongoingTrip = tripDAO.getOngoingTrip()
    val ongoingTripId = ongoingTrip?.entity?.tripId

    // also mutates the received list in place, so dataToInsert is that same list.
    val dataToInsert = response.data.also { tripList ->
        if (ongoingTripId != null) {
            // The received copy of the local ongoing trip stays ongoing while it has no
            // arrival odometer and its action is not 3.
            tripList.find { it.tripId == ongoingTripId }?.apply {
                onGoingTrip = arrOdo == null && mAction != 3
            }
        }
    }

    tripDAO.insertAll(dataToInsert)

    timeStamp.element = System.currentTimeMillis() / 1000
    // Only a hasMoreRecords value of exactly 1 requests another page.
    callAgain.element = response.hasMoreRecords == 1
    // With more pages and a positive maxLastUpdatedAt, that value is kept; otherwise epoch seconds
    // now, so null or 0 gives now.
    timeStamp.element =
        if (response.hasMoreRecords == 1 && (response.maxLastUpdatedAt ?: 0L) > 0L) {
            response.maxLastUpdatedAt ?: (System.currentTimeMillis() / 1000L)
        } else {
            System.currentTimeMillis() / 1000L
        }
    // An empty page leaves the stored sync time unchanged.
    if (response.data.isNotEmpty()) {
        lastSyncTime.lastUpdatedTime = timeStamp.element
        syncDAO.updateTime(lastSyncTime)
    }

    Log.d("ULF_COUNT_TRIP", "${recordsSize.element}")
}
