/*
 * Registers the app's notification channels with Android on API 26 and above, where notifications
 * are posted to channels. It builds eight channels, each with a fixed string id and an importance
 * level, sets lights, vibration, badge and description on most of them, then registers all of them
 * in one batch call. Six ids are string literals. The other two take their id and name from
 * constants on DailyMileageReceiver and DueRemindersAndInspectionsReceiver, so those receivers
 * post to ids that are sure to exist. Call this before posting notifications, such as at app
 * start. Calling it again is harmless, because Android keeps a channel's user-set behaviour once
 * it exists.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DailyMileageReceiver
import ixdavel.andriod.lanteza.core.data.broadcastReceiver.DueRemindersAndInspectionsReceiver
import ixdavel.andriod.lanteza.core.data.fcm.FcmStaticHelper

// Helper class to handle notification channel creation
class NotificationChannels(private val context: Context) {

    /**
     * On API levels below 26 this returns without doing anything, since channels do not exist
     * there.
     */
    fun createNotificationChannels() {
        // Only required for Android 8.0 (API level 26) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The cast assumes the system always returns a NotificationManager for this service
            // name.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager

            FcmStaticHelper.initialize()

            // A poster must use exactly this id. Renaming it makes a new channel and leaves the
            // old one listed in the user's settings. IMPORTANCE_DEFAULT plays a sound but does not
            // show a heads-up banner.
            val defaultChannel: NotificationChannel = NotificationChannel(
                "fcm_default_channel",
                context.getString(R.string.default_notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = context.getString(R.string.default_notification_channel_description)
                enableLights(true)
                // ContextCompat resolves the color resource on every API level, and the color only
                // matters because lights were enabled just above.
                lightColor = ContextCompat.getColor(context, R.color.primary_color)
                enableVibration(true)
            }
            FcmStaticHelper.initialize()
            // IMPORTANCE_HIGH lets notifications peek in as heads-up. After install, changing the
            // importance here has no effect, because the user controls it.
            val highPriorityChannel: NotificationChannel = NotificationChannel(
                "fcm_high_priority_channel",
                "Urgent Fleet Alerts",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Important fleet management alerts that require immediate attention"
                enableLights(true)
                lightColor = ContextCompat.getColor(context, R.color.primary_color)
                enableVibration(true)
                setShowBadge(true)
            }
            FcmStaticHelper.initialize()
            // Only lights are set here, and vibration is left at the channel's default.
            val fleetAlertChannel: NotificationChannel = NotificationChannel(
                "fleet_alerts_channel",
                "Fleet Alerts",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "General fleet management alerts and notifications"
                enableLights(true)
                lightColor = ContextCompat.getColor(context, R.color.primary_color)
            }
            FcmStaticHelper.initialize()
            // Unlike the other default-importance channels, this one enables vibration but not
            // lights.
            val maintenanceChannel: NotificationChannel = NotificationChannel(
                "maintenance_reminders_channel",
                "Maintenance Reminders",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "Vehicle maintenance and inspection reminders"
                enableVibration(true)
            }
            FcmStaticHelper.initialize()
            // IMPORTANCE_LOW shows the notification without sound, and this channel also hides the
            // launcher badge.
            val tripChannel: NotificationChannel = NotificationChannel(
                "trip_notifications_channel",
                "Trip Notifications",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "Trip updates and mileage notifications"
                setShowBadge(false)
            }
            FcmStaticHelper.initialize()
            // Vibration is turned off explicitly and badges are hidden, which makes this the
            // quietest channel.
            val lowPriorityChannel: NotificationChannel = NotificationChannel(
                "fcm_low_priority_channel",
                "General Notifications",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "General app notifications"
                enableVibration(false)
                setShowBadge(false)
            }

            // The mileage alarms' and the due reminders' notifications post to these two.
            val semChannel = NotificationChannel(DailyMileageReceiver.CHANNEL_ID,
                DailyMileageReceiver.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            // This channel and the one above get only an id, a name and an importance, with no
            // description or light settings.
            val reminderChannel = NotificationChannel(DueRemindersAndInspectionsReceiver.CHANNEL_ID,
                DueRemindersAndInspectionsReceiver.CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)

            // Register the channels with the system
            notificationManager.createNotificationChannels(
                listOf(
                    defaultChannel,
                    highPriorityChannel,
                    fleetAlertChannel,
                    maintenanceChannel,
                    tripChannel,
                    lowPriorityChannel,
                    semChannel,
                    reminderChannel
                )
            )
        }
    }

    companion object
}
