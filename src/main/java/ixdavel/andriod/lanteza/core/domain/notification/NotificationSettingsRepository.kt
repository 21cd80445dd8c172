/*
 * Declares suspending lookups of notification settings, fetching the stored entities for a numeric
 * notification type and checking whether one user has that type enabled.
 */
package ixdavel.andriod.lanteza.core.domain.notification

import ixdavel.andriod.lanteza.core.data.notification.model.NotificationSettingsEntity

interface NotificationSettingsRepository {
    suspend fun getNotificationsByType(notificationType: Int): List<NotificationSettingsEntity>
    suspend fun isUserEnabledForNotificationType(
        userId: String,
        notificationType: Int
    ): Boolean
}
