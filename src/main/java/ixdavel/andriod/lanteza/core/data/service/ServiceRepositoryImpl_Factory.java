/*
 * Supplies ServiceRepositoryImpl objects from twenty injected providers: the Android context,
 * error logging, Firebase authentication, the sync service and file queue, several use cases, five
 * DAOs and a Moshi instance. Either create overload, or the constructor, only stores the
 * providers, and nothing is resolved until get() runs. Each get() call pulls one value from every
 * provider in declaration order and hands them to newInstance. newInstance is the one place that
 * calls the ServiceRepositoryImpl constructor. The factory keeps no built instance, so any sharing
 * of a repository depends on how callers hold or reuse this factory.
 */
package ixdavel.andriod.lanteza.core.data.service;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.squareup.moshi.Moshi;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO;
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServicePartDetailUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServiceTaskDetailUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;

/**
 * Implements Dagger's Provider type, so the factory itself can be passed anywhere a
 * Provider<ServiceRepositoryImpl> is expected.
 */
public final class ServiceRepositoryImpl_Factory implements Provider<ServiceRepositoryImpl> {
  /**
   * Each field holds a provider rather than a value, so every dependency is asked for afresh on
   * each get(). Whether that yields a new object or a shared one is up to the provider that was
   * passed in.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  private final Provider<FileQueueRepository> fileQueueRepositoryProvider;

  private final Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider;

  private final Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider;

  private final Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider;

  private final Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  private final Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<HandleServiceTaskDetailUseCase> handleServiceTaskDetailUseCaseProvider;

  private final Provider<HandleServicePartDetailUseCase> handleServicePartDetailUseCaseProvider;

  private final Provider<ValidateOdoUseCase> validateOdoUseCaseProvider;

  private final Provider<ServiceDAO> serviceDAOProvider;

  private final Provider<ServiceTaskDAO> serviceTaskDAOProvider;

  private final Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider;

  private final Provider<PartConsumedDAO> partConsumedDAOProvider;

  private final Provider<WorkOrderDAO> workOrderDAOProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Stores the twenty providers without calling any of them and without null checks. A null
   * provider only fails, with a NullPointerException, when get() later dereferences it.
   */
  public ServiceRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<HandleServiceTaskDetailUseCase> handleServiceTaskDetailUseCaseProvider,
      Provider<HandleServicePartDetailUseCase> handleServicePartDetailUseCaseProvider,
      Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      Provider<ServiceDAO> serviceDAOProvider, Provider<ServiceTaskDAO> serviceTaskDAOProvider,
      Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      Provider<PartConsumedDAO> partConsumedDAOProvider, Provider<WorkOrderDAO> workOrderDAOProvider,
      Provider<Moshi> moshiProvider) {
    // The order of these assignments has no effect. The order that matters is the argument order
    // in get() and newInstance.
    this.contextProvider = contextProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.fileQueueRepositoryProvider = fileQueueRepositoryProvider;
    this.getVehiclesInGroupAndSubGroupsUseCaseProvider = getVehiclesInGroupAndSubGroupsUseCaseProvider;
    this.getRootImageURLUseCaseProvider = getRootImageURLUseCaseProvider;
    this.generatePrimaryKeyUseCaseProvider = generatePrimaryKeyUseCaseProvider;
    this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
    this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.handleServiceTaskDetailUseCaseProvider = handleServiceTaskDetailUseCaseProvider;
    this.handleServicePartDetailUseCaseProvider = handleServicePartDetailUseCaseProvider;
    this.validateOdoUseCaseProvider = validateOdoUseCaseProvider;
    this.serviceDAOProvider = serviceDAOProvider;
    this.serviceTaskDAOProvider = serviceTaskDAOProvider;
    this.serviceTaskDetailDAOProvider = serviceTaskDetailDAOProvider;
    this.partConsumedDAOProvider = partConsumedDAOProvider;
    this.workOrderDAOProvider = workOrderDAOProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Returns a new ServiceRepositoryImpl on every call, since newInstance always invokes the
   * constructor and nothing is cached here.
   */
  @Override
  public ServiceRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // listed. If any get() throws, the values already fetched are dropped and no repository is
    // built. The argument order must line up with newInstance's parameter list.
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), firebaseAuthProvider.get(), syncServiceV2Provider.get(), fileQueueRepositoryProvider.get(), getVehiclesInGroupAndSubGroupsUseCaseProvider.get(), getRootImageURLUseCaseProvider.get(), generatePrimaryKeyUseCaseProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), getUserUseCaseProvider.get(), handleServiceTaskDetailUseCaseProvider.get(), handleServicePartDetailUseCaseProvider.get(), validateOdoUseCaseProvider.get(), serviceDAOProvider.get(), serviceTaskDAOProvider.get(), serviceTaskDetailDAOProvider.get(), partConsumedDAOProvider.get(), workOrderDAOProvider.get(), moshiProvider.get());
  }

  // Converts each provider with Providers.asDaggerProvider before building the factory.
  public static ServiceRepositoryImpl_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider, javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<FileQueueRepository> fileQueueRepositoryProvider,
      javax.inject.Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      javax.inject.Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      javax.inject.Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      javax.inject.Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider,
      javax.inject.Provider<HandleServiceTaskDetailUseCase> handleServiceTaskDetailUseCaseProvider,
      javax.inject.Provider<HandleServicePartDetailUseCase> handleServicePartDetailUseCaseProvider,
      javax.inject.Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      javax.inject.Provider<ServiceDAO> serviceDAOProvider, javax.inject.Provider<ServiceTaskDAO> serviceTaskDAOProvider,
      javax.inject.Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      javax.inject.Provider<PartConsumedDAO> partConsumedDAOProvider,
      javax.inject.Provider<WorkOrderDAO> workOrderDAOProvider, javax.inject.Provider<Moshi> moshiProvider) {
    // The result is the same kind of factory the Provider overload returns. This overload only changes
    // the type of the providers it accepts.
    return new ServiceRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(fileQueueRepositoryProvider), Providers.asDaggerProvider(getVehiclesInGroupAndSubGroupsUseCaseProvider), Providers.asDaggerProvider(getRootImageURLUseCaseProvider), Providers.asDaggerProvider(generatePrimaryKeyUseCaseProvider), Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(handleServiceTaskDetailUseCaseProvider), Providers.asDaggerProvider(handleServicePartDetailUseCaseProvider), Providers.asDaggerProvider(validateOdoUseCaseProvider), Providers.asDaggerProvider(serviceDAOProvider), Providers.asDaggerProvider(serviceTaskDAOProvider), Providers.asDaggerProvider(serviceTaskDetailDAOProvider), Providers.asDaggerProvider(partConsumedDAOProvider), Providers.asDaggerProvider(workOrderDAOProvider), Providers.asDaggerProvider(moshiProvider));
  }

  /**
   * Takes Dagger's own Provider type and passes each one straight into the constructor with no
   * conversion.
   */
  public static ServiceRepositoryImpl_Factory create(
      Provider<Context> contextProvider, Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<HandleServiceTaskDetailUseCase> handleServiceTaskDetailUseCaseProvider,
      Provider<HandleServicePartDetailUseCase> handleServicePartDetailUseCaseProvider,
      Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      Provider<ServiceDAO> serviceDAOProvider, Provider<ServiceTaskDAO> serviceTaskDAOProvider,
      Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      Provider<PartConsumedDAO> partConsumedDAOProvider,
      Provider<WorkOrderDAO> workOrderDAOProvider, Provider<Moshi> moshiProvider) {
    return new ServiceRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, firebaseAuthProvider, syncServiceV2Provider, fileQueueRepositoryProvider, getVehiclesInGroupAndSubGroupsUseCaseProvider, getRootImageURLUseCaseProvider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider, getOrganisationUseCaseProvider, getUserUseCaseProvider, handleServiceTaskDetailUseCaseProvider, handleServicePartDetailUseCaseProvider, validateOdoUseCaseProvider, serviceDAOProvider, serviceTaskDAOProvider, serviceTaskDetailDAOProvider, partConsumedDAOProvider, workOrderDAOProvider, moshiProvider);
  }

  /**
   * Takes already-resolved values instead of providers and calls the constructor directly, and
   * get() routes through here as well. A change to the ServiceRepositoryImpl constructor therefore
   * needs matching edits here, in get(), in both create overloads, in the factory constructor and
   * in the field list.
   */
  public static ServiceRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, FirebaseAuth firebaseAuth,
      SyncServiceV2 syncServiceV2, FileQueueRepository fileQueueRepository,
      GetVehiclesInGroupAndSubGroupsUseCase getVehiclesInGroupAndSubGroupsUseCase,
      GetRootImageURLUseCase getRootImageURLUseCase,
      GeneratePrimaryKeyUseCase generatePrimaryKeyUseCase,
      EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase,
      GetOrganisationUseCase getOrganisationUseCase, GetUserUseCase getUserUseCase,
      HandleServiceTaskDetailUseCase handleServiceTaskDetailUseCase,
      HandleServicePartDetailUseCase handleServicePartDetailUseCase,
      ValidateOdoUseCase validateOdoUseCase, ServiceDAO serviceDAO, ServiceTaskDAO serviceTaskDAO,
      ServiceTaskDetailDAO serviceTaskDetailDAO, PartConsumedDAO partConsumedDAO,
      WorkOrderDAO workOrderDAO, Moshi moshi) {
    // This method adds no null or range checks of its own and passes each argument on unchanged
    // and in the same position.
    return new ServiceRepositoryImpl(context, errorLoggerHelper, firebaseAuth, syncServiceV2, fileQueueRepository, getVehiclesInGroupAndSubGroupsUseCase, getRootImageURLUseCase, generatePrimaryKeyUseCase, enqueueToSyncQueueUseCase, getOrganisationUseCase, getUserUseCase, handleServiceTaskDetailUseCase, handleServicePartDetailUseCase, validateOdoUseCase, serviceDAO, serviceTaskDAO, serviceTaskDetailDAO, partConsumedDAO, workOrderDAO, moshi);
  }
}
