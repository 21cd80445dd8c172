/*
 * Supplies a DashboardDAO for injection: get() pulls an SFDatabase from the held provider and
 * hands it to the static provideDashboardDAO, which delegates to DatabaseModule.INSTANCE.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.dashboard.DashboardDAO;

public final class DatabaseModule_ProvideDashboardDAOFactory implements Provider {
  /**
   * Source of the SFDatabase; it is read on every get(), not at construction.
   */
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvideDashboardDAOFactory(Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public DashboardDAO get() {
    return provideDashboardDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDashboardDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideDashboardDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideDashboardDAOFactory create(Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideDashboardDAOFactory(sfDatabaseProvider);
  }

  public static DashboardDAO provideDashboardDAO(SFDatabase database) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns null,
    // so callers of this method never receive null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDashboardDAO(database));
  }
}
