/*
 * Builds TripRepositoryImpl instances for Dagger from nineteen dependencies: a Context, an
 * ErrorLoggerHelper, FirebaseAuth, SyncServiceV2, a FileQueueRepository, a DataStore, the TripDAO
 * and twelve use cases covering records, vehicles in groups, sync queueing, image URLs, keys,
 * organisation, user, odometer validation, reminders and inspections. Either create overload
 * stores one provider per dependency. Each get() then draws a value from every provider and passes
 * all nineteen through newInstance to the repository constructor. The factory keeps no state
 * beyond those final provider fields, so a single factory can serve any number of get() calls.
 */
package ixdavel.andriod.lanteza.core.data.trip;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase;
import ixdavel.andriod.lanteza.core.domain.expense.usecase.GetExpenseRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.fillup.usecase.GetFillupRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.ShowDueInspectionsUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.trip.usecase.GetIncomeRecordUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;

public final class TripRepositoryImpl_Factory implements Provider<TripRepositoryImpl> {
  /**
   * Like every provider field here, it is final and set once by the constructor, so the wiring of
   * a factory cannot change after it is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  private final Provider<FileQueueRepository> fileQueueRepositoryProvider;

  private final Provider<DataStore> dataStoreProvider;

  /**
   * Both this factory and IncomeRepositoryImpl_Factory take a Provider of TripDAO; whether the two
   * repositories receive the same DAO object depends entirely on the providers passed to each
   * create call.
   */
  private final Provider<TripDAO> tripDAOProvider;

  /**
   * The fill-up, expense and income record use cases come from three separate providers, so each
   * is resolved on its own in every get() call.
   */
  private final Provider<GetFillupRecordUseCase> getFillupRecordUseCaseProvider;

  private final Provider<GetExpenseRecordUseCase> getExpenseRecordUseCaseProvider;

  private final Provider<GetIncomeRecordUseCase> getIncomeRecordUseCaseProvider;

  private final Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider;

  private final Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  private final Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider;

  private final Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider;

  private final Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<ValidateOdoUseCase> validateOdoUseCaseProvider;

  /**
   * The reminder and inspection use cases are the last two arguments in every parameter list, so
   * get() queries them after all other providers.
   */
  private final Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider;

  private final Provider<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider;

  /**
   * Only stores the nineteen providers and calls none of them, so building the factory creates no
   * dependency. A null provider passes through unchecked and surfaces as a NullPointerException
   * the first time get() reaches it.
   */
  public TripRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<DataStore> dataStoreProvider, Provider<TripDAO> tripDAOProvider,
      Provider<GetFillupRecordUseCase> getFillupRecordUseCaseProvider,
      Provider<GetExpenseRecordUseCase> getExpenseRecordUseCaseProvider,
      Provider<GetIncomeRecordUseCase> getIncomeRecordUseCaseProvider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider,
      Provider<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.fileQueueRepositoryProvider = fileQueueRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.tripDAOProvider = tripDAOProvider;
    this.getFillupRecordUseCaseProvider = getFillupRecordUseCaseProvider;
    this.getExpenseRecordUseCaseProvider = getExpenseRecordUseCaseProvider;
    this.getIncomeRecordUseCaseProvider = getIncomeRecordUseCaseProvider;
    this.getVehiclesInGroupAndSubGroupsUseCaseProvider = getVehiclesInGroupAndSubGroupsUseCaseProvider;
    this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
    this.getRootImageURLUseCaseProvider = getRootImageURLUseCaseProvider;
    this.generatePrimaryKeyUseCaseProvider = generatePrimaryKeyUseCaseProvider;
    this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.validateOdoUseCaseProvider = validateOdoUseCaseProvider;
    this.showDueReminderUseCaseProvider = showDueReminderUseCaseProvider;
    this.showDueInspectionsUseCaseProvider = showDueInspectionsUseCaseProvider;
  }

  /**
   * Each call constructs a fresh TripRepositoryImpl via newInstance. The nineteen providers are
   * queried once each, left to right in field order, starting with the context and ending with the
   * inspections use case. If any provider throws, the providers after it are not called and no
   * repository is built. For example, a failure in the TripDAO provider, the seventh argument,
   * leaves the remaining twelve use case providers untouched.
   */
  @Override
  public TripRepositoryImpl get() {
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), firebaseAuthProvider.get(), syncServiceV2Provider.get(), fileQueueRepositoryProvider.get(), dataStoreProvider.get(), tripDAOProvider.get(), getFillupRecordUseCaseProvider.get(), getExpenseRecordUseCaseProvider.get(), getIncomeRecordUseCaseProvider.get(), getVehiclesInGroupAndSubGroupsUseCaseProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), getRootImageURLUseCaseProvider.get(), generatePrimaryKeyUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), getUserUseCaseProvider.get(), validateOdoUseCaseProvider.get(), showDueReminderUseCaseProvider.get(), showDueInspectionsUseCaseProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, because the
   * constructor parameters are dagger.internal.Provider. The wrapping is done once per factory, so
   * later get() calls go straight through the stored wrappers.
   */
  public static TripRepositoryImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
      javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<FileQueueRepository> fileQueueRepositoryProvider,
      javax.inject.Provider<DataStore> dataStoreProvider, javax.inject.Provider<TripDAO> tripDAOProvider,
      javax.inject.Provider<GetFillupRecordUseCase> getFillupRecordUseCaseProvider,
      javax.inject.Provider<GetExpenseRecordUseCase> getExpenseRecordUseCaseProvider,
      javax.inject.Provider<GetIncomeRecordUseCase> getIncomeRecordUseCaseProvider,
      javax.inject.Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      javax.inject.Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      javax.inject.Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      javax.inject.Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider,
      javax.inject.Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      javax.inject.Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider,
      javax.inject.Provider<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider) {
    // Wraps the arguments in the same positional order as the constructor parameters. Every slot
    // has a distinct type, so placing a wrapped provider in the wrong position is rejected at
    // compile time.
    return new TripRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(fileQueueRepositoryProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(tripDAOProvider), Providers.asDaggerProvider(getFillupRecordUseCaseProvider), Providers.asDaggerProvider(getExpenseRecordUseCaseProvider), Providers.asDaggerProvider(getIncomeRecordUseCaseProvider), Providers.asDaggerProvider(getVehiclesInGroupAndSubGroupsUseCaseProvider), Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider), Providers.asDaggerProvider(getRootImageURLUseCaseProvider), Providers.asDaggerProvider(generatePrimaryKeyUseCaseProvider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(validateOdoUseCaseProvider), Providers.asDaggerProvider(showDueReminderUseCaseProvider), Providers.asDaggerProvider(showDueInspectionsUseCaseProvider));
  }

  /**
   * Constructs the repository from ready-made objects without touching any provider. get() uses
   * this as its single construction path, and it can also be called directly when all nineteen
   * dependencies are already at hand.
   */
  public static TripRepositoryImpl newInstance(Context context, ErrorLoggerHelper errorLoggerHelper,
      FirebaseAuth firebaseAuth, SyncServiceV2 syncServiceV2,
      FileQueueRepository fileQueueRepository, DataStore dataStore, TripDAO tripDAO,
      GetFillupRecordUseCase getFillupRecordUseCase,
      GetExpenseRecordUseCase getExpenseRecordUseCase,
      GetIncomeRecordUseCase getIncomeRecordUseCase,
      GetVehiclesInGroupAndSubGroupsUseCase getVehiclesInGroupAndSubGroupsUseCase,
      EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase,
      GetRootImageURLUseCase getRootImageURLUseCase,
      GeneratePrimaryKeyUseCase generatePrimaryKeyUseCase,
      GetOrganisationUseCase getOrganisationUseCase, GetUserUseCase getUserUseCase,
      ValidateOdoUseCase validateOdoUseCase, ShowDueReminderUseCase showDueReminderUseCase,
      ShowDueInspectionsUseCase showDueInspectionsUseCase) {
    // The nineteen values are forwarded in the same order as the parameter list, which mirrors the
    // field order used by get(). Adding or removing a dependency means updating the field, the
    // constructor, get(), both create overloads, this method's parameters and this call together.
    return new TripRepositoryImpl(context, errorLoggerHelper, firebaseAuth, syncServiceV2, fileQueueRepository, dataStore, tripDAO, getFillupRecordUseCase, getExpenseRecordUseCase, getIncomeRecordUseCase, getVehiclesInGroupAndSubGroupsUseCase, enqueueToSyncQueueUseCase, getRootImageURLUseCase, generatePrimaryKeyUseCase, getOrganisationUseCase, getUserUseCase, validateOdoUseCase, showDueReminderUseCase, showDueInspectionsUseCase);
  }

  /**
   * Takes dagger.internal.Provider arguments and hands them to the constructor unwrapped. A call
   * made with such providers resolves to this overload rather than the javax.inject one, so no
   * extra wrapper layer is added.
   */
  public static TripRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<DataStore> dataStoreProvider, Provider<TripDAO> tripDAOProvider,
      Provider<GetFillupRecordUseCase> getFillupRecordUseCaseProvider,
      Provider<GetExpenseRecordUseCase> getExpenseRecordUseCaseProvider,
      Provider<GetIncomeRecordUseCase> getIncomeRecordUseCaseProvider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      Provider<ShowDueReminderUseCase> showDueReminderUseCaseProvider,
      Provider<ShowDueInspectionsUseCase> showDueInspectionsUseCaseProvider) {
    return new TripRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, firebaseAuthProvider, syncServiceV2Provider, fileQueueRepositoryProvider, dataStoreProvider, tripDAOProvider, getFillupRecordUseCaseProvider, getExpenseRecordUseCaseProvider, getIncomeRecordUseCaseProvider, getVehiclesInGroupAndSubGroupsUseCaseProvider, enqueueToSyncQueueUseCaseProvider, getRootImageURLUseCaseProvider, generatePrimaryKeyUseCaseProvider, getOrganisationUseCaseProvider, getUserUseCaseProvider, validateOdoUseCaseProvider, showDueReminderUseCaseProvider, showDueInspectionsUseCaseProvider);
  }
}
