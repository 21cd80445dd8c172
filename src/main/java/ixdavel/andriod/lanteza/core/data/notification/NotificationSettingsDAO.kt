package ixdavel.andriod.lanteza.core.data.notification

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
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
     * Each core-data pull brings the settings again, so a notificationSettingsId already stored is
     * replaced by the pulled row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotificationSettings(notificationSettings: List<NotificationSettingsEntity>)
}
