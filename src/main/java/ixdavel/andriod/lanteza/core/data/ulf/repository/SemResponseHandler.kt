/*
 * Returns a suspend callback that saves one page of SEM records and updates sync state that the
 * caller shares through Ref holders. That state is a running record count, a flag saying whether
 * another page follows, and the next timestamp. The timestamp is the server's maxLastUpdatedAt
 * when more pages remain and it is positive, and the current epoch seconds otherwise.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.sem.model.SEMEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal fun semResponseHandler(
    recordsSize: Ref.IntRef,
    repository: TimeULFRepositoryImpl,
    timeStamp: Ref.LongRef,
    callAgain: Ref.BooleanRef,
    lastSyncTime: SyncTimeEntity
): suspend (ULFResponse<SEMEntity>) -> Unit = { response ->
    recordsSize.element += response.data.size
    repository.semdao.insertAll(response.data)
                    timeStamp.element = System.currentTimeMillis() / 1000
                    callAgain.element = response.hasMoreRecords == 1
                    timeStamp.element = if (response.hasMoreRecords == 1 && response.maxLastUpdatedAt != null && response.maxLastUpdatedAt > 0L)
                        response.maxLastUpdatedAt ?: (System.currentTimeMillis() / 1000)
                    else
                        System.currentTimeMillis() / 1000
                    if (response.data.isNotEmpty()) {
                        // Only a non-empty page saves the timestamp. For example, hasMoreRecords 1
                        // with maxLastUpdatedAt 500 stores 500, while hasMoreRecords 0 stores the
                        // current time.
                        lastSyncTime.lastUpdatedTime = timeStamp.element
                        repository.syncDAO.updateTime(lastSyncTime)
                    }
                    Log.d("ULF_COUNT_SEM", recordsSize.element.toString())
}
