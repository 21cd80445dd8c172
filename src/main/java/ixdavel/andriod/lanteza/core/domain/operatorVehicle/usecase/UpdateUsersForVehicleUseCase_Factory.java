/*
 * Provides UpdateUsersForVehicleUseCase instances through Dagger. It resolves the
 * OperatorVehicleRepository dependency from a stored provider at each get() call rather than at
 * construction.
 */
package ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository;

public final class UpdateUsersForVehicleUseCase_Factory implements Provider {
  private final Provider operatorVehicleRepositoryProvider;

  public UpdateUsersForVehicleUseCase_Factory(Provider operatorVehicleRepositoryProvider) {
    this.operatorVehicleRepositoryProvider = operatorVehicleRepositoryProvider;
  }

  /**
   * Wraps a javax.inject.Provider via Providers.asDaggerProvider so that both create overloads end
   * in the one constructor that takes a Provider.
   */
  public static UpdateUsersForVehicleUseCase_Factory create(
      javax.inject.Provider operatorVehicleRepositoryProvider) {
    return new UpdateUsersForVehicleUseCase_Factory(
        Providers.asDaggerProvider(operatorVehicleRepositoryProvider));
  }

  /**
   * Can be used on its own when a repository is already at hand; get() also routes through it.
   */
  public static UpdateUsersForVehicleUseCase newInstance(
      OperatorVehicleRepository operatorVehicleRepository) {
    return new UpdateUsersForVehicleUseCase(operatorVehicleRepository);
  }

  public static UpdateUsersForVehicleUseCase_Factory create(
      Provider operatorVehicleRepositoryProvider) {
    return new UpdateUsersForVehicleUseCase_Factory(operatorVehicleRepositoryProvider);
  }

  @Override
  public UpdateUsersForVehicleUseCase get() {
    return newInstance((OperatorVehicleRepository) operatorVehicleRepositoryProvider.get());
  }
}
