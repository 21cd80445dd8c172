/*
 * Application start-up: it initialises Firebase, Places and Crashlytics, creates the notification
 * channels, then adds one to a stored app-open count on a background coroutine. The injected
 * DataStore is also handed out through DataStoreProvider.
 */
package ixdavel.andriod.lanteza

import app.di.BaseApplication
import app.notification.NotificationChannels
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.datastore.core.DataStore
import javax.inject.Inject
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import ixdavel.andriod.lanteza.core.data.getKey
import ixdavel.andriod.lanteza.core.data.DataStoreProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class App : BaseApplication(), DataStoreProvider {
    /**
     * The property would otherwise generate a JVM getter named getDataStore(), which clashes with
     * the getDataStore() override below, so the getter is renamed.
     */
    @Inject
    @get:JvmName("injectedDataStore")
    lateinit var dataStore: DataStore<Preferences>

    @Inject
    lateinit var notificationChannelManager: NotificationChannels

    override fun getDataStore(): DataStore<Preferences> = dataStore

    override fun onCreate() {
        super.onCreate()

        // What FirebaseInitProvider does before onCreate on a device; a host that runs no content
        // providers (Robolectric) gets the default FirebaseApp here. Already initialised, it stays.
        FirebaseApp.initializeApp(this)
        Places.initializeWithNewPlacesApiEnabled(this, "YOUR_PLACES_API_KEY")
        // Log any unhandled exceptions
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        //Generate Notification Channels
        notificationChannelManager.createNotificationChannels()
        // Runs on Dispatchers.Default in a new scope tied to no lifecycle, so onCreate returns
        // without waiting for the DataStore read and write.
        CoroutineScope(Dispatchers.Default).launch {
            // The 0 passed to getKey is the fallback count, so a first launch with no stored value
            // would write 1.
            val oldCount = dataStore.data.getKey(intPreferencesKey("APP_OPEN_COUNT"), 0)
            dataStore.edit { it[intPreferencesKey("APP_OPEN_COUNT")] = oldCount + 1 }
        }
    }
}
