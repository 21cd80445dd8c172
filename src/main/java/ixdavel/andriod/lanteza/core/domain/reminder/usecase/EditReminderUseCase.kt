/*
 * Passes edited expense and service reminders straight to the repository's matching edit calls and
 * returns their results unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.reminder.usecase

import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem

/**
 * Return types are inferred from the repository methods, so changing those signatures changes
 * these as well.
 */
class EditReminderUseCase(private val reminderRepository: ReminderRepository) {
    fun editExpenseReminder(reminder: ReminderExpenseItem) =
        reminderRepository.editExpenseReminder(reminder)

    fun editServiceReminder(reminder: ReminderServiceItem) =
        reminderRepository.editServiceReminder(reminder)
}
