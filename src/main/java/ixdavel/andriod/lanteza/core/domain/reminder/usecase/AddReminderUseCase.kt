/*
 * Passes new expense and service reminders straight to the repository's matching add calls and
 * returns their results unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.reminder.usecase

import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem

/**
 * There is no state and there are no checks here, so any validation happens in the repository.
 */
class AddReminderUseCase(private val reminderRepository: ReminderRepository) {
    fun addExpenseReminder(reminder: ReminderExpenseItem) =
        reminderRepository.addExpenseReminder(reminder)

    fun addServiceReminder(reminder: ReminderServiceItem) =
        reminderRepository.addServiceReminder(reminder)
}
