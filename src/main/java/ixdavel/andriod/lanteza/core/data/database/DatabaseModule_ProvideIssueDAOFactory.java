package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.issue.IssueDAO;

/**
 * Supplies an IssueDAO from an SFDatabase provider. Each get() asks DatabaseModule afresh, and
 * this class keeps no DAO of its own.
 */
public final class DatabaseModule_ProvideIssueDAOFactory implements d_2 {
  private final d_2 sfDatabaseProvider;

  public DatabaseModule_ProvideIssueDAOFactory(d_2 sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public IssueDAO get() {
    return provideIssueDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideIssueDAOFactory create(
      p6.a_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideIssueDAOFactory(e_2.a(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideIssueDAOFactory create(
      d_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideIssueDAOFactory(sfDatabaseProvider);
  }

  /**
   * Static, so callers holding an SFDatabase can get the DAO without a provider.
   */
  public static IssueDAO provideIssueDAO(SFDatabase database) {
    return (IssueDAO) c_2.c(DatabaseModule.INSTANCE.provideIssueDAO(database));
  }
}
