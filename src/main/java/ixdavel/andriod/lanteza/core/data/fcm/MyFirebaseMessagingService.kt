/*
 * Turns incoming push messages into system notifications that open the main activity, and hands
 * refreshed push tokens to the repository. onMessageReceived first makes sure the high-priority
 * channel exists, then reads the data payload. It picks a title and message from string resources
 * by the "screen" value and the is_global flag, and passes them with the whole payload to
 * showNotification. showNotification copies the payload into intent extras and posts the
 * notification under a random id. onNewToken saves the token and then sends it, in that order, on
 * an IO coroutine.
 */
package ixdavel.andriod.lanteza.core.data.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.fcm.repository.FCMRepository
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteTimeULFWorkerUseCase
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose

/**
 * Firebase Cloud Messaging service for handling FCM tokens and notifications
 * Uses androidx.core.app.NotificationCompat for building notifications
 */
@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    /**
     * The SCREEN_ constants are compared with the "screen" data value; any other value, or a
     * missing one, falls through to the default title and message.
     */
    companion object {
        const val TAG = "MyFirebaseMsgService"
        // Screen values from FCM data
        private const val SCREEN_ISSUES = "ISSUES"
        private const val SCREEN_SCHEDULED_TRIPS = "SCHEDULED_TRIPS"
        private const val SCREEN_WORK_ORDERS = "WORK_ORDERS"
    }

    /**
     * Injected by Hilt; used only by onNewToken to save and upload tokens.
     */
    @Inject
    lateinit var fcmRepository: FCMRepository

    @Inject
    lateinit var executeTimeULFWorkerUseCase: ExecuteTimeULFWorkerUseCase

    /**
     * Creates notification channels for Android O and above
     */
    private fun createNotificationChannel() {
        // Channels exist only from API 26, so below that the channel id given to the builder is
        // ignored. Re-creating a channel with an existing id does not add a second channel, which
        // is why this can run on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "fcm_high_priority_channel",
                "High Priority Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )

            channel.apply {
                description = "High priority notifications for important updates"
                enableLights(true)
                enableVibration(true)
                // Alternates off and on durations in milliseconds: wait 1 s, vibrate 1 s, wait 1
                // s, vibrate 1 s.
                vibrationPattern = longArrayOf(1000, 1000, 1000, 1000)
            }
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Formats the scheduled datetime from Unix timestamp to readable format
     */
    private fun formatScheduledDateTime(timestamp: String): String {
        // Expects Unix seconds as text, for example "1700000000" becomes 1,700,000,000,000 ms and
        // is formatted with a 12-hour clock in the device locale and time zone. Non-numeric input
        // throws NumberFormatException, which is logged, and the raw input is returned unchanged.
        return try {
            // Convert seconds to milliseconds
            val timestampMillis = timestamp.toLong() * 1000
            val date = Date(timestampMillis)
            val formatter = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
            formatter.format(date)
        } catch (e: Exception) {
            Log.e(TAG, "Error formatting timestamp: $timestamp", e)
            timestamp
        }
    }

    /**
     * Shows a notification using androidx.core.app NotificationCompat API
     */
    private fun showNotification(title: String, message: String, channelId: String, data: Map<String, String>) {
        // Create intent for app navigation
        val intent = Intent(applicationContext, MainActivityCompose::class.java).apply {
            action = Intent.ACTION_VIEW
            addCategory(Intent.CATEGORY_BROWSABLE)

            // NEW_TASK is required because the activity is started from a service context rather
            // than an activity. SINGLE_TOP delivers the intent to an instance already on top
            // instead of stacking a copy.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Add notification data to intent
            data.forEach { entry ->
                putExtra(entry.key, entry.value)
            }
        }

        // A fresh request code per notification keeps each PendingIntent distinct, so one
        // message's extras do not overwrite another's. The same number is reused below as the
        // notification id.
        val requestCode = Random.nextInt() + 1
        // FLAG_CANCEL_CURRENT drops any matching existing PendingIntent before creating this one.
        // A mutability flag is mandatory from API 31.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            requestCode,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        // Build notification using NotificationCompat.Builder
        val builder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.fcm_white_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(Color.WHITE)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(message)
                )
                .setVibrate(longArrayOf(1000, 1000, 1000, 1000))

        // Show the notification
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // setPriority and setVibrate only take effect below API 26; on newer versions the
        // channel's importance and vibration pattern apply instead.
        notificationManager.notify(requestCode, builder.build())
    }

    /**
     * Called when a message is received from FCM
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")
        Log.d(TAG, "Data: ${remoteMessage.data}")

        // Runs before posting, so on API 26+ the channel used below exists even for the very first
        // message.
        createNotificationChannel()

        // Use data payload only
        val data = remoteMessage.data

        // If both data is empty and notification is null, log error
        if (data.isEmpty() && remoteMessage.notification == null) {
            Log.e(TAG, "Received empty notification data and payload")
            return
        }

        // Extract data fields
        val screen = data["screen"]
        val userName = data["user_name"]
        val vehicleName = data["veh_name"]
        val issueType = data["issue"]
        val depLocation = data["sched_dep_loc"]
        val arrLocation = data["sched_arr_loc"]
        // Missing values, or anything other than "true" ignoring case, count as false: "TRUE"
        // gives true, "1" gives false.
        val isGlobal = data["is_global"]?.toBoolean() ?: false

        // Generate dynamic title and message based on screen context
        var notificationTitle: String
        var notificationMessage: String

        when (screen) {
            SCREEN_ISSUES -> {
                notificationTitle = getString(R.string.notification_title_issue)
                notificationMessage =
                    getString(R.string.notification_message_issue, userName, vehicleName, issueType)
            }

            // Trip texts split on is_global: the global case chooses among four templates, the
            // local case between two.
            SCREEN_SCHEDULED_TRIPS -> {
                if (isGlobal) {
                    notificationTitle = getString(R.string.notification_title_scheduled_trip)
                    // Global admin notifications - include driver, vehicle, and location
                    notificationMessage = when {
                        // The four cases depend on whether a driver name and an arrival location
                        // are present; the vehicle and departure location are passed in every
                        // case. For example, an empty user_name with sched_arr_loc set selects the
                        // vehicle from-to template.
                        !userName.isNullOrEmpty() && !arrLocation.isNullOrEmpty() ->
                            getString(
                                R.string.notification_message_scheduled_trip_with_from_to,
                                userName,
                                vehicleName,
                                depLocation,
                                arrLocation
                            )

                        !userName.isNullOrEmpty() && arrLocation.isNullOrEmpty() ->
                            getString(
                                R.string.notification_message_scheduled_trip_with_from,
                                userName,
                                vehicleName,
                                depLocation
                            )

                        userName.isNullOrEmpty() && !arrLocation.isNullOrEmpty() ->
                            getString(
                                R.string.notification_message_scheduled_trip_vehicle_from_to,
                                vehicleName,
                                depLocation,
                                arrLocation
                            )

                        else ->
                            getString(
                                R.string.notification_message_scheduled_trip_vehicle_from,
                                vehicleName,
                                depLocation
                            )
                    }
                } else {
                    // The local variant passes only the driver name; vehicle and locations are not
                    // used.
                    notificationTitle = getString(R.string.notification_title_scheduled_trip_local)
                    notificationMessage = if (!userName.isNullOrEmpty())
                        getString(
                            R.string.notification_message_scheduled_trip_local_vehicle,
                            userName
                        )
                    else
                        getString(R.string.notification_message_scheduled_trip_local)
                }
            }

            SCREEN_WORK_ORDERS -> {
                // Global and local work-order texts have the same shape and differ only in
                // resource ids. The vehicle is always passed, and the driver name goes through the
                // _vehicle template only when present.
                if (isGlobal) {
                    notificationTitle = getString(R.string.notification_title_globalnewwo)
                    // Global admin notifications - include driver and vehicle details
                    notificationMessage = if (!userName.isNullOrEmpty())
                        getString(R.string.notification_message_globalnewwo_vehicle, vehicleName, userName)
                    else
                        getString(R.string.notification_message_globalnewwo, vehicleName)
                } else {
                    notificationTitle = getString(R.string.notification_title_localnewwo)
                    notificationMessage = if (!userName.isNullOrEmpty())
                        getString(R.string.notification_message_localnewwo_vehicle, vehicleName, userName)
                    else
                        getString(R.string.notification_message_localnewwo, vehicleName)
                }
            }

            else -> {
                // Unknown screen: default texts are used below
                notificationTitle = ""
                notificationMessage = ""
            }
        }

        // An empty title or message, which only the unknown-screen branch produces, is replaced by
        // the default resources. The full data map is passed along so every field reaches the
        // activity as an extra.
        showNotification(
            if (notificationTitle.isEmpty()) getString(R.string.notification_title_default) else notificationTitle,
            if (notificationMessage.isEmpty()) getString(R.string.notification_message_default) else notificationMessage,
            "fcm_high_priority_channel",
            data
        )
    }

    /**
     * Called when a new FCM token is generated
     */
    override fun onNewToken(token: String) {
        // Saving comes before sending inside the same coroutine, so the local copy is stored
        // before the network call is attempted. If saving throws, the send is skipped.
        Log.d(TAG, "Refreshed token received")

        // Send token to backend
        CoroutineScope(Dispatchers.IO).launch {
            // Save locally
            fcmRepository.saveFCMToken(token)

            // Send to backend
            fcmRepository.sendTokenToServer(token)
        }
    }
}
