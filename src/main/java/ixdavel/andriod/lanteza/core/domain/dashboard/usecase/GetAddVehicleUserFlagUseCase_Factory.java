package ixdavel.andriod.lanteza.core.domain.dashboard.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository;
import ixdavel.andriod.lanteza.core.domain.vehicle.VehicleRepository;

import p6.a_2;

/**
 * Builds a GetAddVehicleUserFlagUseCase from a vehicle repository provider and a user repository
 * provider. Each get() call returns a new use case.
 */
public final class GetAddVehicleUserFlagUseCase_Factory implements d_2 {
  private final d_2 vehicleRepositoryProvider;

  private final d_2 userRepositoryProvider;

  /**
   * Both providers are stored without a null check, so a null one fails only when get() reads it.
   * The two share the type d_2, so passing them in swapped order still compiles.
   */
  public GetAddVehicleUserFlagUseCase_Factory(d_2 vehicleRepositoryProvider,
      d_2 userRepositoryProvider) {
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetAddVehicleUserFlagUseCase get() {
    // Each provider is queried again on every call. A provider that yields the wrong type throws
    // ClassCastException here, not when the factory is constructed.
    return newInstance((VehicleRepository) vehicleRepositoryProvider.get(),
        (UserRepository) userRepositoryProvider.get());
  }

  public static GetAddVehicleUserFlagUseCase_Factory create(
      a_2 vehicleRepositoryProvider,
      a_2 userRepositoryProvider) {
    return new GetAddVehicleUserFlagUseCase_Factory(e_2.a(vehicleRepositoryProvider), e_2.a(userRepositoryProvider));
  }

  public static GetAddVehicleUserFlagUseCase_Factory create(
      d_2 vehicleRepositoryProvider,
      d_2 userRepositoryProvider) {
    return new GetAddVehicleUserFlagUseCase_Factory(vehicleRepositoryProvider, userRepositoryProvider);
  }

  public static GetAddVehicleUserFlagUseCase newInstance(VehicleRepository vehicleRepository,
      UserRepository userRepository) {
    return new GetAddVehicleUserFlagUseCase(vehicleRepository, userRepository);
  }
}
