/*
 * Tracks a trip in the background by running as a foreground location worker that turns periodic
 * fixes into running totals in DataStore preferences. When the worker is built, it looks up the
 * ongoing trip to make a deep link, which getForegroundInfo wraps in the ongoing notification.
 * doWork checks the location client, promotes itself to the foreground, then collects location
 * updates until the flow ends. For each fix it adds the step distance and the speed to stored
 * totals and bumps a reading count. The notification id used to promote the worker and to cancel
 * it afterwards must stay the same.
 */
package ixdavel.andriod.lanteza.core.data.workmanager

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
import android.location.Location
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import com.google.android.gms.location.LocationServices

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.getKey
import ixdavel.andriod.lanteza.core.data.trip.TripDAO

/**
 * WorkManager supplies the assisted context and parameters, while Hilt supplies the DataStore and
 * the TripDAO.
 */
@HiltWorker
class TripTrackWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val params: WorkerParameters,
    private val dataStore: DataStore<Preferences>,
    private val tripDAO: TripDAO
) : CoroutineWorker(context,params) {
    companion object{
        const val TAG = "TRIP_TRACK_WORKER"
        const val CHANNEL_ID = "SF_TRIP_TRACK_INFO_ID"
        const val CHANNEL_NAME = "SF_TRIP_TRACK_INFO_CHANNEL"
        const val WORKER_NAME = "SF_TRIP_TRACK_WORKER"
    }
    /**
     * Deep link to the edit screen of the trip that was ongoing when the worker was built; it is
     * fixed from then on, so a trip started later is not reflected.
     */
    val  navigationIntent :Intent

    init {
        // Runs in the constructor, so this DAO call happens while WorkManager creates the worker,
        // before doWork starts.
        val trip = tripDAO.getOngoingTrip()
        val tripId = trip?.entity?.tripId

        val uri = "myapp://edit_trip/$tripId".toUri()
        navigationIntent = Intent(Intent.ACTION_VIEW,uri)

        navigationIntent.addCategory(Intent.CATEGORY_BROWSABLE)

    }

    private fun stopForeground(){
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(2004)
    }

    /**
     * Returns failure when the location client cannot start, retry when foreground promotion or
     * the location flow fails, and success when the flow completes normally.
     */
    override suspend fun doWork(): Result {
        // We use the GPS always to check the distance in case the GPS is connected
        // Even if track trip via GPS is not checked
        val locationClient = TripTrackHelper.DefaultLocationClient(context,LocationServices.getFusedLocationProviderClient(applicationContext))
        if(!locationClient.canStartLocationUpdates()){
            dataStore.data.getKey(booleanPreferencesKey("TRIP_TRACK_VIA_GPS"),false)
            return Result.failure();
        }
        try {
            // get() blocks until foreground promotion finishes, so collection never begins before
            // the notification is shown; any exception asks WorkManager to retry the work.
            setForegroundAsync(getForegroundInfo()).get()
        } catch (e: Throwable) {
            return Result.retry()
        }

        // launchIn(this) starts the collection as a child of this scope, so withContext returns
        // only after the location flow ends. Only then does stopForeground run and the result return.
        var locationFailed = false
        withContext(Dispatchers.IO) {
            // Requests a fix every 5000 ms.
            locationClient.getLocationUpdates(5000L)
                .catch {
                    it.printStackTrace()
                    // Catching ends the collection, so withContext returns and this flag turns the
                    // result into a retry.
                    locationFailed = true
                }
                .onEach { location ->
                    // Get the previous latitude,longitude,DISTANCE and speed values
                    val lat = dataStore.data.getKey(doublePreferencesKey("TRIP_LATITUDE"), 0.0)
                    val long = dataStore.data.getKey(doublePreferencesKey("TRIP_LONGITUDE"), 0.0)
                    val accumulatedDistance = dataStore.data.getKey(floatPreferencesKey("TRIP_DISTANCE"), 0f)
                    val speedReadings = dataStore.data.getKey(intPreferencesKey("TRIP_SPEED_READINGS"), 0)
                    val accumulatedSpeed = dataStore.data.getKey(doublePreferencesKey("TRIP_SPEED"), 0.0)
                    // Get new location coordinates and calculate distance
                    val currLat = location.latitude
                    val currLong = location.longitude
                    // A fix without a speed adds 0 to the speed sum but still raises the reading
                    // count.
                    val spd = if(location.hasSpeed()){
                        location.speed
                    }else{
                        0f
                    }
                    // Calculate distance only if previous lat,long are available
                    if(lat == 0.0 || long == 0.0){
                        // no new distance and speed to calculate
                    }else {
                        // Zero coordinates mean there is no previous point, so on the first fix
                        // only the position, speed and count are stored. Later fixes add the step
                        // in metres: a stored 120 m plus a 35 m step becomes 155 m.
                        val result = FloatArray(1)
                        Location.distanceBetween(lat, long, currLat, currLong, result)
                        // result[0] is the distance between previous and current location
                        dataStore.edit { preferences ->
                            preferences[floatPreferencesKey("TRIP_DISTANCE")] =
                                accumulatedDistance + result[0]
                        }
                    }
                    // Speed is kept as a sum plus a count. For example, a stored sum of 10.0 and
                    // count of 2, with a new speed of 4.5, become 14.5 and 3.
                    dataStore.edit{ preferences ->
                        preferences[doublePreferencesKey("TRIP_LATITUDE")] = currLat
                        preferences[doublePreferencesKey("TRIP_LONGITUDE")] = currLong
                        preferences[doublePreferencesKey("TRIP_SPEED")] = accumulatedSpeed + spd
                        preferences[intPreferencesKey("TRIP_SPEED_READINGS")] = speedReadings + 1
                    }
                }
                .launchIn(this)
        }
        // Cancels notification 2004, the same id passed to ForegroundInfo in getForegroundInfo.
        stopForeground()
        return if (locationFailed) Result.retry() else Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val title = context.getString(R.string.trip_track_work_force_registration)

        // Pending intent to open the ongoing trip
        var resultPendingIntent: PendingIntent? = PendingIntent.getActivity(
            context,
            2345,
            navigationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // Tapping the notification fires the immutable pending intent for navigationIntent, with
        // request code 2345. setOngoing keeps the notification from being swiped away while the
        // work runs.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)
            .setTicker(title)
            .setContentText("Trip speed and distance is being tracked via GPS")
            .setSmallIcon(R.drawable.notification_icon)
            .setOngoing(true)
            .setAutoCancel(true)
            .setContentIntent(resultPendingIntent)
            .build()
        // The location foreground-service type can only be passed from Android Q onward; older
        // versions use the two-argument constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ForegroundInfo(2004, notification,                 FOREGROUND_SERVICE_TYPE_LOCATION)
        }
        else {
            return ForegroundInfo(2004, notification)
        }
    }

}
