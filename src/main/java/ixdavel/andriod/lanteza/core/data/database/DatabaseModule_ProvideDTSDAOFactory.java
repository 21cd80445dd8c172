package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.DTSDAO;

/**
 * Supplies a DTSDAO from an SFDatabase provider. No DAO is kept here, so every get() asks
 * DatabaseModule again.
 */
public final class DatabaseModule_ProvideDTSDAOFactory implements d_2 {
  private final d_2 sfDatabaseProvider;

  public DatabaseModule_ProvideDTSDAOFactory(d_2 sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public DTSDAO get() {
    // The provider is read only at this point, not in the constructor, so the database is resolved
    // only when a DAO is requested.
    return provideDTSDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDTSDAOFactory create(
      p6.a_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideDTSDAOFactory(e_2.a(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideDTSDAOFactory create(d_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideDTSDAOFactory(sfDatabaseProvider);
  }

  public static DTSDAO provideDTSDAO(SFDatabase database) {
    return (DTSDAO) c_2.c(DatabaseModule.INSTANCE.provideDTSDAO(database));
  }
}
