/*
 * Builds a GetAddVehicleUserFlagUseCase from two repositories supplied lazily through providers.
 * The constructor and both create overloads only store the providers, and nothing is resolved
 * until get() runs. get() pulls one VehicleRepository and one UserRepository, casts them and hands
 * them to newInstance. newInstance calls the use case constructor directly, so callers that
 * already hold both repositories can use it without any provider.
 */
package ixdavel.andriod.lanteza.core.domain.dashboard.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository;
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository;

public final class GetAddVehicleUserFlagUseCase_Factory implements Provider {
  private final Provider vehicleRepositoryProvider;

  private final Provider userRepositoryProvider;

  /**
   * Both providers are stored without a null check, so a null one fails only when get() reads it.
   * The two share the type Provider, so passing them in swapped order still compiles.
   */
  public GetAddVehicleUserFlagUseCase_Factory(Provider vehicleRepositoryProvider,
      Provider userRepositoryProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetAddVehicleUserFlagUseCase get() {
    // Each call reads both providers in order, vehicle first and then user, and constructs a new
    // use case. A provider that returns the wrong type fails here with ClassCastException.
    return newInstance((VehicleRepository) vehicleRepositoryProvider.get(),
        (UserRepository) userRepositoryProvider.get());
  }

  public static GetAddVehicleUserFlagUseCase_Factory create(
      javax.inject.Provider vehicleRepositoryProvider,
      javax.inject.Provider userRepositoryProvider) {
    return new GetAddVehicleUserFlagUseCase_Factory(Providers.asDaggerProvider(vehicleRepositoryProvider), Providers.asDaggerProvider(userRepositoryProvider));
  }

  public static GetAddVehicleUserFlagUseCase_Factory create(
      Provider vehicleRepositoryProvider,
      Provider userRepositoryProvider) {
    return new GetAddVehicleUserFlagUseCase_Factory(vehicleRepositoryProvider, userRepositoryProvider);
  }

  public static GetAddVehicleUserFlagUseCase newInstance(VehicleRepository vehicleRepository,
      UserRepository userRepository) {
    return new GetAddVehicleUserFlagUseCase(vehicleRepository, userRepository);
  }
}
