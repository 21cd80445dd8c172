package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.group.GroupDAO;

/**
 * Supplies a GroupDAO from an SFDatabase provider. The provider is read on each get(), and
 * DatabaseModule is asked again every time.
 */
public final class DatabaseModule_ProvideGroupDAOFactory implements d_2 {
  private final d_2 sfDatabaseProvider;

  public DatabaseModule_ProvideGroupDAOFactory(d_2 sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public GroupDAO get() {
    return provideGroupDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideGroupDAOFactory create(
      p6.a_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideGroupDAOFactory(e_2.a(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideGroupDAOFactory create(
      d_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideGroupDAOFactory(sfDatabaseProvider);
  }

  /**
   * Static, so the DAO can be obtained directly from an SFDatabase without going through a
   * provider.
   */
  public static GroupDAO provideGroupDAO(SFDatabase database) {
    return (GroupDAO) c_2.c(DatabaseModule.INSTANCE.provideGroupDAO(database));
  }
}
