package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.franchise.FranchiseDAO;

/**
 * Supplies a FranchiseDAO. The provider is stored untouched and read only inside get(), so
 * building this class never resolves the database.
 */
public final class DatabaseModule_ProvideFranchiseDAOFactory implements d_2 {
  private final d_2 sfDatabaseProvider;

  public DatabaseModule_ProvideFranchiseDAOFactory(d_2 sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public FranchiseDAO get() {
    return provideFranchiseDAO((SFDatabase) sfDatabaseProvider.get());
  }

  /**
   * Adapts a p6.a_2 through e_2.a, so the field always holds a d_2.
   */
  public static DatabaseModule_ProvideFranchiseDAOFactory create(
      p6.a_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideFranchiseDAOFactory(e_2.a(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideFranchiseDAOFactory create(
      d_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideFranchiseDAOFactory(sfDatabaseProvider);
  }

  public static FranchiseDAO provideFranchiseDAO(SFDatabase database) {
    return (FranchiseDAO) c_2.c(DatabaseModule.INSTANCE.provideFranchiseDAO(database));
  }
}
