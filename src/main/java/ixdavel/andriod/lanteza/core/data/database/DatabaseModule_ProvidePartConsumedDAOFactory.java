package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO;

/**
 * Supplies a PartConsumedDAO from an SFDatabase provider. The provider is read lazily in get(), so
 * constructing this class never resolves the database.
 */
public final class DatabaseModule_ProvidePartConsumedDAOFactory implements d_2 {
  private final d_2 sfDatabaseProvider;

  public DatabaseModule_ProvidePartConsumedDAOFactory(d_2 sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public PartConsumedDAO get() {
    return providePartConsumedDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePartConsumedDAOFactory create(
      p6.a_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvidePartConsumedDAOFactory(e_2.a(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvidePartConsumedDAOFactory create(
      d_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvidePartConsumedDAOFactory(sfDatabaseProvider);
  }

  /**
   * Static, so a caller with an SFDatabase in hand can get the DAO without a provider. The result
   * passes through c_2.c before the cast.
   */
  public static PartConsumedDAO providePartConsumedDAO(SFDatabase database) {
    return (PartConsumedDAO) c_2.c(DatabaseModule.INSTANCE.providePartConsumedDAO(database));
  }
}
