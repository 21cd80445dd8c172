package ixdavel.andriod.lanteza.core.data.service.servicePartDetail;

import com.google.firebase.auth.FirebaseAuth;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO;

import p6.a_2;

/**
 * Builds ServicePartRepositoryImpl from six providers. Every get() call creates a new repository.
 */
public final class ServicePartRepositoryImpl_Factory implements d_2<ServicePartRepositoryImpl> {
  private final d_2<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final d_2<SyncServiceV2> syncServiceV2Provider;

  private final d_2<FirebaseAuth> firebaseAuthProvider;

  private final d_2<PartConsumedDAO> partConsumedDAOProvider;

  private final d_2<ServiceDAO> serviceDAOProvider;

  private final d_2<WorkOrderDAO> workOrderDAOProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until get().
   */
  public ServicePartRepositoryImpl_Factory(d_2<ErrorLoggerHelper> errorLoggerHelperProvider,
      d_2<SyncServiceV2> syncServiceV2Provider,
      d_2<FirebaseAuth> firebaseAuthProvider,
      d_2<PartConsumedDAO> partConsumedDAOProvider, d_2<ServiceDAO> serviceDAOProvider,
      d_2<WorkOrderDAO> workOrderDAOProvider) {
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.partConsumedDAOProvider = partConsumedDAOProvider;
    this.serviceDAOProvider = serviceDAOProvider;
    this.workOrderDAOProvider = workOrderDAOProvider;
  }

  @Override
  public ServicePartRepositoryImpl get() {
    // Calls each provider once per get(), in the same order as the ServicePartRepositoryImpl
    // constructor.
    return newInstance(errorLoggerHelperProvider.get(), syncServiceV2Provider.get(), firebaseAuthProvider.get(), partConsumedDAOProvider.get(), serviceDAOProvider.get(), workOrderDAOProvider.get());
  }

  // Converts each provider with e_2.a before building the factory.
  public static ServicePartRepositoryImpl_Factory create(
      a_2<ErrorLoggerHelper> errorLoggerHelperProvider,
      a_2<SyncServiceV2> syncServiceV2Provider,
      a_2<FirebaseAuth> firebaseAuthProvider,
      a_2<PartConsumedDAO> partConsumedDAOProvider, a_2<ServiceDAO> serviceDAOProvider,
      a_2<WorkOrderDAO> workOrderDAOProvider) {
    return new ServicePartRepositoryImpl_Factory(e_2.a(errorLoggerHelperProvider), e_2.a(syncServiceV2Provider), e_2.a(firebaseAuthProvider), e_2.a(partConsumedDAOProvider), e_2.a(serviceDAOProvider), e_2.a(workOrderDAOProvider));
  }

  public static ServicePartRepositoryImpl_Factory create(
      d_2<ErrorLoggerHelper> errorLoggerHelperProvider,
      d_2<SyncServiceV2> syncServiceV2Provider,
      d_2<FirebaseAuth> firebaseAuthProvider,
      d_2<PartConsumedDAO> partConsumedDAOProvider, d_2<ServiceDAO> serviceDAOProvider,
      d_2<WorkOrderDAO> workOrderDAOProvider) {
    // Passes providers that already have the field type through unchanged.
    return new ServicePartRepositoryImpl_Factory(errorLoggerHelperProvider, syncServiceV2Provider, firebaseAuthProvider, partConsumedDAOProvider, serviceDAOProvider, workOrderDAOProvider);
  }

  /**
   * Builds the repository from dependencies that are already created, so no provider is involved.
   * The argument order must match the ServicePartRepositoryImpl constructor.
   */
  public static ServicePartRepositoryImpl newInstance(ErrorLoggerHelper errorLoggerHelper,
      SyncServiceV2 syncServiceV2, FirebaseAuth firebaseAuth, PartConsumedDAO partConsumedDAO,
      ServiceDAO serviceDAO, WorkOrderDAO workOrderDAO) {
    return new ServicePartRepositoryImpl(errorLoggerHelper, syncServiceV2, firebaseAuth, partConsumedDAO, serviceDAO, workOrderDAO);
  }
}
