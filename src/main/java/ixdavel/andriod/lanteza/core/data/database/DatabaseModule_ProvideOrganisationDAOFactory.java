/*
 * Supplies an OrganisationDAO for injection by resolving an SFDatabase from the held provider and
 * delegating to DatabaseModule.INSTANCE.provideOrganisationDAO.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.organisation.OrganisationDAO;

public final class DatabaseModule_ProvideOrganisationDAOFactory implements Provider {
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvideOrganisationDAOFactory(Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public OrganisationDAO get() {
    // The provider is consulted on every call, and its Object result is cast to SFDatabase; a
    // wrongly bound provider fails here with ClassCastException.
    return provideOrganisationDAO((SFDatabase) sfDatabaseProvider.get());
  }

  /**
   * This overload takes a javax.inject.Provider and adapts it with Providers.asDaggerProvider, so the constructor always receives a
   * Provider.
   */
  public static DatabaseModule_ProvideOrganisationDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideOrganisationDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideOrganisationDAOFactory create(
      Provider sfDatabaseProvider) {
    // Stores the provider as given.
    return new DatabaseModule_ProvideOrganisationDAOFactory(sfDatabaseProvider);
  }

  public static OrganisationDAO provideOrganisationDAO(SFDatabase database) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // injected OrganisationDAO values are never null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideOrganisationDAO(database));
  }
}
