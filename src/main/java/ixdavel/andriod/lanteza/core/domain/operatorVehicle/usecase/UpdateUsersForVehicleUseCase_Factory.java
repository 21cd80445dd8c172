package ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase;

import di.Provider;
import di.ProviderHelper;

import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository;

import inject.RawProvider;

public final class UpdateUsersForVehicleUseCase_Factory implements Provider {
  private final Provider operatorVehicleRepositoryProvider;

  public UpdateUsersForVehicleUseCase_Factory(Provider operatorVehicleRepositoryProvider) {
    this.operatorVehicleRepositoryProvider = operatorVehicleRepositoryProvider;
  }

  public static UpdateUsersForVehicleUseCase_Factory create(
      RawProvider operatorVehicleRepositoryProvider) {
    return new UpdateUsersForVehicleUseCase_Factory(
        ProviderHelper.asProvider(operatorVehicleRepositoryProvider));
  }

  /**
   * Builds directly from a repository, skipping the provider.
   */
  public static UpdateUsersForVehicleUseCase newInstance(
      OperatorVehicleRepository operatorVehicleRepository) {
    return new UpdateUsersForVehicleUseCase(operatorVehicleRepository);
  }

  public static UpdateUsersForVehicleUseCase_Factory create(
      Provider operatorVehicleRepositoryProvider) {
    return new UpdateUsersForVehicleUseCase_Factory(operatorVehicleRepositoryProvider);
  }

  /**
   * Each get() returns a distinct instance built from whatever the provider returns at that
   * moment. A value that is not a repository surfaces here as ClassCastException.
   */
  @Override
  public UpdateUsersForVehicleUseCase get() {
    return newInstance((OperatorVehicleRepository) operatorVehicleRepositoryProvider.get());
  }
}
