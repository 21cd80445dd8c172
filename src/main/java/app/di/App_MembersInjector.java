/*
 * Fills App's injected fields from two providers. Both create overloads end in the same
 * constructor. injectMembers reads each provider once per call and hands the value to a static
 * setter. The setters can also be called on their own, without an injector instance.
 */
package app.di;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import app.notification.NotificationChannels;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.App;

/**
 * Sets App's two @Inject fields, dataStore and notificationChannelManager, from their providers.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<NotificationChannels> notificationChannelManagerProvider;

  public App_MembersInjector(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<NotificationChannels> notificationChannelManagerProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.notificationChannelManagerProvider = notificationChannelManagerProvider;
  }

  public static MembersInjector<App> create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<NotificationChannels> notificationChannelManagerProvider) {
    return new App_MembersInjector(dataStoreProvider, notificationChannelManagerProvider);
  }

  public static MembersInjector<App> create(
      javax.inject.Provider<DataStore<Preferences>> dataStoreProvider,
      javax.inject.Provider<NotificationChannels> notificationChannelManagerProvider) {
    // asDaggerProvider wraps each javax.inject provider so it matches the Dagger Provider type the
    // constructor takes.
    return new App_MembersInjector(Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(notificationChannelManagerProvider));
  }

  @Override
  public void injectMembers(App instance) {
    // Sets dataStore first, then notificationChannelManager. Each get() runs on every injection,
    // so whether App shares an instance depends on the binding's scope.
    injectDataStore(instance, dataStoreProvider.get());
    injectNotificationChannelManager(instance, notificationChannelManagerProvider.get());
  }

  @InjectedFieldSignature("ixdavel.andriod.lanteza.App.dataStore")
  public static void injectDataStore(App instance, DataStore<Preferences> dataStore) {
    // Assigns the field directly, so App.dataStore must be visible from package app.di.
    instance.dataStore = dataStore;
  }

  @InjectedFieldSignature("ixdavel.andriod.lanteza.App.notificationChannelManager")
  public static void injectNotificationChannelManager(App instance,
      NotificationChannels notificationChannelManager) {
    // Same direct assignment, so notificationChannelManager must also be visible outside App's
    // package.
    instance.notificationChannelManager = notificationChannelManager;
  }
}
