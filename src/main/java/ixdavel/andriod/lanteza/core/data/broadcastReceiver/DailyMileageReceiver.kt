/*
 * Posts a start-of-day or end-of-day mileage notification when one of the alarms using this
 * class's request codes fires. onReceive keeps the broadcast open with goAsync, looks up the
 * current user on a background coroutine, and continues only for a user whose roleId is 3. The
 * intent's extra key then selects which notification is built. Both notifications open
 * MainActivityCompose when tapped and post to the CHANNEL_ID channel. The companion request codes
 * are shared with the code that schedules and cancels these alarms.
 */
package ixdavel.andriod.lanteza.core.data.broadcastReceiver

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import javax.inject.Inject

@AndroidEntryPoint
@RequiresApi(Build.VERSION_CODES.M)
class DailyMileageReceiver : Hilt_DailyMileageReceiver() {

    /**
     * Recomputed at the start of every onReceive, before the coroutine reads it.
     */
    private var sdk31Above = false

    @Inject
    lateinit var userRepository: UserRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        sdk31Above = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        if (context != null) {
            // The user lookup runs on a background dispatcher. goAsync keeps the broadcast open
            // until that work ends, however it ends, so the process is not dropped before it.
            val pendingResult = goAsync()
            CoroutineScope(Dispatchers.Default).launch {
                val currentUser = userRepository.getCurrentUser()
                // With no user, or any other roleId, the work ends with no notification; the
                // completion handler still finishes the broadcast.
                if (currentUser != null && currentUser.roleId == 3) {
                    // The starting key is tested first, so an intent carrying both keys shows only
                    // the starting notification.
                    if (intent != null && intent.hasExtra(context.getString(R.string.alarm_intent_starting))) {

                        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                        val notificationIntent = Intent(context, MainActivityCompose::class.java)
                        // Android 12+ requires a mutability flag. Before that, FLAG_ONE_SHOT lets
                        // the tap intent be used once and FLAG_UPDATE_CURRENT refreshes a matching
                        // existing one.
                        val activity = if (sdk31Above) {
                            PendingIntent.getActivity(
                                context,
                                SM_NOTI, notificationIntent, PendingIntent.FLAG_IMMUTABLE
                            )
                        } else PendingIntent.getActivity(
                            context,
                            SM_NOTI, notificationIntent,
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                        )

                        builder.setSmallIcon(R.drawable.ic_stat_sf_logo)
                        builder.setContentIntent(activity)
                        // Tapping the notification also dismisses it.
                        builder.setAutoCancel(true)
                        builder.setContentTitle(context.getString(R.string.start_of_day_mileage_notification_title))
                        builder.setContentText(context.getString(R.string.start_of_day_mileage_notification_text))
                        builder.setLargeIcon(
                            BitmapFactory.decodeResource(
                                context.resources,
                                R.drawable.ic_sf_notification_icon_final
                            )
                        )
                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // Reusing SM_NOTI as the id makes a repeated starting alarm replace the
                        // earlier starting notification instead of stacking; the ending one uses
                        // EM_NOTI, so both can be shown together.
                        notificationManager.notify(SM_NOTI, builder.build())
                        Log.d(TAG, "Sowing starting notification")
                    } else {
                        // An intent with neither key produces no notification.
                        if (intent != null && intent.hasExtra(context.getString(R.string.alarm_intent_ending))) {
                            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                            val notificationIntent =
                                Intent(context, MainActivityCompose::class.java)
                            val activity = if (sdk31Above) {
                                PendingIntent.getActivity(
                                    context,
                                    EM_NOTI, notificationIntent, PendingIntent.FLAG_IMMUTABLE
                                )
                            } else PendingIntent.getActivity(
                                context,
                                EM_NOTI, notificationIntent,
                                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                            builder.setSmallIcon(R.drawable.ic_stat_sf_logo)
                            builder.setContentIntent(activity)
                            builder.setAutoCancel(true)
                            builder.setContentTitle(context.getString(R.string.end_of_day_mileage_notification_title))
                            builder.setContentText(context.getString(R.string.end_of_day_mileage_notification_text))
                            builder.setLargeIcon(
                                BitmapFactory.decodeResource(
                                    context.resources,
                                    R.drawable.ic_sf_notification_icon_final
                                )
                            )
                            val notificationManager =
                                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            notificationManager.notify(EM_NOTI, builder.build())
                            Log.d(TAG, "Sowing ending notification")
                        }
                    }

                }
            }.invokeOnCompletion { pendingResult.finish() }
        }
    }

    companion object {
        const val TAG = "DailyMileageReceiver"
        /**
         * Request codes for the two alarm PendingIntents. Because they differ, the starting and
         * ending alarms never match each other when looked up or cancelled.
         */
        val STARTING_SEM_INTENT_CODE = 1111
        val ENDING_SEM_INTENT_CODE = 1222
        /**
         * Channel the notification builders post to.
         */
        const val CHANNEL_ID = "SF_SEM_CHANNEL_ID"
        const val CHANNEL_NAME = "SF_SEM_CHANNEL"
    }

    /**
     * Notification ids, also used as request codes for the tap PendingIntents, so the starting and
     * ending tap intents stay distinct.
     */
    val SM_NOTI = 2
    val EM_NOTI = 3

}
