/*
 * Builds ExpenseRepositoryImpl instances for Dagger's dependency graph by keeping one Provider for
 * each of the repository's eighteen constructor dependencies and resolving them only on request.
 * The two static create overloads build the factory, either from dagger.internal providers
 * directly or from javax.inject providers that are adapted first, and the constructor only stores
 * what it is given. Calling get() pulls one value from every provider and hands them to
 * newInstance, which is the only place in this class that calls the repository constructor. Code
 * that already holds the dependency values can call newInstance directly and skip the providers.
 */
package ixdavel.andriod.lanteza.core.data.expense;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.squareup.moshi.Moshi;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.expense.expenseTask.ExpenseTaskDAO;
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.data.trip.TripDAO;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase;

/**
 * Implementing dagger.internal.Provider lets this factory be passed wherever a
 * Provider<ExpenseRepositoryImpl> is expected, so the repository can in turn be fed into other
 * factories the same way its own dependencies are fed into this one.
 */
public final class ExpenseRepositoryImpl_Factory implements Provider<ExpenseRepositoryImpl> {
  /**
   * Every field holds a provider rather than a value, so building the factory creates none of the
   * dependencies; they are produced only when get() runs. The fields are final and assigned once
   * in the constructor.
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

  private final Provider<GetVehicleUseCase> getVehicleUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<ValidateOdoUseCase> validateOdoUseCaseProvider;

  private final Provider<ExpenseDAO> expenseDAOProvider;

  private final Provider<TripDAO> tripDAOProvider;

  private final Provider<ExpenseTaskDAO> expenseTaskDAOProvider;

  private final Provider<ReminderDAO> reminderDAOProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Parameters are stored as given with no null checks, so a null provider goes unnoticed here and
   * only fails with a NullPointerException when get() calls it.
   */
  public ExpenseRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetVehicleUseCase> getVehicleUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      Provider<ExpenseDAO> expenseDAOProvider, Provider<TripDAO> tripDAOProvider,
      Provider<ExpenseTaskDAO> expenseTaskDAOProvider,
      Provider<ReminderDAO> reminderDAOProvider, Provider<Moshi> moshiProvider) {
    // The assignment order has no effect; only the order of arguments passed to newInstance in
    // get() has to match the repository constructor.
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
    this.getVehicleUseCaseProvider = getVehicleUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.validateOdoUseCaseProvider = validateOdoUseCaseProvider;
    this.expenseDAOProvider = expenseDAOProvider;
    this.tripDAOProvider = tripDAOProvider;
    this.expenseTaskDAOProvider = expenseTaskDAOProvider;
    this.reminderDAOProvider = reminderDAOProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * Each call asks every provider again and builds a fresh ExpenseRepositoryImpl, so whether
   * callers share one repository depends on how the enclosing component wraps this factory, not on
   * this method.
   */
  @Override
  public ExpenseRepositoryImpl get() {
    // The provider calls are evaluated left to right in the repository constructor's parameter
    // order; if one of them throws, the providers after it are never called and no repository is
    // created.
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), firebaseAuthProvider.get(), syncServiceV2Provider.get(), fileQueueRepositoryProvider.get(), getVehiclesInGroupAndSubGroupsUseCaseProvider.get(), getRootImageURLUseCaseProvider.get(), generatePrimaryKeyUseCaseProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), getVehicleUseCaseProvider.get(), getUserUseCaseProvider.get(), validateOdoUseCaseProvider.get(), expenseDAOProvider.get(), tripDAOProvider.get(), expenseTaskDAOProvider.get(), reminderDAOProvider.get(), moshiProvider.get());
  }

  // Wraps raw providers before building the factory
  public static ExpenseRepositoryImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider, javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<FileQueueRepository> fileQueueRepositoryProvider,
      javax.inject.Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      javax.inject.Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      javax.inject.Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      javax.inject.Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      javax.inject.Provider<GetVehicleUseCase> getVehicleUseCaseProvider,
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider,
      javax.inject.Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      javax.inject.Provider<ExpenseDAO> expenseDAOProvider, javax.inject.Provider<TripDAO> tripDAOProvider,
      javax.inject.Provider<ExpenseTaskDAO> expenseTaskDAOProvider, javax.inject.Provider<ReminderDAO> reminderDAOProvider,
      javax.inject.Provider<Moshi> moshiProvider) {
    // The adaptation with Providers.asDaggerProvider happens once per provider when the factory is
    // created, so get() works only with the dagger.internal type and does no conversion on each
    // call.
    return new ExpenseRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(fileQueueRepositoryProvider), Providers.asDaggerProvider(getVehiclesInGroupAndSubGroupsUseCaseProvider), Providers.asDaggerProvider(getRootImageURLUseCaseProvider), Providers.asDaggerProvider(generatePrimaryKeyUseCaseProvider), Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(getVehicleUseCaseProvider), Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(validateOdoUseCaseProvider), Providers.asDaggerProvider(expenseDAOProvider), Providers.asDaggerProvider(tripDAOProvider), Providers.asDaggerProvider(expenseTaskDAOProvider), Providers.asDaggerProvider(reminderDAOProvider), Providers.asDaggerProvider(moshiProvider));
  }

  /**
   * This overload is for callers that already hold dagger.internal providers; it skips adaptation
   * and passes them straight to the constructor, so both overloads end up with factories that
   * behave the same.
   */
  public static ExpenseRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetVehicleUseCase> getVehicleUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ValidateOdoUseCase> validateOdoUseCaseProvider,
      Provider<ExpenseDAO> expenseDAOProvider, Provider<TripDAO> tripDAOProvider,
      Provider<ExpenseTaskDAO> expenseTaskDAOProvider, Provider<ReminderDAO> reminderDAOProvider,
      Provider<Moshi> moshiProvider) {
    // Arguments pass through unchanged and in constructor order, so this is equivalent to calling
    // the constructor directly.
    return new ExpenseRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, firebaseAuthProvider, syncServiceV2Provider, fileQueueRepositoryProvider, getVehiclesInGroupAndSubGroupsUseCaseProvider, getRootImageURLUseCaseProvider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider, getOrganisationUseCaseProvider, getVehicleUseCaseProvider, getUserUseCaseProvider, validateOdoUseCaseProvider, expenseDAOProvider, tripDAOProvider, expenseTaskDAOProvider, reminderDAOProvider, moshiProvider);
  }

  /**
   * Takes plain dependency values instead of providers, so it can serve component code that
   * resolves the dependencies itself; get() uses it as well, which keeps the repository
   * construction in one spot.
   */
  public static ExpenseRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, FirebaseAuth firebaseAuth,
      SyncServiceV2 syncServiceV2, FileQueueRepository fileQueueRepository,
      GetVehiclesInGroupAndSubGroupsUseCase getVehiclesInGroupAndSubGroupsUseCase,
      GetRootImageURLUseCase getRootImageURLUseCase,
      GeneratePrimaryKeyUseCase generatePrimaryKeyUseCase,
      EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase,
      GetOrganisationUseCase getOrganisationUseCase, GetVehicleUseCase getVehicleUseCase,
      GetUserUseCase getUserUseCase, ValidateOdoUseCase validateOdoUseCase,
      ExpenseDAO expenseDAO, TripDAO tripDAO, ExpenseTaskDAO expenseTaskDAO,
      ReminderDAO reminderDAO, Moshi moshi) {
    // Every argument is forwarded by position in the repository constructor's order with no checks
    // or transformation. Adding, removing or reordering a dependency therefore means changing the
    // fields, the constructor, both create overloads, the argument list in get() and this call
    // together, or the factory and the repository go out of step.
    return new ExpenseRepositoryImpl(context, errorLoggerHelper, firebaseAuth, syncServiceV2, fileQueueRepository, getVehiclesInGroupAndSubGroupsUseCase, getRootImageURLUseCase, generatePrimaryKeyUseCase, enqueueToSyncQueueUseCase, getOrganisationUseCase, getVehicleUseCase, getUserUseCase, validateOdoUseCase, expenseDAO, tripDAO, expenseTaskDAO, reminderDAO, moshi);
  }
}
