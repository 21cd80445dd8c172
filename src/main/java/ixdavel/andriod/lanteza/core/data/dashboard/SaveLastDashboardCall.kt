/*
 * Records the current epoch-millisecond time under LAST_DASHBOARD_CALL in the preferences being
 * edited.
 */
package ixdavel.andriod.lanteza.core.data.dashboard

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

internal suspend fun MutablePreferences.saveLastDashboardCall() {
    this[longPreferencesKey("LAST_DASHBOARD_CALL")] = System.currentTimeMillis()
}
