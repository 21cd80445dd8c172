package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.documentRenewal.DocumentRenewalsDAO;

/**
 * Supplies a DocumentRenewalsDAO. It holds only the SFDatabase provider, so every get() resolves
 * the database and asks DatabaseModule for the DAO again.
 */
public final class DatabaseModule_ProvideDocumentRenewalsDAOFactory implements Provider {
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvideDocumentRenewalsDAOFactory(Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public DocumentRenewalsDAO get() {
    return provideDocumentRenewalsDAO((SFDatabase) sfDatabaseProvider.get());
  }

  /**
   * Wraps the javax.inject.Provider form with Providers.asDaggerProvider, so both create overloads end up holding a Provider.
   */
  public static DatabaseModule_ProvideDocumentRenewalsDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideDocumentRenewalsDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideDocumentRenewalsDAOFactory create(
      Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideDocumentRenewalsDAOFactory(sfDatabaseProvider);
  }

  public static DocumentRenewalsDAO provideDocumentRenewalsDAO(SFDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDocumentRenewalsDAO(database));
  }
}
