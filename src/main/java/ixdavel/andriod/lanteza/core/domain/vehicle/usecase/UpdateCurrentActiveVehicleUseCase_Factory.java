/*
 * Builds UpdateCurrentActiveVehicleUseCase objects on demand from a stored VehicleRepository
 * provider. Either create overload or the constructor sets up the factory. Each get() call fetches
 * a repository and hands it to newInstance, so every call yields a new use case.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository;

public final class UpdateCurrentActiveVehicleUseCase_Factory implements Provider {
  private final Provider vehicleRepositoryProvider;

  public UpdateCurrentActiveVehicleUseCase_Factory(Provider vehicleRepositoryProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public UpdateCurrentActiveVehicleUseCase get() {
    // The raw provider returns Object, so a provider that yields anything other than a
    // VehicleRepository fails here with ClassCastException.
    return newInstance((VehicleRepository) vehicleRepositoryProvider.get());
  }

  public static UpdateCurrentActiveVehicleUseCase_Factory create(
      javax.inject.Provider vehicleRepositoryProvider) {
    return new UpdateCurrentActiveVehicleUseCase_Factory(Providers.asDaggerProvider(vehicleRepositoryProvider));
  }

  public static UpdateCurrentActiveVehicleUseCase_Factory create(
      Provider vehicleRepositoryProvider) {
    return new UpdateCurrentActiveVehicleUseCase_Factory(vehicleRepositoryProvider);
  }

  public static UpdateCurrentActiveVehicleUseCase newInstance(VehicleRepository vehicleRepository) {
    return new UpdateCurrentActiveVehicleUseCase(vehicleRepository);
  }
}
