/*
 * Builds GetUsersForVehicleUseCase objects on demand for Dagger. Each time get() runs, it resolves
 * an OperatorVehicleRepository from the stored provider and hands it to newInstance. The
 * repository is resolved lazily, so nothing is fetched when the factory is created.
 */
package ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository;

public final class GetUsersForVehicleUseCase_Factory implements Provider {
  private final Provider operatorVehicleRepositoryProvider;

  public GetUsersForVehicleUseCase_Factory(Provider operatorVehicleRepositoryProvider) {
    this.operatorVehicleRepositoryProvider = operatorVehicleRepositoryProvider;
  }

  /**
   * javax.inject.Provider is wrapped into a Provider here so the field has a single type.
   */
  public static GetUsersForVehicleUseCase_Factory create(
      javax.inject.Provider operatorVehicleRepositoryProvider) {
    return new GetUsersForVehicleUseCase_Factory(
        Providers.asDaggerProvider(operatorVehicleRepositoryProvider));
  }

  public static GetUsersForVehicleUseCase newInstance(
      OperatorVehicleRepository operatorVehicleRepository) {
    return new GetUsersForVehicleUseCase(operatorVehicleRepository);
  }

  /**
   * Overload for callers that already hold a dagger.internal.Provider; the provider is stored
   * without wrapping.
   */
  public static GetUsersForVehicleUseCase_Factory create(
      Provider operatorVehicleRepositoryProvider) {
    return new GetUsersForVehicleUseCase_Factory(operatorVehicleRepositoryProvider);
  }

  @Override
  public GetUsersForVehicleUseCase get() {
    // The cast throws ClassCastException if the raw provider yields some other type.
    return newInstance((OperatorVehicleRepository) operatorVehicleRepositoryProvider.get());
  }
}
