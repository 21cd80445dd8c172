/*
 * Checks NotificationSettingsRepositoryImpl against an in-memory NotificationSettingsDAO that
 * filters two fixed rows by notification type; insertion does nothing.
 */
package ixdavel.andriod.lanteza.core.data.notification

import ixdavel.andriod.lanteza.core.data.notification.model.NotificationSettingsEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Due-reminder and document-renewal notices go only to users listed for that notification type. */
class NotificationSettingsRepositoryImplTest {

    private val rows = listOf(
        NotificationSettingsEntity(notificationSettingsId = "a", notificationType = 1, userIds = listOf("u1", "u2")),
        NotificationSettingsEntity(notificationSettingsId = "b", notificationType = 2, userIds = listOf("u3")),
    )

    private val repository = NotificationSettingsRepositoryImpl(object : NotificationSettingsDAO {
        override suspend fun getNotificationsByType(notificationType: Int) =
            rows.filter { it.notificationType == notificationType }

        override suspend fun insertNotificationSettings(notificationSettings: List<NotificationSettingsEntity>) {}
    })

    @Test
    fun onlyUsersListedForTheTypeAreEnabled() = runBlocking {
        // u2 is listed for type 1.
        assertTrue(repository.isUserEnabledForNotificationType("u2", 1))
        // u3 is listed only for type 2.
        assertFalse(repository.isUserEnabledForNotificationType("u3", 1))
        // "u" is only a prefix of listed ids, so the match must be exact.
        assertFalse(repository.isUserEnabledForNotificationType("u", 1))
        // No row has type 3.
        assertFalse(repository.isUserEnabledForNotificationType("u1", 3))
    }
}
