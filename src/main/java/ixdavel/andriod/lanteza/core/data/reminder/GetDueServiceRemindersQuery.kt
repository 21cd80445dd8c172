/*
 * Returns the reminder DAO's due service reminders as combined reminder reference records, with no
 * filtering or mapping.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceExpenseVehicleOrganisationRef

internal suspend fun ReminderRepositoryImpl.getDueServiceRemindersQuery(scope: CoroutineScope):
        List<ReminderServiceExpenseVehicleOrganisationRef> {
    return reminderDAO.getDueServiceReminder()
}
