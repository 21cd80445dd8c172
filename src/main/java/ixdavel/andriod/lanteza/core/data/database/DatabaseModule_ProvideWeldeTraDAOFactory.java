package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.weldeTra.WeldeTraDAO;

/**
 * Supplies a WeldeTraDAO. It holds only the SFDatabase provider, so every get() resolves
 * the database and asks DatabaseModule for the DAO again.
 */
public final class DatabaseModule_ProvideWeldeTraDAOFactory implements Provider {
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvideWeldeTraDAOFactory(Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public WeldeTraDAO get() {
    return provideWeldeTraDAO((SFDatabase) sfDatabaseProvider.get());
  }

  /**
   * Wraps the javax.inject.Provider form with Providers.asDaggerProvider, so both create overloads end up holding a Provider.
   */
  public static DatabaseModule_ProvideWeldeTraDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideWeldeTraDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideWeldeTraDAOFactory create(
      Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideWeldeTraDAOFactory(sfDatabaseProvider);
  }

  public static WeldeTraDAO provideWeldeTraDAO(SFDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideWeldeTraDAO(database));
  }
}
