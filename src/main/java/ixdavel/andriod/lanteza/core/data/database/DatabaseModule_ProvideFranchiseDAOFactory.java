/*
 * Hands out a FranchiseDAO: get() resolves an SFDatabase from its provider and the static
 * provideFranchiseDAO asks DatabaseModule.INSTANCE for the DAO.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.franchise.FranchiseDAO;

public final class DatabaseModule_ProvideFranchiseDAOFactory implements Provider {
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvideFranchiseDAOFactory(Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public FranchiseDAO get() {
    // Each call resolves the database afresh and casts it from Object; a provider bound to another
    // type fails with ClassCastException.
    return provideFranchiseDAO((SFDatabase) sfDatabaseProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider through Providers.asDaggerProvider, so the field always holds a Provider.
   */
  public static DatabaseModule_ProvideFranchiseDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideFranchiseDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideFranchiseDAOFactory create(
      Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideFranchiseDAOFactory(sfDatabaseProvider);
  }

  public static FranchiseDAO provideFranchiseDAO(SFDatabase database) {
    // A null from the module becomes a NullPointerException here, so callers can rely on a
    // non-null FranchiseDAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideFranchiseDAO(database));
  }
}
