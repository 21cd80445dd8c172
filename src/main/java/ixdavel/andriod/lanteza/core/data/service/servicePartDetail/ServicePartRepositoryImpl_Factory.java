/*
 * Supplies ServicePartRepositoryImpl objects from six providers: an error logger, the sync
 * service, FirebaseAuth and three DAOs for consumed parts, services and work orders. Either create
 * overload, or the constructor, only stores the providers. Each get() then pulls one value from
 * each provider in order and passes them to newInstance, which is the one place that calls the
 * repository constructor, so every call yields a new repository.
 */
package ixdavel.andriod.lanteza.core.data.service.servicePartDetail;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO;

/**
 * Implements Dagger's Provider type, so the factory can be passed wherever a
 * Provider<ServicePartRepositoryImpl> is expected.
 */
public final class ServicePartRepositoryImpl_Factory implements Provider<ServicePartRepositoryImpl> {
  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<PartConsumedDAO> partConsumedDAOProvider;

  private final Provider<ServiceDAO> serviceDAOProvider;

  private final Provider<WorkOrderDAO> workOrderDAOProvider;

  /**
   * Only stores the providers: none is called, and none is checked for null until get() runs.
   */
  public ServicePartRepositoryImpl_Factory(Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<PartConsumedDAO> partConsumedDAOProvider, Provider<ServiceDAO> serviceDAOProvider,
      Provider<WorkOrderDAO> workOrderDAOProvider) {
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.partConsumedDAOProvider = partConsumedDAOProvider;
    this.serviceDAOProvider = serviceDAOProvider;
    this.workOrderDAOProvider = workOrderDAOProvider;
  }

  @Override
  public ServicePartRepositoryImpl get() {
    // The arguments are evaluated left to right, so a provider that throws stops construction and
    // the providers after it are not queried.
    return newInstance(errorLoggerHelperProvider.get(), syncServiceV2Provider.get(), firebaseAuthProvider.get(), partConsumedDAOProvider.get(), serviceDAOProvider.get(), workOrderDAOProvider.get());
  }

  // Converts each provider with Providers.asDaggerProvider before building the factory.
  public static ServicePartRepositoryImpl_Factory create(
      javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
      javax.inject.Provider<PartConsumedDAO> partConsumedDAOProvider, javax.inject.Provider<ServiceDAO> serviceDAOProvider,
      javax.inject.Provider<WorkOrderDAO> workOrderDAOProvider) {
    return new ServicePartRepositoryImpl_Factory(Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(partConsumedDAOProvider), Providers.asDaggerProvider(serviceDAOProvider), Providers.asDaggerProvider(workOrderDAOProvider));
  }

  /**
   * Takes Dagger providers directly and passes them through unconverted.
   */
  public static ServicePartRepositoryImpl_Factory create(
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<PartConsumedDAO> partConsumedDAOProvider, Provider<ServiceDAO> serviceDAOProvider,
      Provider<WorkOrderDAO> workOrderDAOProvider) {
    return new ServicePartRepositoryImpl_Factory(errorLoggerHelperProvider, syncServiceV2Provider, firebaseAuthProvider, partConsumedDAOProvider, serviceDAOProvider, workOrderDAOProvider);
  }

  /**
   * The parameter order here, the argument order in get() and the constructor call below must stay
   * in step. Adding a dependency to ServicePartRepositoryImpl means editing all of them, along
   * with both create overloads and the fields.
   */
  public static ServicePartRepositoryImpl newInstance(ErrorLoggerHelper errorLoggerHelper,
      SyncServiceV2 syncServiceV2, FirebaseAuth firebaseAuth, PartConsumedDAO partConsumedDAO,
      ServiceDAO serviceDAO, WorkOrderDAO workOrderDAO) {
    return new ServicePartRepositoryImpl(errorLoggerHelper, syncServiceV2, firebaseAuth, partConsumedDAO, serviceDAO, workOrderDAO);
  }
}
