package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.organisation.OrganisationDAO;

/**
 * Supplies an OrganisationDAO. Nothing is cached here: every get() reads the database provider and
 * asks DatabaseModule again.
 */
public final class DatabaseModule_ProvideOrganisationDAOFactory implements d_2 {
  private final d_2 sfDatabaseProvider;

  public DatabaseModule_ProvideOrganisationDAOFactory(d_2 sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public OrganisationDAO get() {
    return provideOrganisationDAO((SFDatabase) sfDatabaseProvider.get());
  }

  /**
   * This overload takes a p6.a_2 and adapts it with e_2.a, so the constructor always receives a
   * d_2.
   */
  public static DatabaseModule_ProvideOrganisationDAOFactory create(
      p6.a_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideOrganisationDAOFactory(e_2.a(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideOrganisationDAOFactory create(
      d_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideOrganisationDAOFactory(sfDatabaseProvider);
  }

  public static OrganisationDAO provideOrganisationDAO(SFDatabase database) {
    return (OrganisationDAO) c_2.c(DatabaseModule.INSTANCE.provideOrganisationDAO(database));
  }
}
