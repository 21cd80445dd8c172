/*
 * Integer codes compared with notificationType; DOCUMENT_RENEWAL, EXPENSE_REMINDER and
 * SERVICE_REMINDER share code 1.
 */
package ixdavel.andriod.lanteza.core.data.notification.model

object NotificationTypes {
    const val DOCUMENT_RENEWAL = 1
    const val EXPENSE_REMINDER = 1
    const val SERVICE_REMINDER = 1

    const val INSPECTION_REMINDER = 2
    const val ISSUES = 3
    const val WORK_ORDER = 4
    const val TRIP_SCHEDULES = 5
}
