/*
 * A Dagger provider that builds an OperatorVehicleRepositoryImpl from four injected dependencies.
 * The constructor or either create overload stores one provider per dependency. Each get() call
 * then asks every provider for a value and passes the four values to newInstance.
 */
package ixdavel.andriod.lanteza.core.data.operatorVehicle;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.data.user.UserDAO;

public final class OperatorVehicleRepositoryImpl_Factory implements Provider<OperatorVehicleRepositoryImpl> {
  /**
   * There is one provider per constructor argument of the repository. The four fields are read
   * only in get().
   */
  private final Provider<OpVehicleDAO> opVehicleDAOProvider;

  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  /**
   * This stores the providers as given and does no null checks or lookups.
   */
  public OperatorVehicleRepositoryImpl_Factory(Provider<OpVehicleDAO> opVehicleDAOProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider, Provider<UserDAO> userDAOProvider,
      Provider<SyncServiceV2> syncServiceV2Provider) {
    this.opVehicleDAOProvider = opVehicleDAOProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.userDAOProvider = userDAOProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
  }

  /**
   * Each call builds a new repository, and the providers are queried in constructor-argument
   * order. Whether a dependency instance is shared depends on what its provider returns.
   */
  @Override
  public OperatorVehicleRepositoryImpl get() {
    return newInstance(opVehicleDAOProvider.get(), errorLoggerHelperProvider.get(), userDAOProvider.get(), syncServiceV2Provider.get());
  }

  /**
   * Each javax.inject.Provider is wrapped via Providers.asDaggerProvider, so this overload yields the same
   * kind of factory as the Provider overload.
   */
  public static OperatorVehicleRepositoryImpl_Factory create(
      javax.inject.Provider<OpVehicleDAO> opVehicleDAOProvider,
      javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider, javax.inject.Provider<UserDAO> userDAOProvider,
      javax.inject.Provider<SyncServiceV2> syncServiceV2Provider) {
    return new OperatorVehicleRepositoryImpl_Factory(Providers.asDaggerProvider(opVehicleDAOProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(userDAOProvider), Providers.asDaggerProvider(syncServiceV2Provider));
  }

  /**
   * This overload takes Dagger providers and passes them straight to the constructor without
   * wrapping them.
   */
  public static OperatorVehicleRepositoryImpl_Factory create(
      Provider<OpVehicleDAO> opVehicleDAOProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider, Provider<UserDAO> userDAOProvider,
      Provider<SyncServiceV2> syncServiceV2Provider) {
    return new OperatorVehicleRepositoryImpl_Factory(opVehicleDAOProvider, errorLoggerHelperProvider, userDAOProvider, syncServiceV2Provider);
  }

  /**
   * This builds the repository directly from resolved values, so callers can bypass providers. The
   * argument order must match the OperatorVehicleRepositoryImpl constructor.
   */
  public static OperatorVehicleRepositoryImpl newInstance(OpVehicleDAO opVehicleDAO,
      ErrorLoggerHelper errorLoggerHelper, UserDAO userDAO, SyncServiceV2 syncServiceV2) {
    return new OperatorVehicleRepositoryImpl(opVehicleDAO, errorLoggerHelper, userDAO, syncServiceV2);
  }
}
