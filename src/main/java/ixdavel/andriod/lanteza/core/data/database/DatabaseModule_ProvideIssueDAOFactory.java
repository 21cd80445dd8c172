/*
 * Provides an IssueDAO by taking an SFDatabase from the stored provider and delegating to
 * DatabaseModule.INSTANCE.provideIssueDAO.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.issue.IssueDAO;

public final class DatabaseModule_ProvideIssueDAOFactory implements Provider {
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvideIssueDAOFactory(Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public IssueDAO get() {
    // Nothing is stored between calls, so each get() looks up the database and calls the module
    // again.
    return provideIssueDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideIssueDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    // Adapts the javax.inject provider before storing it.
    return new DatabaseModule_ProvideIssueDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideIssueDAOFactory create(
      Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideIssueDAOFactory(sfDatabaseProvider);
  }

  public static IssueDAO provideIssueDAO(SFDatabase database) {
    // A null DAO from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideIssueDAO(database));
  }
}
