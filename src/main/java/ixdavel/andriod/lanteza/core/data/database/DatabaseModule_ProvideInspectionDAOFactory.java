/*
 * Provides an InspectionDAO for injection: the held provider supplies an SFDatabase, and the
 * static provideInspectionDAO obtains the DAO from DatabaseModule.INSTANCE.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.inspection.InspectionDAO;

public final class DatabaseModule_ProvideInspectionDAOFactory implements Provider {
  /**
   * Database source, read only when get() runs.
   */
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvideInspectionDAOFactory(Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public InspectionDAO get() {
    // Evaluated on each call, so the database provider is consulted every time; the cast turns its
    // Object result into an SFDatabase and throws ClassCastException on a mismatch.
    return provideInspectionDAO((SFDatabase) sfDatabaseProvider.get());
  }

  /**
   * Accepts the javax.inject.Provider form and adapts it with Providers.asDaggerProvider, so both overloads store a Provider.
   */
  public static DatabaseModule_ProvideInspectionDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideInspectionDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideInspectionDAOFactory create(
      Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideInspectionDAOFactory(sfDatabaseProvider);
  }

  public static InspectionDAO provideInspectionDAO(SFDatabase database) {
    // Throws NullPointerException if DatabaseModule returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInspectionDAO(database));
  }
}
