/*
 * Inserts one response's reminder records, adds their count to a shared running total, and records
 * a new sync time only when records arrived.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.reminder.model.ReminderEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal class CommonULFRepositoryImplFetchReminderService2(private val recordsSize: Ref.IntRef, private val repository: CommonULFRepositoryImpl, private val lastSyncTime: SyncTimeEntity) {

    suspend operator fun invoke(response: ULFResponse<ReminderEntity>) {

        // The counter is a shared reference, so totals accumulate across calls.
        recordsSize.element += response.data.size
        repository.reminderDAO.insertAll(response.data)

        if (response.data.isNotEmpty()) {

            // Stored in whole seconds, truncated: 1700000000500 ms becomes 1700000000.
            lastSyncTime.lastUpdatedTime = System.currentTimeMillis() / 1000
            repository.syncDAO.updateTime(lastSyncTime)
        }
        Log.d("ULF_COUNT_REM_SERVICE", recordsSize.element.toString())
    }
}
