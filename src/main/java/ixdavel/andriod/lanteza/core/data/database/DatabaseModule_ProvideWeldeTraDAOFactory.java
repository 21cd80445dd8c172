package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.weldeTra.WeldeTraDAO;

/**
 * Supplies a WeldeTraDAO. It holds only the SFDatabase provider, so every get() resolves
 * the database and asks DatabaseModule for the DAO again.
 */
public final class DatabaseModule_ProvideWeldeTraDAOFactory implements d_2 {
  private final d_2 sfDatabaseProvider;

  public DatabaseModule_ProvideWeldeTraDAOFactory(d_2 sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public WeldeTraDAO get() {
    return provideWeldeTraDAO((SFDatabase) sfDatabaseProvider.get());
  }

  /**
   * Wraps the p6.a_2 form with e_2.a, so both create overloads end up holding a d_2.
   */
  public static DatabaseModule_ProvideWeldeTraDAOFactory create(
      p6.a_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideWeldeTraDAOFactory(e_2.a(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideWeldeTraDAOFactory create(
      d_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideWeldeTraDAOFactory(sfDatabaseProvider);
  }

  public static WeldeTraDAO provideWeldeTraDAO(SFDatabase database) {
    return (WeldeTraDAO) c_2.c(DatabaseModule.INSTANCE.provideWeldeTraDAO(database));
  }
}
