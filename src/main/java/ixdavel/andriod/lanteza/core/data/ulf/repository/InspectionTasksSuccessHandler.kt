/*
 * Saves one fetched page of inspection tasks, moves the sync marker forward and logs the running
 * count. The page size is added to a counter shared by reference, so the total grows across calls,
 * and the rows are saved before the time is written.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal class InspectionTasksSuccessHandler(
    private val recordsSize: Ref.IntRef,
    private val repository: CommonULFRepositoryImpl,
    private val lastSyncTime: SyncTimeEntity,
) {

    suspend fun invoke(response: ULFResponse<InspectionTaskEntity>) {
        recordsSize.element += response.data.size
        repository.inspectionDAO.insertAllTasks(response.data)

        if (response.data.isNotEmpty()) {
            // Integer division keeps whole seconds, so 5,999 ms becomes 5.
            lastSyncTime.lastUpdatedTime = System.currentTimeMillis() / 1000
            repository.syncDAO.updateTime(lastSyncTime)
        }
        // Logs the running total for every call that shares this counter, not only this page's
        // size.
        Log.d("ULF_COUNT_INSP_TASK", recordsSize.element.toString())
    }
}
