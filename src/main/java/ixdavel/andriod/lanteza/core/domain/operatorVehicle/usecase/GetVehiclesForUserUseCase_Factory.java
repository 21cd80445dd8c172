/*
 * Creates GetVehiclesForUserUseCase objects for dependency injection. The factory holds one
 * repository provider, and get() asks it for an OperatorVehicleRepository and feeds that to the
 * use case constructor through newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository;

public final class GetVehiclesForUserUseCase_Factory implements Provider {
  private final Provider operatorVehicleRepositoryProvider;

  /**
   * Stores the provider without calling it or checking it for null, so any problem only shows when
   * get() runs.
   */
  public GetVehiclesForUserUseCase_Factory(Provider operatorVehicleRepositoryProvider) {
    this.operatorVehicleRepositoryProvider = operatorVehicleRepositoryProvider;
  }

  /**
   * Adapts a javax.inject.Provider so this factory only ever holds a Provider.
   */
  public static GetVehiclesForUserUseCase_Factory create(
      javax.inject.Provider operatorVehicleRepositoryProvider) {
    return new GetVehiclesForUserUseCase_Factory(
        Providers.asDaggerProvider(operatorVehicleRepositoryProvider));
  }

  public static GetVehiclesForUserUseCase newInstance(
      OperatorVehicleRepository operatorVehicleRepository) {
    return new GetVehiclesForUserUseCase(operatorVehicleRepository);
  }

  public static GetVehiclesForUserUseCase_Factory create(
      Provider operatorVehicleRepositoryProvider) {
    return new GetVehiclesForUserUseCase_Factory(operatorVehicleRepositoryProvider);
  }

  /**
   * Each call constructs a new use case; whether the repository is shared depends on the provider
   * passed in.
   */
  @Override
  public GetVehiclesForUserUseCase get() {
    return newInstance((OperatorVehicleRepository) operatorVehicleRepositoryProvider.get());
  }
}
