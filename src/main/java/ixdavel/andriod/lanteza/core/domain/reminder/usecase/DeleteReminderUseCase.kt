/*
 * Passes expense and service reminders to be removed straight to the repository's matching delete
 * calls and returns their results unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.reminder.usecase

import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem

/**
 * The whole reminder object is passed rather than an id, so callers must already hold the item.
 */
class DeleteReminderUseCase(private val reminderRepository: ReminderRepository) {
    fun deleteExpenseReminder(reminder: ReminderExpenseItem) =
        reminderRepository.deleteExpenseReminder(reminder)

    fun deleteServiceReminder(reminder: ReminderServiceItem) =
        reminderRepository.deleteServiceReminder(reminder)
}
