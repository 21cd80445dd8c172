/*
 * Suspending extension on TimeULFRepositoryImpl that loads expense reminders through
 * commonULFRepository.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.reminder.model.ReminderEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun TimeULFRepositoryImpl.loadReminderExpense(): ApiResult<ULFResponse<ReminderEntity>> {
    // Uses the receiver's token, and returns the ApiResult of ReminderEntity items unchanged, the
    // same entity type as service reminders.
    return commonULFRepository.fetchReminderExpense(token)

}
