/*
 * Builds ReminderRepositoryImpl objects for Dagger from seventeen dependency sources. The
 * constructor only stores the sources, and nothing is taken from them until get() runs. get()
 * pulls one value from each source and hands them all to newInstance, which calls the
 * ReminderRepositoryImpl constructor. Either create overload builds the factory: the javax.inject
 * one adapts each source through Providers.asDaggerProvider first, while the dagger.internal one
 * passes them on as they are. newInstance can also be called directly with ready-made objects,
 * which skips the sources entirely.
 */
package ixdavel.andriod.lanteza.core.data.reminder;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.squareup.moshi.Moshi;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.expense.ExpenseDAO;
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.ExpenseTaskDAO;
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.notification.NotificationSettingsRepository;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.service.usecase.GetLastServiceUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;

/**
 * A Dagger Provider of ReminderRepositoryImpl that keeps no instance of its own, so each get()
 * call constructs a new repository rather than returning a cached one.
 */
public final class ReminderRepositoryImpl_Factory implements Provider<ReminderRepositoryImpl> {
  /**
   * Source of the Context that becomes the first constructor argument. All seventeen fields are
   * final and set only in the constructor, so the set of sources cannot change once the factory
   * exists.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  private final Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider;

  private final Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider;

  private final Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  private final Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetLastServiceUseCase> getLastServiceUseCaseProvider;

  /**
   * The five DAO sources from here to expenseTaskDAOProvider are read inside get() in this
   * declared order, which is also the order in which newInstance hands them to the repository
   * constructor.
   */
  private final Provider<ReminderDAO> reminderDAOProvider;

  private final Provider<VehicleDAO> vehicleDAOProvider;

  private final Provider<ExpenseDAO> expenseDAOProvider;

  private final Provider<ServiceTaskDAO> serviceTaskDAOProvider;

  private final Provider<ExpenseTaskDAO> expenseTaskDAOProvider;

  private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Stores the sources without calling get() on any of them, so building the factory creates no
   * dependency yet. A null argument is not rejected here; it only fails, with a
   * NullPointerException, when get() later calls it.
   */
  public ReminderRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetLastServiceUseCase> getLastServiceUseCaseProvider,
      Provider<ReminderDAO> reminderDAOProvider, Provider<VehicleDAO> vehicleDAOProvider,
      Provider<ExpenseDAO> expenseDAOProvider,
      Provider<ServiceTaskDAO> serviceTaskDAOProvider,
      Provider<ExpenseTaskDAO> expenseTaskDAOProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<Moshi> moshiProvider) {
    // Each parameter is copied unchanged into the field of the same name, so whatever the create
    // overloads pass in is exactly what get() will call.
    this.contextProvider = contextProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.getVehiclesInGroupAndSubGroupsUseCaseProvider = getVehiclesInGroupAndSubGroupsUseCaseProvider;
    this.generatePrimaryKeyUseCaseProvider = generatePrimaryKeyUseCaseProvider;
    this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
    this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getLastServiceUseCaseProvider = getLastServiceUseCaseProvider;
    this.reminderDAOProvider = reminderDAOProvider;
    this.vehicleDAOProvider = vehicleDAOProvider;
    this.expenseDAOProvider = expenseDAOProvider;
    this.serviceTaskDAOProvider = serviceTaskDAOProvider;
    this.expenseTaskDAOProvider = expenseTaskDAOProvider;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * get() asks each of the seventeen sources for one value per call and passes the results by
   * position to newInstance. Whether two repositories share a dependency object depends on how
   * that source behaves, for example one that returns the same object every time. This method
   * itself always builds a new ReminderRepositoryImpl.
   */
  @Override
  public ReminderRepositoryImpl get() {
    // Java evaluates these arguments left to right, so contextProvider is asked first and
    // moshiProvider last. If any source throws, the sources after it are not called and no
    // repository is built. Example: if getUserUseCaseProvider, the ninth, throws, eight sources
    // have already produced values and the last eight are never called.
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), firebaseAuthProvider.get(), syncServiceV2Provider.get(), getVehiclesInGroupAndSubGroupsUseCaseProvider.get(), generatePrimaryKeyUseCaseProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), getUserUseCaseProvider.get(), getLastServiceUseCaseProvider.get(), reminderDAOProvider.get(), vehicleDAOProvider.get(), expenseDAOProvider.get(), serviceTaskDAOProvider.get(), expenseTaskDAOProvider.get(), notificationSettingsRepositoryProvider.get(), moshiProvider.get());
  }

  // Wraps each plain provider before building the factory.
  public static ReminderRepositoryImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
      javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      javax.inject.Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      javax.inject.Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider,
      javax.inject.Provider<GetLastServiceUseCase> getLastServiceUseCaseProvider,
      javax.inject.Provider<ReminderDAO> reminderDAOProvider, javax.inject.Provider<VehicleDAO> vehicleDAOProvider,
      javax.inject.Provider<ExpenseDAO> expenseDAOProvider, javax.inject.Provider<ServiceTaskDAO> serviceTaskDAOProvider,
      javax.inject.Provider<ExpenseTaskDAO> expenseTaskDAOProvider,
      javax.inject.Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      javax.inject.Provider<Moshi> moshiProvider) {
    // The seventeen Providers.asDaggerProvider calls follow the parameter order, so each
    // javax.inject source ends up in the field with the matching type argument. The factory that
    // results then behaves as if the adapted sources had been passed to the constructor directly.
    return new ReminderRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(getVehiclesInGroupAndSubGroupsUseCaseProvider), Providers.asDaggerProvider(generatePrimaryKeyUseCaseProvider), Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(getLastServiceUseCaseProvider), Providers.asDaggerProvider(reminderDAOProvider), Providers.asDaggerProvider(vehicleDAOProvider), Providers.asDaggerProvider(expenseDAOProvider), Providers.asDaggerProvider(serviceTaskDAOProvider), Providers.asDaggerProvider(expenseTaskDAOProvider), Providers.asDaggerProvider(notificationSettingsRepositoryProvider), Providers.asDaggerProvider(moshiProvider));
  }

  /**
   * Forwards the sources unchanged. Unlike the other overload, no per-source Providers.asDaggerProvider call is made,
   * so the caller's objects are the ones kept in the fields.
   */
  public static ReminderRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetLastServiceUseCase> getLastServiceUseCaseProvider,
      Provider<ReminderDAO> reminderDAOProvider, Provider<VehicleDAO> vehicleDAOProvider,
      Provider<ExpenseDAO> expenseDAOProvider, Provider<ServiceTaskDAO> serviceTaskDAOProvider,
      Provider<ExpenseTaskDAO> expenseTaskDAOProvider,
      Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      Provider<Moshi> moshiProvider) {
    // Returns a new factory on every call. Two factories created from the same sources share those
    // source objects, so their get() results share whatever the sources hand back.
    return new ReminderRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, firebaseAuthProvider, syncServiceV2Provider, getVehiclesInGroupAndSubGroupsUseCaseProvider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider, getOrganisationUseCaseProvider, getUserUseCaseProvider, getLastServiceUseCaseProvider, reminderDAOProvider, vehicleDAOProvider, expenseDAOProvider, serviceTaskDAOProvider, expenseTaskDAOProvider, notificationSettingsRepositoryProvider, moshiProvider);
  }

  /**
   * Builds the repository from objects that have already been obtained, with no sources involved.
   * It is the only place where get() reaches the ReminderRepositoryImpl constructor, so a change
   * to that constructor's parameters must be mirrored here, in get(), in the fields and in both
   * create overloads.
   */
  public static ReminderRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, FirebaseAuth firebaseAuth, SyncServiceV2 syncServiceV2,
      GetVehiclesInGroupAndSubGroupsUseCase getVehiclesInGroupAndSubGroupsUseCase,
      GeneratePrimaryKeyUseCase generatePrimaryKeyUseCase,
      EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase,
      GetOrganisationUseCase getOrganisationUseCase, GetUserUseCase getUserUseCase,
      GetLastServiceUseCase getLastServiceUseCase, ReminderDAO reminderDAO, VehicleDAO vehicleDAO,
      ExpenseDAO expenseDAO, ServiceTaskDAO serviceTaskDAO, ExpenseTaskDAO expenseTaskDAO,
      NotificationSettingsRepository notificationSettingsRepository, Moshi moshi) {
    // Arguments go through in the order received, with no checks or conversion, so a null value
    // reaches the repository constructor as it is.
    return new ReminderRepositoryImpl(context, errorLoggerHelper, firebaseAuth, syncServiceV2, getVehiclesInGroupAndSubGroupsUseCase, generatePrimaryKeyUseCase, enqueueToSyncQueueUseCase, getOrganisationUseCase, getUserUseCase, getLastServiceUseCase, reminderDAO, vehicleDAO, expenseDAO, serviceTaskDAO, expenseTaskDAO, notificationSettingsRepository, moshi);
  }
}
