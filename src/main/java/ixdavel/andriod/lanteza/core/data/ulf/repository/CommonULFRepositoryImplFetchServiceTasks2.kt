/*
 * Inserts one response's service task records, adds their count to a shared running total, updates
 * the sync time only when records arrived, then logs the total.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal class CommonULFRepositoryImplFetchServiceTasks2(private val recordsSize: Ref.IntRef, private val repository: CommonULFRepositoryImpl, private val lastSyncTime: SyncTimeEntity) {

    suspend operator fun invoke(response: ULFResponse<ServiceTaskEntity>) {

        // Shared counter reference, so the logged total covers every call using it.
        recordsSize.element += response.data.size
        repository.serviceTaskDAO.insertAll(response.data)

        if (response.data.isNotEmpty()) {

            // Whole seconds, truncated: 1700000000999 ms becomes 1700000000.
            lastSyncTime.lastUpdatedTime = System.currentTimeMillis() / 1000
            repository.syncDAO.updateTime(lastSyncTime)
        }
        Log.d("ULF_COUNT_SERVICE_TASK", recordsSize.element.toString())
    }
}
