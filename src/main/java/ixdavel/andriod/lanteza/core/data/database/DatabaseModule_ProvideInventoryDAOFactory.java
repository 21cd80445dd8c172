/*
 * Supplies an InventoryDAO for injection by resolving an SFDatabase from the held provider and
 * asking DatabaseModule.INSTANCE for the DAO.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.inventory.InventoryDAO;

public final class DatabaseModule_ProvideInventoryDAOFactory implements Provider {
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvideInventoryDAOFactory(Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public InventoryDAO get() {
    // The raw Provider returns Object, so the result is cast to SFDatabase; a provider bound to
    // another type fails here with ClassCastException.
    return provideInventoryDAO((SFDatabase) sfDatabaseProvider.get());
  }

  /**
   * Wraps the javax.inject.Provider argument with Providers.asDaggerProvider, so the stored field is always a Provider.
   */
  public static DatabaseModule_ProvideInventoryDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideInventoryDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideInventoryDAOFactory create(
      Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideInventoryDAOFactory(sfDatabaseProvider);
  }

  public static InventoryDAO provideInventoryDAO(SFDatabase database) {
    // Dagger's checkNotNullFromProvides throws NullPointerException on a null module result, so
    // the DAO returned is never null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInventoryDAO(database));
  }
}
