package ixdavel.andriod.lanteza.core.domain.vehicle.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository;

import p6.a_2;

/**
 * Holds the repository provider without querying it, so a bad binding shows up only when get() is
 * first called. Every get() builds a fresh UpdateVehicleStatusUseCase.
 */
public final class UpdateVehicleStatusUseCase_Factory implements d_2 {
  private final d_2 vehicleRepositoryProvider;

  public UpdateVehicleStatusUseCase_Factory(d_2 vehicleRepositoryProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public UpdateVehicleStatusUseCase get() {
    // A result that is not a VehicleRepository fails here with ClassCastException. A null result
    // passes the cast and reaches the constructor.
    return newInstance((VehicleRepository) vehicleRepositoryProvider.get());
  }

  public static UpdateVehicleStatusUseCase_Factory create(
      a_2 vehicleRepositoryProvider) {
    return new UpdateVehicleStatusUseCase_Factory(e_2.a(vehicleRepositoryProvider));
  }

  public static UpdateVehicleStatusUseCase_Factory create(
      d_2 vehicleRepositoryProvider) {
    return new UpdateVehicleStatusUseCase_Factory(vehicleRepositoryProvider);
  }

  public static UpdateVehicleStatusUseCase newInstance(VehicleRepository vehicleRepository) {
    return new UpdateVehicleStatusUseCase(vehicleRepository);
  }
}
