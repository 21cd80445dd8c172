/*
 * Looks up a single expense or service reminder by its id string and returns the repository's
 * result as is.
 */
package ixdavel.andriod.lanteza.core.domain.reminder.usecase

import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository

class GetReminderRecordUseCase(private val reminderRepository: ReminderRepository) {
    suspend fun getReminderExpense(reminderId: String) =
        reminderRepository.getExpenseRecord(reminderId)

    suspend fun getReminderService(reminderId: String) =
        reminderRepository.getServiceRecord(reminderId)
}
