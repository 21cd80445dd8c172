/*
 * Acts as the injection factory for UpdateVehiclesForUserUseCase. Construction only records a
 * repository provider, and every get() resolves an OperatorVehicleRepository from it and passes
 * the result through newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository;

public final class UpdateVehiclesForUserUseCase_Factory implements Provider {
  /**
   * Declared as a raw Provider, which is why the value from get() is cast before use.
   */
  private final Provider operatorVehicleRepositoryProvider;

  public UpdateVehiclesForUserUseCase_Factory(Provider operatorVehicleRepositoryProvider) {
    this.operatorVehicleRepositoryProvider = operatorVehicleRepositoryProvider;
  }

  public static UpdateVehiclesForUserUseCase_Factory create(
      javax.inject.Provider operatorVehicleRepositoryProvider) {
    return new UpdateVehiclesForUserUseCase_Factory(
        Providers.asDaggerProvider(operatorVehicleRepositoryProvider));
  }

  public static UpdateVehiclesForUserUseCase newInstance(
      OperatorVehicleRepository operatorVehicleRepository) {
    return new UpdateVehiclesForUserUseCase(operatorVehicleRepository);
  }

  public static UpdateVehiclesForUserUseCase_Factory create(
      Provider operatorVehicleRepositoryProvider) {
    // No wrapping happens here; the given provider is kept as is.
    return new UpdateVehiclesForUserUseCase_Factory(operatorVehicleRepositoryProvider);
  }

  @Override
  public UpdateVehiclesForUserUseCase get() {
    // A new use case results on every call.
    return newInstance((OperatorVehicleRepository) operatorVehicleRepositoryProvider.get());
  }
}
