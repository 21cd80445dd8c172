package ixdavel.andriod.lanteza.core.data.service;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.squareup.moshi.Moshi;

import l6.d_2;
import l6.e_2;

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

import p6.a_2;

/**
 * Builds ServiceRepositoryImpl from twenty dependency providers, one per constructor parameter and
 * in the same order. Every get() call creates a new repository, and this factory caches nothing
 * itself.
 */
public final class ServiceRepositoryImpl_Factory implements d_2<ServiceRepositoryImpl> {
  private final d_2<Context> contextProvider;

  private final d_2<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final d_2<FirebaseAuth> firebaseAuthProvider;

  private final d_2<SyncServiceV2> syncServiceV2Provider;

  private final d_2<FileQueueRepository> fileQueueRepositoryProvider;

  private final d_2<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider;

  private final d_2<GetRootImageURLUseCase> getRootImageURLUseCaseProvider;

  private final d_2<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider;

  private final d_2<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  private final d_2<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final d_2<GetUserUseCase> getUserUseCaseProvider;

  private final d_2<HandleServiceTaskDetailUseCase> handleServiceTaskDetailUseCaseProvider;

  private final d_2<HandleServicePartDetailUseCase> handleServicePartDetailUseCaseProvider;

  private final d_2<ValidateOdoUseCase> validateOdoUseCaseProvider;

  private final d_2<ServiceDAO> serviceDAOProvider;

  private final d_2<ServiceTaskDAO> serviceTaskDAOProvider;

  private final d_2<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider;

  private final d_2<PartConsumedDAO> partConsumedDAOProvider;

  private final d_2<WorkOrderDAO> workOrderDAOProvider;

  private final d_2<Moshi> moshiProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get().
   * Each parameter has a distinct type, so passing two of them in swapped positions fails to
   * compile instead of wiring the wrong dependency.
   */
  public ServiceRepositoryImpl_Factory(d_2<Context> contextProvider,
      d_2<ErrorLoggerHelper> errorLoggerHelperProvider,
      d_2<FirebaseAuth> firebaseAuthProvider, d_2<SyncServiceV2> syncServiceV2Provider,
      d_2<FileQueueRepository> fileQueueRepositoryProvider,
      d_2<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      d_2<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      d_2<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      d_2<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      d_2<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      d_2<GetUserUseCase> getUserUseCaseProvider,
      d_2<HandleServiceTaskDetailUseCase> handleServiceTaskDetailUseCaseProvider,
      d_2<HandleServicePartDetailUseCase> handleServicePartDetailUseCaseProvider,
      d_2<ValidateOdoUseCase> validateOdoUseCaseProvider,
      d_2<ServiceDAO> serviceDAOProvider, d_2<ServiceTaskDAO> serviceTaskDAOProvider,
      d_2<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      d_2<PartConsumedDAO> partConsumedDAOProvider, d_2<WorkOrderDAO> workOrderDAOProvider,
      d_2<Moshi> moshiProvider) {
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

  @Override
  public ServiceRepositoryImpl get() {
    // Calls each provider once per get(), from contextProvider through moshiProvider. The provider
    // decides whether that call returns a shared object or a new one. The repository built here is
    // always new.
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), firebaseAuthProvider.get(), syncServiceV2Provider.get(), fileQueueRepositoryProvider.get(), getVehiclesInGroupAndSubGroupsUseCaseProvider.get(), getRootImageURLUseCaseProvider.get(), generatePrimaryKeyUseCaseProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), getUserUseCaseProvider.get(), handleServiceTaskDetailUseCaseProvider.get(), handleServicePartDetailUseCaseProvider.get(), validateOdoUseCaseProvider.get(), serviceDAOProvider.get(), serviceTaskDAOProvider.get(), serviceTaskDetailDAOProvider.get(), partConsumedDAOProvider.get(), workOrderDAOProvider.get(), moshiProvider.get());
  }

  // Converts each provider with e_2.a before building the factory.
  public static ServiceRepositoryImpl_Factory create(
      a_2<Context> contextProvider, a_2<ErrorLoggerHelper> errorLoggerHelperProvider,
      a_2<FirebaseAuth> firebaseAuthProvider, a_2<SyncServiceV2> syncServiceV2Provider,
      a_2<FileQueueRepository> fileQueueRepositoryProvider,
      a_2<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      a_2<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      a_2<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      a_2<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      a_2<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      a_2<GetUserUseCase> getUserUseCaseProvider,
      a_2<HandleServiceTaskDetailUseCase> handleServiceTaskDetailUseCaseProvider,
      a_2<HandleServicePartDetailUseCase> handleServicePartDetailUseCaseProvider,
      a_2<ValidateOdoUseCase> validateOdoUseCaseProvider,
      a_2<ServiceDAO> serviceDAOProvider, a_2<ServiceTaskDAO> serviceTaskDAOProvider,
      a_2<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      a_2<PartConsumedDAO> partConsumedDAOProvider,
      a_2<WorkOrderDAO> workOrderDAOProvider, a_2<Moshi> moshiProvider) {
    // The result is the same kind of factory the d_2 overload returns. This overload only changes
    // the type of the providers it accepts.
    return new ServiceRepositoryImpl_Factory(e_2.a(contextProvider), e_2.a(errorLoggerHelperProvider), e_2.a(firebaseAuthProvider), e_2.a(syncServiceV2Provider), e_2.a(fileQueueRepositoryProvider), e_2.a(getVehiclesInGroupAndSubGroupsUseCaseProvider), e_2.a(getRootImageURLUseCaseProvider), e_2.a(generatePrimaryKeyUseCaseProvider), e_2.a(enqueueToSyncQueueUseCaseProvider), e_2.a(getOrganisationUseCaseProvider), e_2.a(getUserUseCaseProvider), e_2.a(handleServiceTaskDetailUseCaseProvider), e_2.a(handleServicePartDetailUseCaseProvider), e_2.a(validateOdoUseCaseProvider), e_2.a(serviceDAOProvider), e_2.a(serviceTaskDAOProvider), e_2.a(serviceTaskDetailDAOProvider), e_2.a(partConsumedDAOProvider), e_2.a(workOrderDAOProvider), e_2.a(moshiProvider));
  }

  /**
   * Takes providers that already have the field type and stores them unchanged, with no
   * conversion.
   */
  public static ServiceRepositoryImpl_Factory create(
      d_2<Context> contextProvider, d_2<ErrorLoggerHelper> errorLoggerHelperProvider,
      d_2<FirebaseAuth> firebaseAuthProvider, d_2<SyncServiceV2> syncServiceV2Provider,
      d_2<FileQueueRepository> fileQueueRepositoryProvider,
      d_2<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      d_2<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      d_2<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      d_2<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      d_2<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      d_2<GetUserUseCase> getUserUseCaseProvider,
      d_2<HandleServiceTaskDetailUseCase> handleServiceTaskDetailUseCaseProvider,
      d_2<HandleServicePartDetailUseCase> handleServicePartDetailUseCaseProvider,
      d_2<ValidateOdoUseCase> validateOdoUseCaseProvider,
      d_2<ServiceDAO> serviceDAOProvider, d_2<ServiceTaskDAO> serviceTaskDAOProvider,
      d_2<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      d_2<PartConsumedDAO> partConsumedDAOProvider,
      d_2<WorkOrderDAO> workOrderDAOProvider, d_2<Moshi> moshiProvider) {
    return new ServiceRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, firebaseAuthProvider, syncServiceV2Provider, fileQueueRepositoryProvider, getVehiclesInGroupAndSubGroupsUseCaseProvider, getRootImageURLUseCaseProvider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider, getOrganisationUseCaseProvider, getUserUseCaseProvider, handleServiceTaskDetailUseCaseProvider, handleServicePartDetailUseCaseProvider, validateOdoUseCaseProvider, serviceDAOProvider, serviceTaskDAOProvider, serviceTaskDetailDAOProvider, partConsumedDAOProvider, workOrderDAOProvider, moshiProvider);
  }

  /**
   * Builds the repository directly from dependencies that are already created, so no provider is
   * involved. Arguments, including any null, go straight to the ServiceRepositoryImpl constructor,
   * and that constructor alone decides what it accepts.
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
    // The argument order must match the ServiceRepositoryImpl constructor exactly, so reorder both
    // together.
    return new ServiceRepositoryImpl(context, errorLoggerHelper, firebaseAuth, syncServiceV2, fileQueueRepository, getVehiclesInGroupAndSubGroupsUseCase, getRootImageURLUseCase, generatePrimaryKeyUseCase, enqueueToSyncQueueUseCase, getOrganisationUseCase, getUserUseCase, handleServiceTaskDetailUseCase, handleServicePartDetailUseCase, validateOdoUseCase, serviceDAO, serviceTaskDAO, serviceTaskDetailDAO, partConsumedDAO, workOrderDAO, moshi);
  }
}
