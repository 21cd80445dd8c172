/*
 * Produces a FillUpDAO for injection from an SFDatabase taken from the held provider, with the DAO
 * itself coming from DatabaseModule.INSTANCE.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.fillup.FillUpDAO;

public final class DatabaseModule_ProvideFillupDAOFactory implements Provider {
  /**
   * Provider of the database, consulted lazily in get().
   */
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvideFillupDAOFactory(Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public FillUpDAO get() {
    // Runs the whole chain on every call, database lookup and module call alike, since this class
    // stores no result.
    return provideFillupDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideFillupDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideFillupDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  /**
   * Takes an already Dagger-typed provider and stores it unchanged.
   */
  public static DatabaseModule_ProvideFillupDAOFactory create(
      Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideFillupDAOFactory(sfDatabaseProvider);
  }

  /**
   * The value returned by DatabaseModule passes through Preconditions.checkNotNullFromProvides before the cast.
   */
  public static FillUpDAO provideFillupDAO(SFDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideFillupDAO(database));
  }
}
