package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.operatorVehicle.OpVehicleDAO;

/**
 * Supplies an OpVehicleDAO from an SFDatabase provider. The cast in get() throws
 * ClassCastException if the provider yields anything other than an SFDatabase.
 */
public final class DatabaseModule_ProvideOpVehicleDAOFactory implements d_2 {
  private final d_2 sfDatabaseProvider;

  public DatabaseModule_ProvideOpVehicleDAOFactory(d_2 sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public OpVehicleDAO get() {
    return provideOpVehicleDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideOpVehicleDAOFactory create(
      p6.a_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideOpVehicleDAOFactory(e_2.a(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideOpVehicleDAOFactory create(
      d_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideOpVehicleDAOFactory(sfDatabaseProvider);
  }

  /**
   * DatabaseModule's result passes through c_2.c before the cast.
   */
  public static OpVehicleDAO provideOpVehicleDAO(SFDatabase database) {
    return (OpVehicleDAO) c_2.c(DatabaseModule.INSTANCE.provideOpVehicleDAO(database));
  }
}
