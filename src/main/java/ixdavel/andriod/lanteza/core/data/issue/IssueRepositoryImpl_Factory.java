/*
 * Builds IssueRepositoryImpl objects from seventeen dependencies: an Android Context,
 * ErrorLoggerHelper, FirebaseAuth, SyncServiceV2, a FileQueueRepository, ten use cases, and the
 * ServiceDAO and IssueDAO. The constructor stores one provider per dependency without resolving
 * any of them. get() resolves all seventeen in a fixed order and passes the values to newInstance,
 * which calls the repository constructor. The two create overloads build the factory from either
 * javax.inject or dagger providers, and both end in the same constructor, so the parameter order
 * is shared by every method here.
 */
package ixdavel.andriod.lanteza.core.data.issue;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.ShowDueInspectionsUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateVehicleStatusUseCase;

public final class IssueRepositoryImpl_Factory implements Provider<IssueRepositoryImpl> {
  /**
   * Supplies the Android Context passed first to the repository; like the other sixteen provider
   * fields it is final, set once in the constructor, and read again on every get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  private final Provider<FileQueueRepository> fileQueueRepositoryProvider;

  /**
   * Resolved sixth in get(), between fileQueueRepositoryProvider and
   * getRootImageURLUseCaseProvider.
   */
  private final Provider<GetVehiclesInGroupAndSubGroupsUseCase>
      getVehiclesInGroupAndSubGroupsUseCaseProvider;

  private final Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider;

  /**
   * This provider and enqueueToSyncQueueUseCaseProvider are also taken by
   * PartsCategoryRepositoryImpl_Factory, together with FirebaseAuth, SyncServiceV2 and
   * ErrorLoggerHelper; here they are resolved eighth and ninth.
   */
  private final Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider;

  private final Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  private final Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<ValidateOdoUseCase> validateOdoUseCaseProvider;

  private final Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider;

  private final Provider<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider;

  private final Provider<UpdateVehicleStatusUseCase> updateVehicleStatusUseCaseProvider;

  /**
   * Alongside IssueDAO the repository also receives a ServiceDAO from the data.service package,
   * resolved second to last.
   */
  private final Provider<ServiceDAO> serviceDAOProvider;

  private final Provider<IssueDAO> issueDAOProvider;

  /**
   * Building the factory creates no dependencies, since each provider is only stored; the
   * parameter order here is the order that get(), both create overloads and newInstance also use.
   */
  public IssueRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider,
      Provider<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider,
      Provider<UpdateVehicleStatusUseCase> updateVehicleStatusUseCaseProvider,
      Provider<ServiceDAO> serviceDAOProvider, Provider<IssueDAO> issueDAOProvider) {
    // There are no null checks, so a null provider surfaces as a NullPointerException only when
    // get() reaches it, after the providers listed before it have already been resolved.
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
    this.validateOdoUseCaseProvider = validateOdoUseCaseProvider;
    this.showDueReminderUseCaseProvider = showDueReminderUseCaseProvider;
    this.showDueInspectionsUseCaseProvider = showDueInspectionsUseCaseProvider;
    this.updateVehicleStatusUseCaseProvider = updateVehicleStatusUseCaseProvider;
    this.serviceDAOProvider = serviceDAOProvider;
    this.issueDAOProvider = issueDAOProvider;
  }

  @Override
  public IssueRepositoryImpl get() {
    // Java evaluates the seventeen get() calls left to right, from contextProvider to
    // issueDAOProvider, so any side effect or failure in one provider happens after those listed
    // before it. Each call constructs a fresh IssueRepositoryImpl. Calling get() twice makes 34
    // provider lookups and yields two distinct repositories; whether they share, say, the same
    // SyncServiceV2 depends only on what syncServiceV2Provider returns.
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), firebaseAuthProvider.get(), syncServiceV2Provider.get(), fileQueueRepositoryProvider.get(), getVehiclesInGroupAndSubGroupsUseCaseProvider.get(), getRootImageURLUseCaseProvider.get(), generatePrimaryKeyUseCaseProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), getUserUseCaseProvider.get(), validateOdoUseCaseProvider.get(), showDueReminderUseCaseProvider.get(), showDueInspectionsUseCaseProvider.get(), updateVehicleStatusUseCaseProvider.get(), serviceDAOProvider.get(), issueDAOProvider.get());
  }

  // Wraps each raw provider before building the factory.
  public static IssueRepositoryImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider, javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<FileQueueRepository> fileQueueRepositoryProvider,
      javax.inject.Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      javax.inject.Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      javax.inject.Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      javax.inject.Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider,
      javax.inject.Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      javax.inject.Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider,
      javax.inject.Provider<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider,
      javax.inject.Provider<UpdateVehicleStatusUseCase> updateVehicleStatusUseCaseProvider,
      javax.inject.Provider<ServiceDAO> serviceDAOProvider, javax.inject.Provider<IssueDAO> issueDAOProvider) {
    // Each of the seventeen javax.inject providers goes through Providers.asDaggerProvider in the
    // same position it takes in the constructor, so the resulting factory takes the same path as
    // one built by the overload below.
    return new IssueRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(fileQueueRepositoryProvider), Providers.asDaggerProvider(getVehiclesInGroupAndSubGroupsUseCaseProvider), Providers.asDaggerProvider(getRootImageURLUseCaseProvider), Providers.asDaggerProvider(generatePrimaryKeyUseCaseProvider), Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(validateOdoUseCaseProvider), Providers.asDaggerProvider(showDueReminderUseCaseProvider), Providers.asDaggerProvider(showDueInspectionsUseCaseProvider), Providers.asDaggerProvider(updateVehicleStatusUseCaseProvider), Providers.asDaggerProvider(serviceDAOProvider), Providers.asDaggerProvider(issueDAOProvider));
  }

  /**
   * Overload for callers that already hold dagger providers; it passes them through unchanged,
   * with no adapting step.
   */
  public static IssueRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider,
      Provider<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider,
      Provider<UpdateVehicleStatusUseCase> updateVehicleStatusUseCaseProvider,
      Provider<ServiceDAO> serviceDAOProvider, Provider<IssueDAO> issueDAOProvider) {
    // The providers are resolved only later, when get() is called on the returned factory, so
    // creating it has no effect on any dependency.
    return new IssueRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, firebaseAuthProvider, syncServiceV2Provider, fileQueueRepositoryProvider, getVehiclesInGroupAndSubGroupsUseCaseProvider, getRootImageURLUseCaseProvider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider, getOrganisationUseCaseProvider, getUserUseCaseProvider, validateOdoUseCaseProvider, showDueReminderUseCaseProvider, showDueInspectionsUseCaseProvider, updateVehicleStatusUseCaseProvider, serviceDAOProvider, issueDAOProvider);
  }

  /**
   * Takes already resolved values and calls the IssueRepositoryImpl constructor directly, so code
   * that already has the seventeen objects can build a repository without any providers; get() is
   * this method fed by the providers.
   */
  public static IssueRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, FirebaseAuth firebaseAuth,
      SyncServiceV2 syncServiceV2, FileQueueRepository fileQueueRepository,
      GetVehiclesInGroupAndSubGroupsUseCase getVehiclesInGroupAndSubGroupsUseCase,
      GetRootImageURLUseCase getRootImageURLUseCase,
      GeneratePrimaryKeyUseCase generatePrimaryKeyUseCase,
      EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase,
      GetOrganisationUseCase getOrganisationUseCase, GetUserUseCase getUserUseCase,
      ValidateOdoUseCase validateOdoUseCase, ShowDueReminderUseCase showDueReminderUseCase,
      ShowDueInspectionsUseCase showDueInspectionsUseCase,
      UpdateVehicleStatusUseCase updateVehicleStatusUseCase, ServiceDAO serviceDAO,
      IssueDAO issueDAO) {
    // The argument order must match IssueRepositoryImpl's constructor, and it follows the same
    // order as the factory's own fields, from context to issueDAO.
    return new IssueRepositoryImpl(context, errorLoggerHelper, firebaseAuth, syncServiceV2, fileQueueRepository, getVehiclesInGroupAndSubGroupsUseCase, getRootImageURLUseCase, generatePrimaryKeyUseCase, enqueueToSyncQueueUseCase, getOrganisationUseCase, getUserUseCase, validateOdoUseCase, showDueReminderUseCase, showDueInspectionsUseCase, updateVehicleStatusUseCase, serviceDAO, issueDAO);
  }
}
