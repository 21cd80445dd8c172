package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.dashboard.DashboardDAO;

/**
 * Supplies a DashboardDAO from an SFDatabase provider. The provider must yield an SFDatabase, or
 * the cast in get() throws ClassCastException.
 */
public final class DatabaseModule_ProvideDashboardDAOFactory implements d_2 {
  private final d_2 sfDatabaseProvider;

  public DatabaseModule_ProvideDashboardDAOFactory(d_2 sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public DashboardDAO get() {
    // Nothing is cached here, so each call goes back through DatabaseModule.
    return provideDashboardDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDashboardDAOFactory create(
      p6.a_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideDashboardDAOFactory(e_2.a(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideDashboardDAOFactory create(d_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideDashboardDAOFactory(sfDatabaseProvider);
  }

  public static DashboardDAO provideDashboardDAO(SFDatabase database) {
    return (DashboardDAO) c_2.c(DatabaseModule.INSTANCE.provideDashboardDAO(database));
  }
}
