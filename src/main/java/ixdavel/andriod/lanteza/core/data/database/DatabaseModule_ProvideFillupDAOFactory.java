package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.fillup.FillUpDAO;

/**
 * Supplies a FillUpDAO from an SFDatabase provider. Every get() resolves the database and
 * delegates to DatabaseModule, with no caching in this class.
 */
public final class DatabaseModule_ProvideFillupDAOFactory implements d_2 {
  private final d_2 sfDatabaseProvider;

  public DatabaseModule_ProvideFillupDAOFactory(d_2 sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public FillUpDAO get() {
    return provideFillupDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideFillupDAOFactory create(
      p6.a_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideFillupDAOFactory(e_2.a(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideFillupDAOFactory create(
      d_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideFillupDAOFactory(sfDatabaseProvider);
  }

  /**
   * The value returned by DatabaseModule passes through c_2.c before the cast.
   */
  public static FillUpDAO provideFillupDAO(SFDatabase database) {
    return (FillUpDAO) c_2.c(DatabaseModule.INSTANCE.provideFillupDAO(database));
  }
}
