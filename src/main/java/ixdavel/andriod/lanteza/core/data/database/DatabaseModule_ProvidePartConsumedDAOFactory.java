/*
 * Yields a PartConsumedDAO: get() takes an SFDatabase from the stored provider and hands it to the
 * static providePartConsumedDAO, which asks DatabaseModule.INSTANCE for the DAO.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO;

public final class DatabaseModule_ProvidePartConsumedDAOFactory implements Provider {
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvidePartConsumedDAOFactory(Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public PartConsumedDAO get() {
    // Nothing is cached, so each get() repeats the lookup and module call; the cast from Object
    // throws ClassCastException if the provider supplies another type.
    return providePartConsumedDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePartConsumedDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    // Adapts the javax.inject provider before storing it, so get() works the same either way.
    return new DatabaseModule_ProvidePartConsumedDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvidePartConsumedDAOFactory create(
      Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvidePartConsumedDAOFactory(sfDatabaseProvider);
  }

  /**
   * Static, so a caller with an SFDatabase in hand can get the DAO without a provider. The result
   * passes through Preconditions.checkNotNullFromProvides before the cast.
   */
  public static PartConsumedDAO providePartConsumedDAO(SFDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePartConsumedDAO(database));
  }
}
