/*
 * Builds WorkOrderRepositoryImpl objects from 28 separately supplied dependency providers, in the
 * form the Dagger dependency-injection library expects. A factory is made through one of two
 * create overloads. One takes javax.inject providers and wraps each with
 * Providers.asDaggerProvider; the other takes dagger.internal providers as they are. Both end in
 * the same constructor, which only stores the providers in final fields that are never reassigned.
 * Each later get() call asks every provider for its value in one fixed order and hands the results
 * to newInstance, which calls the repository constructor. The factory therefore holds no built
 * repository, and one factory can serve any number of get() calls.
 */
package ixdavel.andriod.lanteza.core.data.workOrder;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.squareup.moshi.Moshi;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.issue.IssueDAO;
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO;
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO;
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.data.workOrder.remote.WorkOrderService;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetMaxOdoFromServerAndTelematicsUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.ShowDueInspectionsUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServicePartDetailUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.HandleServiceTaskDetailUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetPageUserUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateVehicleStatusUseCase;

/**
 * The class implements dagger.internal.Provider, so it can be passed wherever a
 * Provider<WorkOrderRepositoryImpl> is wanted. Each get() yields a freshly constructed repository,
 * because this class keeps no previously built instance.
 */
public final class WorkOrderRepositoryImpl_Factory implements Provider<WorkOrderRepositoryImpl> {
  /**
   * Every field holds a provider rather than the dependency itself, so building the factory
   * resolves nothing, and values are fetched only inside get(). The 28 fields follow one order
   * that the constructor, get(), both create overloads and newInstance all repeat. A dependency
   * added or removed must be changed in all of them, at the same position, or arguments will no
   * longer line up.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  private final Provider<WorkOrderService> workOrderServiceProvider;

  private final Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider;

  private final Provider<FileQueueRepository> fileQueueRepositoryProvider;

  private final Provider<GetVehiclesInGroupAndSubGroupsUseCase>
      getVehiclesInGroupAndSubGroupsUseCaseProvider;

  private final Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider;

  private final Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider;

  private final Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  private final Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final Provider<ValidateOdoUseCase> validateOdoUseCaseProvider;

  private final Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider;

  private final Provider<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider;

  private final Provider<UpdateVehicleStatusUseCase> updateVehicleStatusUseCaseProvider;

  private final Provider<GetMaxOdoFromServerAndTelematicsUseCase>
      getMaxOdoFromServerAndTelematicsUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<GetPageUserUseCase> getPageUserUseCaseProvider;

  private final Provider<HandleServiceTaskDetailUseCase> handleServiceTaskDetailUseCaseProvider;

  private final Provider<HandleServicePartDetailUseCase> handleServicePartDetailUseCaseProvider;

  private final Provider<ServiceTaskDAO> serviceTaskDAOProvider;

  private final Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider;

  private final Provider<ServiceDAO> serviceDAOProvider;

  private final Provider<IssueDAO> issueDAOProvider;

  /**
   * WorkOrderDAO, like WorkOrderRepositoryImpl, has no import statement and is therefore resolved
   * from this class's own package.
   */
  private final Provider<WorkOrderDAO> workOrderDAOProvider;

  private final Provider<PartConsumedDAO> partConsumedDAOProvider;

  /**
   * Takes the providers positionally in field order and performs no null checks. A null provider
   * is therefore accepted here and only fails, with a NullPointerException, once get() calls a
   * method on it.
   */
  public WorkOrderRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<WorkOrderService> workOrderServiceProvider,
      Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider,
      Provider<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider,
      Provider<UpdateVehicleStatusUseCase> updateVehicleStatusUseCaseProvider,
      Provider<GetMaxOdoFromServerAndTelematicsUseCase> getMaxOdoFromServerAndTelematicsUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider, Provider<Moshi> moshiProvider,
      Provider<GetPageUserUseCase> getPageUserUseCaseProvider,
      Provider<HandleServiceTaskDetailUseCase> handleServiceTaskDetailUseCaseProvider,
      Provider<HandleServicePartDetailUseCase> handleServicePartDetailUseCaseProvider,
      Provider<ServiceTaskDAO> serviceTaskDAOProvider,
      Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      Provider<ServiceDAO> serviceDAOProvider, Provider<IssueDAO> issueDAOProvider,
      Provider<WorkOrderDAO> workOrderDAOProvider,
      Provider<PartConsumedDAO> partConsumedDAOProvider) {
    // Only references are assigned, and no provider is called. The factory shares each provider
    // object with whoever supplied it, so any state inside a provider is seen by both.
    this.contextProvider = contextProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.workOrderServiceProvider = workOrderServiceProvider;
    this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
    this.fileQueueRepositoryProvider = fileQueueRepositoryProvider;
    this.getVehiclesInGroupAndSubGroupsUseCaseProvider = getVehiclesInGroupAndSubGroupsUseCaseProvider;
    this.getRootImageURLUseCaseProvider = getRootImageURLUseCaseProvider;
    this.generatePrimaryKeyUseCaseProvider = generatePrimaryKeyUseCaseProvider;
    this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
    this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
    this.validateOdoUseCaseProvider = validateOdoUseCaseProvider;
    this.showDueReminderUseCaseProvider = showDueReminderUseCaseProvider;
    this.showDueInspectionsUseCaseProvider = showDueInspectionsUseCaseProvider;
    this.updateVehicleStatusUseCaseProvider = updateVehicleStatusUseCaseProvider;
    this.getMaxOdoFromServerAndTelematicsUseCaseProvider = getMaxOdoFromServerAndTelematicsUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.moshiProvider = moshiProvider;
    this.getPageUserUseCaseProvider = getPageUserUseCaseProvider;
    this.handleServiceTaskDetailUseCaseProvider = handleServiceTaskDetailUseCaseProvider;
    this.handleServicePartDetailUseCaseProvider = handleServicePartDetailUseCaseProvider;
    this.serviceTaskDAOProvider = serviceTaskDAOProvider;
    this.serviceTaskDetailDAOProvider = serviceTaskDetailDAOProvider;
    this.serviceDAOProvider = serviceDAOProvider;
    this.issueDAOProvider = issueDAOProvider;
    this.workOrderDAOProvider = workOrderDAOProvider;
    this.partConsumedDAOProvider = partConsumedDAOProvider;
  }

  /**
   * Resolves all 28 dependencies on every call and builds a new repository from them. Calling it
   * twice calls each provider twice, and whether those calls return the same objects is decided by
   * the providers, not by this method.
   */
  @Override
  public WorkOrderRepositoryImpl get() {
    // Java evaluates the arguments left to right, so contextProvider is asked first and
    // partConsumedDAOProvider twenty-eighth. Suppose the fifth one, workOrderServiceProvider,
    // throws. The four values already fetched are dropped, the remaining 23 providers are never
    // asked, no repository is built, and the exception propagates out of get().
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(),
        firebaseAuthProvider.get(), syncServiceV2Provider.get(), workOrderServiceProvider.get(),
        fetchAuthTokenUseCaseProvider.get(), fileQueueRepositoryProvider.get(), getVehiclesInGroupAndSubGroupsUseCaseProvider.get(), getRootImageURLUseCaseProvider.get(), generatePrimaryKeyUseCaseProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), validateOdoUseCaseProvider.get(), showDueReminderUseCaseProvider.get(), showDueInspectionsUseCaseProvider.get(), updateVehicleStatusUseCaseProvider.get(), getMaxOdoFromServerAndTelematicsUseCaseProvider.get(), getUserUseCaseProvider.get(), moshiProvider.get(), getPageUserUseCaseProvider.get(), handleServiceTaskDetailUseCaseProvider.get(), handleServicePartDetailUseCaseProvider.get(), serviceTaskDAOProvider.get(), serviceTaskDetailDAOProvider.get(), serviceDAOProvider.get(), issueDAOProvider.get(), workOrderDAOProvider.get(), partConsumedDAOProvider.get());
  }

  // Wraps each raw provider before building the factory.
  public static WorkOrderRepositoryImpl_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider, javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<WorkOrderService> workOrderServiceProvider,
      javax.inject.Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      javax.inject.Provider<FileQueueRepository> fileQueueRepositoryProvider,
      javax.inject.Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      javax.inject.Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      javax.inject.Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      javax.inject.Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      javax.inject.Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      javax.inject.Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider,
      javax.inject.Provider<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider,
      javax.inject.Provider<UpdateVehicleStatusUseCase> updateVehicleStatusUseCaseProvider,
      javax.inject.Provider<GetMaxOdoFromServerAndTelematicsUseCase> getMaxOdoFromServerAndTelematicsUseCaseProvider,
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider, javax.inject.Provider<Moshi> moshiProvider,
      javax.inject.Provider<GetPageUserUseCase> getPageUserUseCaseProvider,
      javax.inject.Provider<HandleServiceTaskDetailUseCase> handleServiceTaskDetailUseCaseProvider,
      javax.inject.Provider<HandleServicePartDetailUseCase> handleServicePartDetailUseCaseProvider,
      javax.inject.Provider<ServiceTaskDAO> serviceTaskDAOProvider,
      javax.inject.Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      javax.inject.Provider<ServiceDAO> serviceDAOProvider, javax.inject.Provider<IssueDAO> issueDAOProvider,
      javax.inject.Provider<WorkOrderDAO> workOrderDAOProvider,
      javax.inject.Provider<PartConsumedDAO> partConsumedDAOProvider) {
    // Each javax.inject.Provider is wrapped individually, in the same order as the parameters. The resulting
    // providers then go through the same constructor as the other overload, so both entry points
    // produce identical factories.
    return new WorkOrderRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(workOrderServiceProvider), Providers.asDaggerProvider(fetchAuthTokenUseCaseProvider), Providers.asDaggerProvider(fileQueueRepositoryProvider), Providers.asDaggerProvider(getVehiclesInGroupAndSubGroupsUseCaseProvider), Providers.asDaggerProvider(getRootImageURLUseCaseProvider), Providers.asDaggerProvider(generatePrimaryKeyUseCaseProvider), Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(validateOdoUseCaseProvider), Providers.asDaggerProvider(showDueReminderUseCaseProvider), Providers.asDaggerProvider(showDueInspectionsUseCaseProvider), Providers.asDaggerProvider(updateVehicleStatusUseCaseProvider), Providers.asDaggerProvider(getMaxOdoFromServerAndTelematicsUseCaseProvider), Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(getPageUserUseCaseProvider), Providers.asDaggerProvider(handleServiceTaskDetailUseCaseProvider), Providers.asDaggerProvider(handleServicePartDetailUseCaseProvider), Providers.asDaggerProvider(serviceTaskDAOProvider), Providers.asDaggerProvider(serviceTaskDetailDAOProvider), Providers.asDaggerProvider(serviceDAOProvider), Providers.asDaggerProvider(issueDAOProvider), Providers.asDaggerProvider(workOrderDAOProvider), Providers.asDaggerProvider(partConsumedDAOProvider));
  }

  /**
   * This overload is for providers already of the dagger.internal type; they are used without
   * wrapping, so the factory holds exactly the objects passed in. Both create overloads share a
   * name and parameter count, so a call site selects one by the static types of its arguments.
   */
  public static WorkOrderRepositoryImpl_Factory create(
      Provider<Context> contextProvider, Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<WorkOrderService> workOrderServiceProvider,
      Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider,
      Provider<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider,
      Provider<UpdateVehicleStatusUseCase> updateVehicleStatusUseCaseProvider,
      Provider<GetMaxOdoFromServerAndTelematicsUseCase> getMaxOdoFromServerAndTelematicsUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider, Provider<Moshi> moshiProvider,
      Provider<GetPageUserUseCase> getPageUserUseCaseProvider,
      Provider<HandleServiceTaskDetailUseCase> handleServiceTaskDetailUseCaseProvider,
      Provider<HandleServicePartDetailUseCase> handleServicePartDetailUseCaseProvider,
      Provider<ServiceTaskDAO> serviceTaskDAOProvider,
      Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      Provider<ServiceDAO> serviceDAOProvider, Provider<IssueDAO> issueDAOProvider,
      Provider<WorkOrderDAO> workOrderDAOProvider,
      Provider<PartConsumedDAO> partConsumedDAOProvider) {
    // The argument order must match the constructor's parameter order, which mirrors the field
    // order above. Putting two providers of different types in each other's place would not
    // compile, because every parameter has its own declared type.
    return new WorkOrderRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, firebaseAuthProvider, syncServiceV2Provider, workOrderServiceProvider, fetchAuthTokenUseCaseProvider, fileQueueRepositoryProvider, getVehiclesInGroupAndSubGroupsUseCaseProvider, getRootImageURLUseCaseProvider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider, getOrganisationUseCaseProvider, validateOdoUseCaseProvider, showDueReminderUseCaseProvider, showDueInspectionsUseCaseProvider, updateVehicleStatusUseCaseProvider, getMaxOdoFromServerAndTelematicsUseCaseProvider, getUserUseCaseProvider, moshiProvider, getPageUserUseCaseProvider, handleServiceTaskDetailUseCaseProvider, handleServicePartDetailUseCaseProvider, serviceTaskDAOProvider, serviceTaskDetailDAOProvider, serviceDAOProvider, issueDAOProvider, workOrderDAOProvider, partConsumedDAOProvider);
  }

  /**
   * Builds a repository from values already in hand, with no provider involved. get() calls it
   * after resolving the providers, and it can also be called directly with objects built by hand.
   * Its arguments are forwarded without checks, so how null or unusable values are handled is left
   * to the WorkOrderRepositoryImpl constructor.
   */
  public static WorkOrderRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, FirebaseAuth firebaseAuth,
      SyncServiceV2 syncServiceV2, WorkOrderService workOrderService,
      FetchAuthTokenUseCase fetchAuthTokenUseCase, FileQueueRepository fileQueueRepository,
      GetVehiclesInGroupAndSubGroupsUseCase getVehiclesInGroupAndSubGroupsUseCase,
      GetRootImageURLUseCase getRootImageURLUseCase,
      GeneratePrimaryKeyUseCase generatePrimaryKeyUseCase,
      EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase,
      GetOrganisationUseCase getOrganisationUseCase, ValidateOdoUseCase validateOdoUseCase,
      ShowDueReminderUseCase showDueReminderUseCase,
      ShowDueInspectionsUseCase showDueInspectionsUseCase,
      UpdateVehicleStatusUseCase updateVehicleStatusUseCase,
      GetMaxOdoFromServerAndTelematicsUseCase getMaxOdoFromServerAndTelematicsUseCase,
      GetUserUseCase getUserUseCase, Moshi moshi, GetPageUserUseCase getPageUserUseCase,
      HandleServiceTaskDetailUseCase handleServiceTaskDetailUseCase,
      HandleServicePartDetailUseCase handleServicePartDetailUseCase,
      ServiceTaskDAO serviceTaskDAO, ServiceTaskDetailDAO serviceTaskDetailDAO,
      ServiceDAO serviceDAO, IssueDAO issueDAO, WorkOrderDAO workOrderDAO,
      PartConsumedDAO partConsumedDAO) {
    // A new object is created on each call and nothing is cached. Two calls with the same 28
    // arguments give two distinct repositories that share those same dependency objects.
    return new WorkOrderRepositoryImpl(context, errorLoggerHelper, firebaseAuth, syncServiceV2, workOrderService, fetchAuthTokenUseCase, fileQueueRepository, getVehiclesInGroupAndSubGroupsUseCase, getRootImageURLUseCase, generatePrimaryKeyUseCase, enqueueToSyncQueueUseCase, getOrganisationUseCase, validateOdoUseCase, showDueReminderUseCase, showDueInspectionsUseCase, updateVehicleStatusUseCase, getMaxOdoFromServerAndTelematicsUseCase, getUserUseCase, moshi, getPageUserUseCase, handleServiceTaskDetailUseCase, handleServicePartDetailUseCase, serviceTaskDAO, serviceTaskDetailDAO, serviceDAO, issueDAO, workOrderDAO, partConsumedDAO);
  }
}
