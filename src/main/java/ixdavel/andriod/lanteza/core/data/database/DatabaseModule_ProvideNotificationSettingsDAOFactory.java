/*
 * Supplies a NotificationSettingsDAO for injection: get() resolves an SFDatabase from the held
 * provider, and the static provideNotificationSettingsDAO obtains the DAO from
 * DatabaseModule.INSTANCE.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.notification.NotificationSettingsDAO;

public final class DatabaseModule_ProvideNotificationSettingsDAOFactory implements Provider {
  /**
   * Read lazily in get(), not in the constructor.
   */
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvideNotificationSettingsDAOFactory(
      Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public NotificationSettingsDAO get() {
    // Runs on each call with no caching; the cast converts the provider's Object to SFDatabase and
    // throws ClassCastException if it is some other type.
    return provideNotificationSettingsDAO((SFDatabase) sfDatabaseProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider through Providers.asDaggerProvider, so both create overloads produce an instance holding a Provider.
   */
  public static DatabaseModule_ProvideNotificationSettingsDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideNotificationSettingsDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideNotificationSettingsDAOFactory create(
      Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideNotificationSettingsDAOFactory(sfDatabaseProvider);
  }

  public static NotificationSettingsDAO provideNotificationSettingsDAO(SFDatabase database) {
    // checkNotNullFromProvides throws NullPointerException here if the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideNotificationSettingsDAO(database));
  }
}
