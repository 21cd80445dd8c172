package ixdavel.andriod.lanteza.core.data.workmanager

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Location access for trip tracking (TripTrackWorker) and the trip and issue location helpers.
 */
object TripTrackHelper {

    /**
     * True when both coarse and fine location are granted, the pair LocationHelper.permission
     * asks for.
     */
    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Location fixes from the fused provider, as a flow that keeps the updates running while it is
     * collected and removes them when the collection ends.
     */
    class DefaultLocationClient(
        private val context: Context,
        private val client: FusedLocationProviderClient
    ) {
        /**
         * Updates can start only with location permission and with GPS or network location on.
         */
        fun canStartLocationUpdates(): Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            return hasLocationPermission(context) && providerEnabled
        }

        /**
         * One high-accuracy fix about every interval milliseconds.
         */
        @SuppressLint("MissingPermission")
        fun getLocationUpdates(interval: Long): Flow<Location> = callbackFlow {
            val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, interval).build()
            val callback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    result.lastLocation?.let { trySend(it) }
                }
            }
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            awaitClose { client.removeLocationUpdates(callback) }
        }
    }
}
