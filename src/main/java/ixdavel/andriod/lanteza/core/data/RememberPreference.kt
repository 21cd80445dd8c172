package ixdavel.andriod.lanteza.core.data

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The preference stored under this key in the app's DataStore, as state: null until it has been
 * read, then the stored value or [defaultValue]. Setting the state stores the value (null removes
 * it).
 */
@Composable
fun <T> Preferences.Key<T>.rememberNullPreference(defaultValue: T): MutableState<T?> {
    val key = this
    val dataStore = (LocalContext.current.applicationContext as DataStoreProvider).getDataStore()
    val scope = rememberCoroutineScope()
    val stored = remember(key) { dataStore.data.map { it[key] ?: defaultValue } }.collectAsState(initial = null)
    return remember(key, stored) {
        object : MutableState<T?> {
            override var value: T?
                get() = stored.value
                set(value) {
                    scope.launch { dataStore.edit { if (value == null) it.remove(key) else it[key] = value } }
                }

            override fun component1(): T? = value
            override fun component2(): (T?) -> Unit = { value = it }
        }
    }
}

@JvmName("rememberNullPreferenceOf")
@Composable
fun <T> rememberNullPreference(key: Preferences.Key<T>, defaultValue: T): MutableState<T?> =
    key.rememberNullPreference(defaultValue)

/**
 * The preference stored under [key] in the app's DataStore, as state: [defaultValue] until it has
 * been read and while nothing is stored. Setting the state stores the value.
 */
@Composable
fun <T> rememberPreference(key: Preferences.Key<T>, defaultValue: T): MutableState<T> {
    val dataStore = (LocalContext.current.applicationContext as DataStoreProvider).getDataStore()
    val scope = rememberCoroutineScope()
    val stored = remember(key) { dataStore.data.map { it[key] ?: defaultValue } }.collectAsState(initial = defaultValue)
    return remember(key, stored) {
        object : MutableState<T> {
            override var value: T
                get() = stored.value
                set(value) {
                    scope.launch { dataStore.edit { it[key] = value } }
                }

            override fun component1(): T = value
            override fun component2(): (T) -> Unit = { value = it }
        }
    }
}
