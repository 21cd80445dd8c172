package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.inventory.InventoryDAO;

/**
 * Supplies an InventoryDAO. The database provider is not touched in the constructor, so it is
 * resolved only when get() is called.
 */
public final class DatabaseModule_ProvideInventoryDAOFactory implements d_2 {
  private final d_2 sfDatabaseProvider;

  public DatabaseModule_ProvideInventoryDAOFactory(d_2 sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public InventoryDAO get() {
    return provideInventoryDAO((SFDatabase) sfDatabaseProvider.get());
  }

  /**
   * Wraps the p6.a_2 argument with e_2.a, so the stored field is always a d_2.
   */
  public static DatabaseModule_ProvideInventoryDAOFactory create(
      p6.a_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideInventoryDAOFactory(e_2.a(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideInventoryDAOFactory create(
      d_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideInventoryDAOFactory(sfDatabaseProvider);
  }

  public static InventoryDAO provideInventoryDAO(SFDatabase database) {
    return (InventoryDAO) c_2.c(DatabaseModule.INSTANCE.provideInventoryDAO(database));
  }
}
