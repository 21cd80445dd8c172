package ixdavel.andriod.lanteza.core.data.reminder;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.squareup.moshi.Moshi;

import l6.d_2;
import l6.e_2;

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

import p6.a_2;

/**
 * Builds a new ReminderRepositoryImpl from seventeen dependency sources held in fields. The
 * fields, the constructor, both create overloads, get() and newInstance all list the same
 * dependencies in the same order. Adding, removing or reordering one means changing all six
 * together, or the positional calls below stop lining up.
 */
public final class ReminderRepositoryImpl_Factory implements d_2<ReminderRepositoryImpl> {
  private final d_2<Context> contextProvider;

  private final d_2<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final d_2<FirebaseAuth> firebaseAuthProvider;

  private final d_2<SyncServiceV2> syncServiceV2Provider;

  private final d_2<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider;

  private final d_2<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider;

  private final d_2<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  private final d_2<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final d_2<GetUserUseCase> getUserUseCaseProvider;

  private final d_2<GetLastServiceUseCase> getLastServiceUseCaseProvider;

  private final d_2<ReminderDAO> reminderDAOProvider;

  private final d_2<VehicleDAO> vehicleDAOProvider;

  private final d_2<ExpenseDAO> expenseDAOProvider;

  private final d_2<ServiceTaskDAO> serviceTaskDAOProvider;

  private final d_2<ExpenseTaskDAO> expenseTaskDAOProvider;

  private final d_2<NotificationSettingsRepository> notificationSettingsRepositoryProvider;

  private final d_2<Moshi> moshiProvider;

  /**
   * Only stores the sources. None is called here and none is checked for null, so a null source
   * first shows up as a NullPointerException when get() runs.
   */
  public ReminderRepositoryImpl_Factory(d_2<Context> contextProvider,
      d_2<ErrorLoggerHelper> errorLoggerHelperProvider,
      d_2<FirebaseAuth> firebaseAuthProvider,
      d_2<SyncServiceV2> syncServiceV2Provider,
      d_2<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      d_2<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      d_2<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      d_2<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      d_2<GetUserUseCase> getUserUseCaseProvider,
      d_2<GetLastServiceUseCase> getLastServiceUseCaseProvider,
      d_2<ReminderDAO> reminderDAOProvider, d_2<VehicleDAO> vehicleDAOProvider,
      d_2<ExpenseDAO> expenseDAOProvider,
      d_2<ServiceTaskDAO> serviceTaskDAOProvider,
      d_2<ExpenseTaskDAO> expenseTaskDAOProvider,
      d_2<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      d_2<Moshi> moshiProvider) {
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
   * Every call asks all seventeen sources for a value and always constructs a fresh repository.
   * Whether two repositories share a DAO, Moshi or use case instance depends only on what each
   * source hands back per call.
   */
  @Override
  public ReminderRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the sources are queried in field order. If
    // one throws, the later sources are never queried and no repository is built.
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), firebaseAuthProvider.get(), syncServiceV2Provider.get(), getVehiclesInGroupAndSubGroupsUseCaseProvider.get(), generatePrimaryKeyUseCaseProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), getUserUseCaseProvider.get(), getLastServiceUseCaseProvider.get(), reminderDAOProvider.get(), vehicleDAOProvider.get(), expenseDAOProvider.get(), serviceTaskDAOProvider.get(), expenseTaskDAOProvider.get(), notificationSettingsRepositoryProvider.get(), moshiProvider.get());
  }

  // Wraps each plain provider before building the factory.
  public static ReminderRepositoryImpl_Factory create(a_2<Context> contextProvider,
      a_2<ErrorLoggerHelper> errorLoggerHelperProvider,
      a_2<FirebaseAuth> firebaseAuthProvider,
      a_2<SyncServiceV2> syncServiceV2Provider,
      a_2<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      a_2<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      a_2<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      a_2<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      a_2<GetUserUseCase> getUserUseCaseProvider,
      a_2<GetLastServiceUseCase> getLastServiceUseCaseProvider,
      a_2<ReminderDAO> reminderDAOProvider, a_2<VehicleDAO> vehicleDAOProvider,
      a_2<ExpenseDAO> expenseDAOProvider, a_2<ServiceTaskDAO> serviceTaskDAOProvider,
      a_2<ExpenseTaskDAO> expenseTaskDAOProvider,
      a_2<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      a_2<Moshi> moshiProvider) {
    return new ReminderRepositoryImpl_Factory(e_2.a(contextProvider), e_2.a(errorLoggerHelperProvider), e_2.a(firebaseAuthProvider), e_2.a(syncServiceV2Provider), e_2.a(getVehiclesInGroupAndSubGroupsUseCaseProvider), e_2.a(generatePrimaryKeyUseCaseProvider), e_2.a(enqueueToSyncQueueUseCaseProvider), e_2.a(getOrganisationUseCaseProvider), e_2.a(getUserUseCaseProvider), e_2.a(getLastServiceUseCaseProvider), e_2.a(reminderDAOProvider), e_2.a(vehicleDAOProvider), e_2.a(expenseDAOProvider), e_2.a(serviceTaskDAOProvider), e_2.a(expenseTaskDAOProvider), e_2.a(notificationSettingsRepositoryProvider), e_2.a(moshiProvider));
  }

  /**
   * Forwards the sources unchanged. Unlike the other overload, no per-source e_2.a call is made,
   * so the caller's objects are the ones kept in the fields.
   */
  public static ReminderRepositoryImpl_Factory create(d_2<Context> contextProvider,
      d_2<ErrorLoggerHelper> errorLoggerHelperProvider,
      d_2<FirebaseAuth> firebaseAuthProvider,
      d_2<SyncServiceV2> syncServiceV2Provider,
      d_2<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      d_2<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      d_2<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      d_2<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      d_2<GetUserUseCase> getUserUseCaseProvider,
      d_2<GetLastServiceUseCase> getLastServiceUseCaseProvider,
      d_2<ReminderDAO> reminderDAOProvider, d_2<VehicleDAO> vehicleDAOProvider,
      d_2<ExpenseDAO> expenseDAOProvider, d_2<ServiceTaskDAO> serviceTaskDAOProvider,
      d_2<ExpenseTaskDAO> expenseTaskDAOProvider,
      d_2<NotificationSettingsRepository> notificationSettingsRepositoryProvider,
      d_2<Moshi> moshiProvider) {
    return new ReminderRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, firebaseAuthProvider, syncServiceV2Provider, getVehiclesInGroupAndSubGroupsUseCaseProvider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider, getOrganisationUseCaseProvider, getUserUseCaseProvider, getLastServiceUseCaseProvider, reminderDAOProvider, vehicleDAOProvider, expenseDAOProvider, serviceTaskDAOProvider, expenseTaskDAOProvider, notificationSettingsRepositoryProvider, moshiProvider);
  }

  /**
   * Builds the repository straight from dependencies the caller already holds, with no source
   * involved. get() also goes through here, so this is the one place the constructor is called.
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
    // The arguments are positional and must follow the parameter order of the
    // ReminderRepositoryImpl constructor.
    return new ReminderRepositoryImpl(context, errorLoggerHelper, firebaseAuth, syncServiceV2, getVehiclesInGroupAndSubGroupsUseCase, generatePrimaryKeyUseCase, enqueueToSyncQueueUseCase, getOrganisationUseCase, getUserUseCase, getLastServiceUseCase, reminderDAO, vehicleDAO, expenseDAO, serviceTaskDAO, expenseTaskDAO, notificationSettingsRepository, moshi);
  }
}
