package ixdavel.andriod.lanteza.core.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Reads one value from the current preferences, or default when the key is not set.
 */
suspend fun <T> Flow<Preferences>.getKey(key: Preferences.Key<T>, default: T): T =
    first()[key] ?: default
