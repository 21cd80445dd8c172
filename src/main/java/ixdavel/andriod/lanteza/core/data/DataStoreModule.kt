package ixdavel.andriod.lanteza.core.data

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile

import ixdavel.andriod.lanteza.R

object DataStoreModule {

    /**
     * Each call creates a new DataStore. The library allows only one active instance per file in a
     * process, so call this once and share the result. The file name comes from a string resource,
     * so changing that string moves to a new, empty file.
     */
    fun getDataStore(context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            produceFile = { context.preferencesDataStoreFile(context.getString(R.string.user_prefs)) }
        )

    //WalkThroughs
    const val WALKTHROUGH_WORK_ORDERS = "WALKTHROUGH_WORK_ORDERS"
    /**
     * These strings are the stored preference keys. Changing a value orphans data already saved
     * under the old key.
     */
    const val WALKTHROUGH_INSPECTION_SCHEDULE = "WALKTHROUGH_INSPECTION_SCHEDULE"
    const val WALKTHROUGH_INSPECTION_TASK = "WALKTHROUGH_INSPECTION_TASK"
    const val WALKTHROUGH_INSPECTION_FORM = "WALKTHROUGH_INSPECTION_FORM"
    const val WALKTHROUGH_INSPECTION_SUBMISSION = "WALKTHROUGH_INSPECTION_SUBMISSION"
    const val WALKTHROUGH_FAULT_CODES = "WALKTHROUGH_FAULT_CODES"
    const val WALKTHROUGH_GROUPS = "WALKTHROUGH_GROUPS"
    const val WALKTHROUGH_INTEGRATIONS = "WALKTHROUGH_INTEGRATIONS"
    const val WALKTHROUGH_ISSUES = "WALKTHROUGH_ISSUES"

    //For Refueling
    const val AI_TOOLTIP_COUNT = "AI_TOOLTIP_COUNT"
    const val AI_SCAN_TYPE = "AI_SCAN_TYPE"
    const val COPY_PREVIOUS_FILLUP = "COPY_PREVIOUS_FILLUP"
    const val FILLUP_ODO_INPUT = "FILLUP_ODO_INPUT"

    //For trip
    const val TRIP_TRACK_VIA_GPS = "TRIP_TRACK_VIA_GPS"
    const val TRIP_AUTO_DETECT_LOC = "TRIP_AUTO_DETECT_LOC"
    const val TRIP_AUTO_POPULATE_ODO = "TRIP_AUTO_POPULATE_ODO"
    const val TRIP_LATITUDE = "TRIP_LATITUDE"
    const val TRIP_LONGITUDE = "TRIP_LONGITUDE"
    const val TRIP_DISTANCE = "TRIP_DISTANCE"
    const val TRIP_SPEED = "TRIP_SPEED"
    const val TRIP_SPEED_READINGS = "TRIP_SPEED_READINGS"


    //For Tags
    const val NEW_TAG_PARTS = "NEW_TAG_PARTS"

    // For App version information
    const val APP_OPEN_COUNT = "APP_OPEN_COUNT"
    const val APP_UPGRADE_INFO = "APP_UPGRADE_INFO"

    // For Dashboard Information
    const val DASHBOARD_ADD_VEHICLE = "DASHBOARD_ADD_VEHICLE"
    const val DASHBOARD_ADD_USER = "DASHBOARD_ADD_USER"
}
