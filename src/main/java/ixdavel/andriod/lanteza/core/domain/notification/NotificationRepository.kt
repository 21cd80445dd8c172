/*
 * Declares suspending notification operations: three raise reminders about incomplete mileage or
 * DTS records, and one sends a message to the server and returns a SyncResult.
 */
package ixdavel.andriod.lanteza.core.domain.notification

import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

interface NotificationRepository {
    suspend fun notifyIncompleteEndingMileage()
    suspend fun notifyIncompleteStartingMileage()
    suspend fun notifyIncompleteDTS()
    suspend fun sendNotificationToServer(token: String, message: String, userId: String, pageSource: String):SyncResult
    companion object{
        const val TAG = "NotificationRepository"
    }
}
