/*
 * Builds GroupRepositoryImpl for Dagger from three providers: one for groups, one for vehicles and
 * one for users. get() asks each provider for a DAO on every call and passes the three to
 * newInstance in that fixed order. The repository's constructor takes its arguments in that same
 * order. Both create overloads produce the same factory; one first wraps plain javax.inject
 * providers.
 */
package ixdavel.andriod.lanteza.core.data.group;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.user.UserDAO;
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO;

public final class GroupRepositoryImpl_Factory implements Provider<GroupRepositoryImpl> {
  /**
   * This provider is asked for a value on each get() call, so its own scope decides whether
   * repositories share one GroupDAO.
   */
  private final Provider<GroupDAO> groupDAOProvider;

  private final Provider<VehicleDAO> vehicleDAOProvider;

  private final Provider<UserDAO> userDAOProvider;

  public GroupRepositoryImpl_Factory(Provider<GroupDAO> groupDAOProvider,
      Provider<VehicleDAO> vehicleDAOProvider, Provider<UserDAO> userDAOProvider) {
    this.groupDAOProvider = groupDAOProvider;
    this.vehicleDAOProvider = vehicleDAOProvider;
    this.userDAOProvider = userDAOProvider;
  }

  @Override
  public GroupRepositoryImpl get() {
    // The providers are asked in order group, vehicle, user, and their values are passed
    // positionally. Swapping two arguments of the same type would not be caught.
    return newInstance(groupDAOProvider.get(), vehicleDAOProvider.get(), userDAOProvider.get());
  }

  // Wraps plain providers so the factory can use them.
  public static GroupRepositoryImpl_Factory create(javax.inject.Provider<GroupDAO> groupDAOProvider,
      javax.inject.Provider<VehicleDAO> vehicleDAOProvider, javax.inject.Provider<UserDAO> userDAOProvider) {
    return new GroupRepositoryImpl_Factory(Providers.asDaggerProvider(groupDAOProvider),
        Providers.asDaggerProvider(vehicleDAOProvider), Providers.asDaggerProvider(userDAOProvider));
  }

  /**
   * Takes providers already in Dagger's own form and stores them as given.
   */
  public static GroupRepositoryImpl_Factory create(Provider<GroupDAO> groupDAOProvider,
      Provider<VehicleDAO> vehicleDAOProvider, Provider<UserDAO> userDAOProvider) {
    return new GroupRepositoryImpl_Factory(groupDAOProvider, vehicleDAOProvider, userDAOProvider);
  }

  /**
   * Builds a repository directly from three DAOs, without using any provider.
   */
  public static GroupRepositoryImpl newInstance(GroupDAO groupDAO, VehicleDAO vehicleDAO,
      UserDAO userDAO) {
    return new GroupRepositoryImpl(groupDAO, vehicleDAO, userDAO);
  }
}
