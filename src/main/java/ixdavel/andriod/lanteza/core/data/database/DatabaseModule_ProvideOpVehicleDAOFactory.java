/*
 * Produces an OpVehicleDAO: the stored provider supplies an SFDatabase, and the static
 * provideOpVehicleDAO fetches the DAO from DatabaseModule.INSTANCE.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.operatorVehicle.OpVehicleDAO;

public final class DatabaseModule_ProvideOpVehicleDAOFactory implements Provider {
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvideOpVehicleDAOFactory(Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public OpVehicleDAO get() {
    // Every call repeats the database lookup and the module call, since this class keeps no
    // result; the cast to SFDatabase fails with ClassCastException on another type.
    return provideOpVehicleDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideOpVehicleDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    // Adapts the javax.inject provider so both overloads store a Dagger provider.
    return new DatabaseModule_ProvideOpVehicleDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideOpVehicleDAOFactory create(
      Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideOpVehicleDAOFactory(sfDatabaseProvider);
  }

  /**
   * DatabaseModule's result passes through Preconditions.checkNotNullFromProvides before the cast.
   */
  public static OpVehicleDAO provideOpVehicleDAO(SFDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideOpVehicleDAO(database));
  }
}
