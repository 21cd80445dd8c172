package ixdavel.andriod.lanteza.core.domain.vehicle.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository;

import p6.a_2;

/**
 * Builds UpdateCurrentActiveVehicleUseCase from one repository provider. The provider is only
 * stored here and is not queried until get() runs.
 */
public final class UpdateCurrentActiveVehicleUseCase_Factory implements d_2 {
  private final d_2 vehicleRepositoryProvider;

  public UpdateCurrentActiveVehicleUseCase_Factory(d_2 vehicleRepositoryProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public UpdateCurrentActiveVehicleUseCase get() {
    // Each call builds a new use case. The cast throws ClassCastException if the provider yields
    // something that is not a VehicleRepository, while null passes through to the constructor.
    return newInstance((VehicleRepository) vehicleRepositoryProvider.get());
  }

  public static UpdateCurrentActiveVehicleUseCase_Factory create(
      a_2 vehicleRepositoryProvider) {
    return new UpdateCurrentActiveVehicleUseCase_Factory(e_2.a(vehicleRepositoryProvider));
  }

  public static UpdateCurrentActiveVehicleUseCase_Factory create(
      d_2 vehicleRepositoryProvider) {
    return new UpdateCurrentActiveVehicleUseCase_Factory(vehicleRepositoryProvider);
  }

  public static UpdateCurrentActiveVehicleUseCase newInstance(VehicleRepository vehicleRepository) {
    return new UpdateCurrentActiveVehicleUseCase(vehicleRepository);
  }
}
