/*
 * Passes a record's odometer, date and vehicle id to the repository's service odometer-reminder
 * call, then to its expense one.
 */
package ixdavel.andriod.lanteza.core.domain.reminder.usecase

import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.domain.reminder.ReminderRepository

class ShowDueReminderUseCase(private val reminderRepository: ReminderRepository) {
    suspend operator fun invoke(
        recordOdo: BigDecimal,
        recordDate: Long,
        recordVehId: String
    ) {
        // The calls run in order in one coroutine, so a throw from the service call skips the
        // expense call.
        reminderRepository.showOdoServiceReminder(
            recordOdo = recordOdo,
            recordDate = recordDate,
            recordVehId = recordVehId
        )

        reminderRepository.showOdoExpenseReminder(
            recordOdo = recordOdo,
            recordDate = recordDate,
            recordVehId = recordVehId
        )
    }
}
