/*
 * Supplies a new InspectionRepositoryImpl for Dagger each time get() is called, built from
 * seventeen dependencies that are held as providers. Control runs from one of the two create
 * overloads, through the constructor that stores the providers, to get(). get() resolves each
 * provider once and passes the values to newInstance, which calls the repository constructor. The
 * factory's only state is its final provider fields, and nothing is resolved until get() runs.
 * Whether two repositories share a dependency instance therefore depends on how each provider is
 * scoped, not on this factory.
 */
package ixdavel.andriod.lanteza.core.data.inspection;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.issue.IssueDAO;
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetMaxOdoFromDBUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase;

/**
 * Holds one provider per repository dependency and resolves none of them before get(), so building
 * the factory never creates the dependencies themselves.
 */
public final class InspectionRepositoryImpl_Factory implements Provider<InspectionRepositoryImpl> {
  /**
   * Each of the seventeen provider fields is read exactly once per get() call, in declaration
   * order, and is never reassigned after construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  private final Provider<FileQueueRepository> fileQueueRepositoryProvider;

  private final Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider;

  private final Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider;

  private final Provider<ValidateOdoUseCase> validateOdoUseCaseProvider;

  private final Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  private final Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider;

  private final Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final Provider<GetVehicleUseCase> getVehicleUseCaseProvider;

  private final Provider<GetMaxOdoFromDBUseCase> getMaxOdoFromDBUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<IssueDAO> issueDAOProvider;

  private final Provider<InspectionDAO> inspectionDAOProvider;

  private final Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider;

  /**
   * Stores the providers as given, without null checks and without calling them. A null provider
   * only fails later, with a NullPointerException, on the first get().
   */
  public InspectionRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetVehicleUseCase> getVehicleUseCaseProvider,
      Provider<GetMaxOdoFromDBUseCase> getMaxOdoFromDBUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider, Provider<IssueDAO> issueDAOProvider,
      Provider<InspectionDAO> inspectionDAOProvider,
      Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.fileQueueRepositoryProvider = fileQueueRepositoryProvider;
    this.getVehiclesInGroupAndSubGroupsUseCaseProvider = getVehiclesInGroupAndSubGroupsUseCaseProvider;
    this.generatePrimaryKeyUseCaseProvider = generatePrimaryKeyUseCaseProvider;
    this.validateOdoUseCaseProvider = validateOdoUseCaseProvider;
    this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
    this.getRootImageURLUseCaseProvider = getRootImageURLUseCaseProvider;
    this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
    this.getVehicleUseCaseProvider = getVehicleUseCaseProvider;
    this.getMaxOdoFromDBUseCaseProvider = getMaxOdoFromDBUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.issueDAOProvider = issueDAOProvider;
    this.inspectionDAOProvider = inspectionDAOProvider;
    this.showDueReminderUseCaseProvider = showDueReminderUseCaseProvider;
  }

  /**
   * Returns a fresh InspectionRepositoryImpl on every call. Java evaluates the arguments left to
   * right, so the providers are resolved from contextProvider through
   * showDueReminderUseCaseProvider. If one of them throws, the later ones are not called and no
   * repository is built.
   */
  @Override
  public InspectionRepositoryImpl get() {
    // The argument order here must follow newInstance's parameter order, which in turn follows the
    // repository constructor's.
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), firebaseAuthProvider.get(), syncServiceV2Provider.get(), fileQueueRepositoryProvider.get(), getVehiclesInGroupAndSubGroupsUseCaseProvider.get(), generatePrimaryKeyUseCaseProvider.get(), validateOdoUseCaseProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), getRootImageURLUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), getVehicleUseCaseProvider.get(), getMaxOdoFromDBUseCaseProvider.get(), getUserUseCaseProvider.get(), issueDAOProvider.get(), inspectionDAOProvider.get(), showDueReminderUseCaseProvider.get());
  }

  // Wraps each raw provider before building the factory.
  public static InspectionRepositoryImpl_Factory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider, javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<FileQueueRepository> fileQueueRepositoryProvider,
      javax.inject.Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      javax.inject.Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      javax.inject.Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      javax.inject.Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      javax.inject.Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      javax.inject.Provider<GetVehicleUseCase> getVehicleUseCaseProvider,
      javax.inject.Provider<GetMaxOdoFromDBUseCase> getMaxOdoFromDBUseCaseProvider,
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider, javax.inject.Provider<IssueDAO> issueDAOProvider,
      javax.inject.Provider<InspectionDAO> inspectionDAOProvider,
      javax.inject.Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider and passes them in the same
    // positions, so the first argument becomes contextProvider and the last becomes
    // showDueReminderUseCaseProvider.
    return new InspectionRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(fileQueueRepositoryProvider), Providers.asDaggerProvider(getVehiclesInGroupAndSubGroupsUseCaseProvider), Providers.asDaggerProvider(generatePrimaryKeyUseCaseProvider), Providers.asDaggerProvider(validateOdoUseCaseProvider), Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider), Providers.asDaggerProvider(getRootImageURLUseCaseProvider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(getVehicleUseCaseProvider), Providers.asDaggerProvider(getMaxOdoFromDBUseCaseProvider), Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(issueDAOProvider), Providers.asDaggerProvider(inspectionDAOProvider), Providers.asDaggerProvider(showDueReminderUseCaseProvider));
  }

  /**
   * This overload takes providers that are already of the right type and passes them through
   * unchanged. Only the javax.inject.Provider overload wraps them.
   */
  public static InspectionRepositoryImpl_Factory create(
      Provider<Context> contextProvider, Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetVehicleUseCase> getVehicleUseCaseProvider,
      Provider<GetMaxOdoFromDBUseCase> getMaxOdoFromDBUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider, Provider<IssueDAO> issueDAOProvider,
      Provider<InspectionDAO> inspectionDAOProvider,
      Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider) {
    // Passes the seventeen providers straight to the constructor in the same positional order as
    // the javax overload.
    return new InspectionRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, firebaseAuthProvider, syncServiceV2Provider, fileQueueRepositoryProvider, getVehiclesInGroupAndSubGroupsUseCaseProvider, generatePrimaryKeyUseCaseProvider, validateOdoUseCaseProvider, enqueueToSyncQueueUseCaseProvider, getRootImageURLUseCaseProvider, getOrganisationUseCaseProvider, getVehicleUseCaseProvider, getMaxOdoFromDBUseCaseProvider, getUserUseCaseProvider, issueDAOProvider, inspectionDAOProvider, showDueReminderUseCaseProvider);
  }

  /**
   * Builds a repository directly from already resolved dependencies, with no providers involved.
   * get() routes through here, so a change to the repository's constructor needs changes only in
   * this method's parameter list and in get()'s argument list.
   */
  public static InspectionRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, FirebaseAuth firebaseAuth, SyncServiceV2 syncService,
      FileQueueRepository fileQueueRepository,
      GetVehiclesInGroupAndSubGroupsUseCase getVehiclesInGroupAndSubGroupsUseCase,
      GeneratePrimaryKeyUseCase generatePrimaryKeyUseCase, ValidateOdoUseCase validateOdoUseCase,
      EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase,
      GetRootImageURLUseCase getRootImageURLUseCase,
      GetOrganisationUseCase getOrganisationUseCase, GetVehicleUseCase getVehicleUseCase,
      GetMaxOdoFromDBUseCase getMaxOdoFromDBUseCase, GetUserUseCase getUserUseCase,
      IssueDAO issueDAO, InspectionDAO inspectionDAO,
      ShowDueReminderUseCase showDueReminderUseCase) {
    // Arguments are forwarded positionally. Each parameter has a different declared type, so
    // reordering the repository's constructor parameters breaks compilation here.
    return new InspectionRepositoryImpl(context, errorLoggerHelper, firebaseAuth, syncService, fileQueueRepository, getVehiclesInGroupAndSubGroupsUseCase, generatePrimaryKeyUseCase, validateOdoUseCase, enqueueToSyncQueueUseCase, getRootImageURLUseCase, getOrganisationUseCase, getVehicleUseCase, getMaxOdoFromDBUseCase, getUserUseCase, issueDAO, inspectionDAO, showDueReminderUseCase);
  }
}
