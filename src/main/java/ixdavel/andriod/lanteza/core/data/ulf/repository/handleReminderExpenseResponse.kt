/*
 * Bulk-inserts one page of reminder records through insertAll and adds its size to the caller's
 * shared counter, then logs the running total.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import android.util.Log
import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.reminder.model.ReminderEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun CommonULFRepositoryImpl.handleReminderExpenseResponse(
    response: ULFResponse<ReminderEntity>,
    recordsSize: Ref.IntRef,
    lastSyncTime: SyncTimeEntity,
) {
    recordsSize.element += response.data.size
    reminderDAO.insertAll(response.data)
    // The sync time moves to now, in seconds, only for non-empty pages.
    if (response.data.isNotEmpty()) {
        lastSyncTime.lastUpdatedTime = System.currentTimeMillis() / 1000
        syncDAO.updateTime(lastSyncTime)
    }
    Log.d("ULF_COUNT_REM_SERVICE", recordsSize.element.toString())
}
