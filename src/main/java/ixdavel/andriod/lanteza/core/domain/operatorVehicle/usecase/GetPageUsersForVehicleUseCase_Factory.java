/*
 * Supplies GetPageUsersForVehicleUseCase instances to a Dagger graph. It keeps a provider for the
 * operator-vehicle repository, and on every get() it pulls a repository from that provider and
 * passes it to newInstance. Either create overload can build the factory; the one taking
 * javax.inject.Provider adapts its argument first.
 */
package ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository;

public final class GetPageUsersForVehicleUseCase_Factory implements Provider {
  /**
   * Declared as a raw Provider, so get() must cast what it returns to OperatorVehicleRepository.
   */
  private final Provider operatorVehicleRepositoryProvider;

  public GetPageUsersForVehicleUseCase_Factory(Provider operatorVehicleRepositoryProvider) {
    this.operatorVehicleRepositoryProvider = operatorVehicleRepositoryProvider;
  }

  /**
   * Overload for javax.inject.Provider. It is adapted to Provider so both create paths share one
   * constructor.
   */
  public static GetPageUsersForVehicleUseCase_Factory create(
      javax.inject.Provider operatorVehicleRepositoryProvider) {
    return new GetPageUsersForVehicleUseCase_Factory(
        Providers.asDaggerProvider(operatorVehicleRepositoryProvider));
  }

  /**
   * Builds the use case directly without any provider, for callers that already hold a repository.
   */
  public static GetPageUsersForVehicleUseCase newInstance(
      OperatorVehicleRepository operatorVehicleRepository) {
    return new GetPageUsersForVehicleUseCase(operatorVehicleRepository);
  }

  public static GetPageUsersForVehicleUseCase_Factory create(
      Provider operatorVehicleRepositoryProvider) {
    return new GetPageUsersForVehicleUseCase_Factory(operatorVehicleRepositoryProvider);
  }

  @Override
  public GetPageUsersForVehicleUseCase get() {
    return newInstance(
        (OperatorVehicleRepository) operatorVehicleRepositoryProvider.get());
  }
}
