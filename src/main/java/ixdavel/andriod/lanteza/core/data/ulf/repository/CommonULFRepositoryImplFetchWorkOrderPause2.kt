/*
 * Inserts one response's work order pause records, adds their count to a shared running total, and
 * updates the sync time only when records arrived; nothing is logged.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse
import ixdavel.andriod.lanteza.core.data.workOrder.model.WOPauseEntity

internal class CommonULFRepositoryImplFetchWorkOrderPause2(private val recordsSize: Ref.IntRef, private val repository: CommonULFRepositoryImpl, private val lastSyncTime: SyncTimeEntity) {

    suspend operator fun invoke(response: ULFResponse<WOPauseEntity>) {

        // The counter is a shared reference, so totals persist across calls.
        recordsSize.element += response.data.size
        repository.workOrderDAO.insertAllPause(response.data)

        if (response.data.isNotEmpty()) {

            lastSyncTime.lastUpdatedTime = System.currentTimeMillis() / 1000
            repository.syncDAO.updateTime(lastSyncTime)
        }
    }
}
