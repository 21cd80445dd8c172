/*
 * Supplies a DTSDAO to dependency injection by pulling an SFDatabase from the stored provider and
 * asking DatabaseModule.INSTANCE for the DAO, rejecting a null result.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.DTSDAO;

public final class DatabaseModule_ProvideDTSDAOFactory implements Provider {
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvideDTSDAOFactory(Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public DTSDAO get() {
    // No instance is kept here, so every get() fetches the database again and calls the module
    // again; the raw Provider returns Object, hence the cast.
    return provideDTSDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDTSDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideDTSDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideDTSDAOFactory create(Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideDTSDAOFactory(sfDatabaseProvider);
  }

  public static DTSDAO provideDTSDAO(SFDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDTSDAO(database));
  }
}
