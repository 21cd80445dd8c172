package ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase;

import di.Provider;
import di.ProviderHelper;

import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository;

import inject.RawProvider;

public final class GetVehiclesForUserUseCase_Factory implements Provider {
  private final Provider operatorVehicleRepositoryProvider;

  public GetVehiclesForUserUseCase_Factory(Provider operatorVehicleRepositoryProvider) {
    this.operatorVehicleRepositoryProvider = operatorVehicleRepositoryProvider;
  }

  /**
   * Adapts a RawProvider so this factory only ever holds a Provider.
   */
  public static GetVehiclesForUserUseCase_Factory create(
      RawProvider operatorVehicleRepositoryProvider) {
    return new GetVehiclesForUserUseCase_Factory(
        ProviderHelper.asProvider(operatorVehicleRepositoryProvider));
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
   * Nothing is cached: every get() fetches the repository and constructs a new use case. The
   * unchecked cast throws ClassCastException if the provider yields something else.
   */
  @Override
  public GetVehiclesForUserUseCase get() {
    return newInstance((OperatorVehicleRepository) operatorVehicleRepositoryProvider.get());
  }
}
