/*
 * Stores each page of daily time sheet records from a response and keeps a running total of the
 * records seen. The sync time is saved only when a page contains records.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model.toDTSEntities
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.DTSResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal class DtsSuccessHandler(
    private val recordsSize: Ref.IntRef,
    private val repository: CommonULFRepositoryImpl,
    private val lastSyncTime: SyncTimeEntity
) {
    suspend operator fun invoke(response: ULFResponse<DTSResponse>) {
        // The IntRef is shared with the caller, so the count builds up across repeated calls, e.g.
        // pages of 50 and 20 give 70.
        recordsSize.element += response.data.size
        repository.dtsdao.insertAll(response.data.toDTSEntities())
        // An empty page leaves the saved sync time unchanged. Times are Unix seconds: 5,432 ms
        // becomes 5.
        if (response.data.isNotEmpty()) {
            lastSyncTime.lastUpdatedTime = System.currentTimeMillis() / 1000
            repository.syncDAO.updateTime(lastSyncTime)
        }
        Log.d("ULF_COUNT_DTS", "${recordsSize.element}")
    }
}
