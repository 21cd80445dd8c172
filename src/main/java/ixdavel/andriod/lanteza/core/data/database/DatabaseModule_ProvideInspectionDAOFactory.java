package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.inspection.InspectionDAO;

/**
 * Supplies an InspectionDAO. It keeps only the SFDatabase provider; the cast in get() throws
 * ClassCastException if that provider yields another type.
 */
public final class DatabaseModule_ProvideInspectionDAOFactory implements d_2 {
  private final d_2 sfDatabaseProvider;

  public DatabaseModule_ProvideInspectionDAOFactory(d_2 sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public InspectionDAO get() {
    return provideInspectionDAO((SFDatabase) sfDatabaseProvider.get());
  }

  /**
   * Accepts the p6.a_2 form and adapts it with e_2.a, so both overloads store a d_2.
   */
  public static DatabaseModule_ProvideInspectionDAOFactory create(
      p6.a_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideInspectionDAOFactory(e_2.a(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideInspectionDAOFactory create(
      d_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideInspectionDAOFactory(sfDatabaseProvider);
  }

  public static InspectionDAO provideInspectionDAO(SFDatabase database) {
    return (InspectionDAO) c_2.c(DatabaseModule.INSTANCE.provideInspectionDAO(database));
  }
}
