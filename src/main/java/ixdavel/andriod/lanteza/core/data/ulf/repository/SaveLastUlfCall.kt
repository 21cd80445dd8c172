/*
 * Stores the current wall-clock time in milliseconds under the LAST_ULF_CALL key of a preferences
 * edit.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

internal fun MutablePreferences.saveLastUlfCall() {
    set(longPreferencesKey("LAST_ULF_CALL"), System.currentTimeMillis())
}
