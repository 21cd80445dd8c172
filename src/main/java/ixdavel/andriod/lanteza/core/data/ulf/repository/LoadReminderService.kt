/*
 * Suspending extension on TimeULFRepositoryImpl that loads service reminders through
 * commonULFRepository.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.reminder.model.ReminderEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun TimeULFRepositoryImpl.loadReminderService(): ApiResult<ULFResponse<ReminderEntity>> {
    // Only the fetch endpoint differs from loadReminderExpense, and both results share the
    // ReminderEntity type and are returned unchanged.
    return commonULFRepository.fetchReminderService(token)

}
