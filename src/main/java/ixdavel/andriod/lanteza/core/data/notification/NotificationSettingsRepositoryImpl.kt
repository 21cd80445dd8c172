/*
 * Answers notification-settings queries by reading the rows of one type through the DAO. It then
 * checks whether any of those rows lists the given user in its userIds.
 */
package ixdavel.andriod.lanteza.core.data.notification

import ixdavel.andriod.lanteza.core.data.notification.model.NotificationSettingsEntity
import ixdavel.andriod.lanteza.core.domain.notification.NotificationSettingsRepository

class NotificationSettingsRepositoryImpl(
    private val notificationSettingsDAO: NotificationSettingsDAO,
) : NotificationSettingsRepository {

    override suspend fun getNotificationsByType(
        notificationType: Int,
    ): List<NotificationSettingsEntity> =
        notificationSettingsDAO.getNotificationsByType(notificationType)

    override suspend fun isUserEnabledForNotificationType(
        userId: String,
        notificationType: Int,
    ): Boolean {
        val settings = getNotificationsByType(notificationType)
        // Returns false when no row of that type exists; the user appearing in any single row is
        // enough for true.
        return settings.any { it.userIds.contains(userId) }
    }
}
