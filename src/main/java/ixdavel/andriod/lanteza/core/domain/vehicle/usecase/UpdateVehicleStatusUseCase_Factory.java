/*
 * Supplies UpdateVehicleStatusUseCase instances by pulling a VehicleRepository from the provider
 * kept in its one field. The provider is fixed at construction, and get() reads it again on each
 * call and constructs a new use case through newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository;

public final class UpdateVehicleStatusUseCase_Factory implements Provider {
  private final Provider vehicleRepositoryProvider;

  public UpdateVehicleStatusUseCase_Factory(Provider vehicleRepositoryProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public UpdateVehicleStatusUseCase get() {
    return newInstance((VehicleRepository) vehicleRepositoryProvider.get());
  }

  public static UpdateVehicleStatusUseCase_Factory create(
      javax.inject.Provider vehicleRepositoryProvider) {
    // A javax.inject.Provider is adapted with Providers.asDaggerProvider so that it fits the
    // single Provider field, while the overload below stores its argument as is.
    return new UpdateVehicleStatusUseCase_Factory(Providers.asDaggerProvider(vehicleRepositoryProvider));
  }

  public static UpdateVehicleStatusUseCase_Factory create(
      Provider vehicleRepositoryProvider) {
    return new UpdateVehicleStatusUseCase_Factory(vehicleRepositoryProvider);
  }

  public static UpdateVehicleStatusUseCase newInstance(VehicleRepository vehicleRepository) {
    return new UpdateVehicleStatusUseCase(vehicleRepository);
  }
}
