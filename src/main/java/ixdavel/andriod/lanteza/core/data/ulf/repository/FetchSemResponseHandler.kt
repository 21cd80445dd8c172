/*
 * Saves one fetched page of SEM records and adds its size to a running count shared across calls
 * through an IntRef. It then sets the sync marker's minimum date to the page's earliest semDate.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import ixdavel.andriod.lanteza.core.data.sem.model.SEMEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse
import kotlin.jvm.internal.Ref

internal suspend fun fetchSemResponseHandler(
    response: ULFResponse<SEMEntity>,
    recordsSize: Ref.IntRef,
    repository: DateULFRepositoryImpl,
    lastSyncTime: SyncTimeEntity
) {
    // The count includes empty pages, which add zero.
    recordsSize.element += response.data.size
    repository.semdao.insertAll(response.data)

    // The guard is needed because minOf throws on an empty list.
    if (response.data.isNotEmpty()) {
        lastSyncTime.minDate = response.data.minOf { it.semDate }
        repository.syncDAO.updateTime(lastSyncTime)
    }
    Log.d("ULF_COUNT_SEM", recordsSize.element.toString())
}
