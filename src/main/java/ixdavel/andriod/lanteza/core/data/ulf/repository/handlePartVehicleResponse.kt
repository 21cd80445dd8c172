/*
 * Stores one page of part-vehicle links. It reports back to the caller through shared Ref holders:
 * the running record count, whether to request another page, and the timestamp to continue from.
 * The sync row gets that same timestamp, but only for non-empty pages.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsVehicleEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun CommonULFRepositoryImpl.handlePartVehicleResponse(
    response: ULFResponse<PartsVehicleEntity>,
    recordsSize: Ref.IntRef,
    callAgain: Ref.BooleanRef,
    timeStamp: Ref.LongRef,
    lastSyncTime: SyncTimeEntity,
) {
    recordsSize.element += response.data.size
    inventoryDAO.linkVehiclesToPart(response.data.toMutableList())
    // Only the exact value 1 means more pages; any other value stops paging.
    callAgain.element = response.hasMoreRecords == 1

    // While more pages remain, continue from the server's latest update time
    val serverMax = response.maxLastUpdatedAt
    timeStamp.element = when {
        // Example: hasMoreRecords 1 with maxLastUpdatedAt 500 gives 500. A null or zero max, or a
        // final page, falls back to now in seconds.
        response.hasMoreRecords == 1 && serverMax != null && serverMax > 0L -> serverMax
        else -> System.currentTimeMillis() / 1000
    }

    if (response.data.isNotEmpty()) {
        lastSyncTime.lastUpdatedTime = timeStamp.element
        syncDAO.updateTime(lastSyncTime)
    }
    Log.d("ULF_COUNT_PARTS_VEHICLE", recordsSize.element.toString())
}
