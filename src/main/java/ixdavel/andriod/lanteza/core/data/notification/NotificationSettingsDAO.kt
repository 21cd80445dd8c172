package ixdavel.andriod.lanteza.core.data.notification

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import ixdavel.andriod.lanteza.core.data.notification.model.NotificationSettingsEntity

@Dao
interface NotificationSettingsDAO {

    /**
     * Returns an empty list when no row has this type.
     */
    @Query("SELECT * FROM NOTIFICATION_SETTINGS WHERE notificationType = :notificationType")
    suspend fun getNotificationsByType(notificationType: Int): List<NotificationSettingsEntity>

    /**
     * Default conflict strategy aborts, so inserting an existing notificationSettingsId throws
     * instead of replacing.
     */
    @Insert
    suspend fun insertNotificationSettings(notificationSettings: List<NotificationSettingsEntity>)
}
