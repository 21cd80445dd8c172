/*
 * Builds ServiceTaskDetailRepositoryImpl instances for Dagger from six dependency providers: an
 * error logger, a sync service, three DAOs and FirebaseAuth. The providers are stored at
 * construction and only resolved when get() runs, which passes their values to newInstance in the
 * repository constructor's parameter order.
 */
package ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ServiceTaskDetailRepositoryImpl_Factory implements Provider<ServiceTaskDetailRepositoryImpl> {
  // Providers are kept instead of values, so each dependency is looked up at get() time under
  // whatever scope its own binding has.
  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  private final Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider;

  private final Provider<ServiceDAO> serviceDAOProvider;

  private final Provider<WorkOrderDAO> workOrderDAOProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  public ServiceTaskDetailRepositoryImpl_Factory(
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      Provider<ServiceDAO> serviceDAOProvider, Provider<WorkOrderDAO> workOrderDAOProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.serviceTaskDetailDAOProvider = serviceTaskDetailDAOProvider;
    this.serviceDAOProvider = serviceDAOProvider;
    this.workOrderDAOProvider = workOrderDAOProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  // Each call asks all six providers and constructs a new repository; this factory caches no
  // instance itself.
  @Override
  public ServiceTaskDetailRepositoryImpl get() {
    return newInstance(errorLoggerHelperProvider.get(), syncServiceV2Provider.get(), serviceTaskDetailDAOProvider.get(), serviceDAOProvider.get(), workOrderDAOProvider.get(), firebaseAuthProvider.get());
  }

  // Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so both
  // overloads end in the same constructor.
  public static ServiceTaskDetailRepositoryImpl_Factory create(
      javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      javax.inject.Provider<ServiceDAO> serviceDAOProvider,
      javax.inject.Provider<WorkOrderDAO> workOrderDAOProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider) {
    return new ServiceTaskDetailRepositoryImpl_Factory(Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(serviceTaskDetailDAOProvider), Providers.asDaggerProvider(serviceDAOProvider), Providers.asDaggerProvider(workOrderDAOProvider), Providers.asDaggerProvider(firebaseAuthProvider));
  }

  // Overload for providers that are already of the dagger.internal type, passed through without
  // wrapping.
  public static ServiceTaskDetailRepositoryImpl_Factory create(
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      Provider<ServiceDAO> serviceDAOProvider, Provider<WorkOrderDAO> workOrderDAOProvider,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new ServiceTaskDetailRepositoryImpl_Factory(errorLoggerHelperProvider, syncServiceV2Provider, serviceTaskDetailDAOProvider, serviceDAOProvider, workOrderDAOProvider, firebaseAuthProvider);
  }

  // Construction entry point used by get(); a caller holding concrete dependencies can build a
  // repository without any providers.
  public static ServiceTaskDetailRepositoryImpl newInstance(
      ErrorLoggerHelper errorLoggerHelper, SyncServiceV2 syncServiceV2,
      ServiceTaskDetailDAO serviceTaskDetailDAO, ServiceDAO serviceDAO,
      WorkOrderDAO workOrderDAO, FirebaseAuth firebaseAuth) {
    return new ServiceTaskDetailRepositoryImpl(errorLoggerHelper, syncServiceV2, serviceTaskDetailDAO, serviceDAO, workOrderDAO, firebaseAuth);
  }
}
