/*
 * Yields an IntegrationDAO: get() pulls an SFDatabase from the stored provider and passes it to
 * the static provideIntegrationDAO, which delegates to DatabaseModule.INSTANCE.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.integration.IntegrationDAO;

public final class DatabaseModule_ProvideIntegrationDAOFactory implements Provider {
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvideIntegrationDAOFactory(Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public IntegrationDAO get() {
    // Both the database lookup and the module call repeat on every get(); whether the same DAO
    // comes back depends on the provider and the module, not this class.
    return provideIntegrationDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideIntegrationDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    // Adapts the javax.inject provider so the field has the Dagger type.
    return new DatabaseModule_ProvideIntegrationDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideIntegrationDAOFactory create(
      Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideIntegrationDAOFactory(sfDatabaseProvider);
  }

  /**
   * The result goes through Preconditions.checkNotNullFromProvides before being cast to IntegrationDAO.
   */
  public static IntegrationDAO provideIntegrationDAO(SFDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideIntegrationDAO(database));
  }
}
