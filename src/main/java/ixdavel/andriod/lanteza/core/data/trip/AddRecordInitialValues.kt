/*
 * Resets five trip-recording keys in the given preferences to zero: distance as a float, latitude,
 * longitude and speed as doubles, and the speed-reading count as an int.
 */
package ixdavel.andriod.lanteza.core.data.trip

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Writes only into the passed MutablePreferences and never uses the TripRepositoryImpl receiver.
 */
internal suspend fun TripRepositoryImpl.addRecordInitialValues(preferencesManager: MutablePreferences){

    preferencesManager.set(floatPreferencesKey("TRIP_DISTANCE"), 0f)
    preferencesManager.set(doublePreferencesKey("TRIP_LATITUDE"),  (0.0))
    preferencesManager.set(doublePreferencesKey("TRIP_LONGITUDE"),  (0.0))
    preferencesManager.set(doublePreferencesKey("TRIP_SPEED"),  (0.0))
    // The reading count is reset together with TRIP_SPEED.
    preferencesManager.set(intPreferencesKey("TRIP_SPEED_READINGS"),  (0))

}
