package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.integration.IntegrationDAO;

/**
 * Supplies an IntegrationDAO from an SFDatabase provider. Nothing is cached: each get() resolves
 * the database and delegates to DatabaseModule again.
 */
public final class DatabaseModule_ProvideIntegrationDAOFactory implements d_2 {
  private final d_2 sfDatabaseProvider;

  public DatabaseModule_ProvideIntegrationDAOFactory(d_2 sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public IntegrationDAO get() {
    return provideIntegrationDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideIntegrationDAOFactory create(
      p6.a_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideIntegrationDAOFactory(e_2.a(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideIntegrationDAOFactory create(
      d_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideIntegrationDAOFactory(sfDatabaseProvider);
  }

  /**
   * The result goes through c_2.c before being cast to IntegrationDAO.
   */
  public static IntegrationDAO provideIntegrationDAO(SFDatabase database) {
    return (IntegrationDAO) c_2.c(DatabaseModule.INSTANCE.provideIntegrationDAO(database));
  }
}
