/*
 * Builds VehicleRepositoryImpl objects for dependency injection by keeping one provider for each
 * constructor argument and resolving them only when an instance is requested. Either create
 * overload can build the factory. One takes javax.inject providers and wraps each with
 * Providers.asDaggerProvider; the other takes Dagger providers and stores them unchanged. Each
 * get() call pulls one value from every stored provider and passes them to newInstance, which is
 * the only place the VehicleRepositoryImpl constructor is called. Apart from its final provider
 * fields the factory keeps no state and caches no result, so every get() builds a new repository.
 */
package ixdavel.andriod.lanteza.core.data.vehicle;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.squareup.moshi.Moshi;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.common.remote.CommonServiceV2;
import ixdavel.andriod.lanteza.core.data.expense.ExpenseDAO;
import ixdavel.andriod.lanteza.core.data.fillup.FillUpDAO;
import ixdavel.andriod.lanteza.core.data.inspection.InspectionDAO;
import ixdavel.andriod.lanteza.core.data.integration.remote.IntegrationService;
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO;
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.payment.PaymentDAO;
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO;
import ixdavel.andriod.lanteza.core.data.sem.SEMDAO;
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.data.trip.TripDAO;
import ixdavel.andriod.lanteza.core.data.user.UserDAO;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.repository.OperatorVehicleRepository;

/**
 * Supplies a VehicleRepositoryImpl from 28 injected providers. Every position in the constructor,
 * create and newInstance lists must match the VehicleRepositoryImpl constructor order, since all
 * arguments are passed by position and nothing else maps them.
 */
public final class VehicleRepositoryImpl_Factory implements Provider {
  /**
   * Every provider field is final and is set once in the constructor. Each one is read again on
   * every get() call, so a provider that returns fresh objects gives each repository its own copy
   * of that dependency.
   */
  private final Provider<Context> contextProvider;

  /**
   * Has the same type as eventLoggerHelperProvider further down. The compiler cannot catch the two
   * being swapped in any argument list, so only their position keeps them apart.
   */
  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<VehicleDAO> vehicleDAOProvider;

  private final Provider<ExpenseDAO> expenseDAOProvider;

  private final Provider<FillUpDAO> fillupDAOProvider;

  private final Provider<InspectionDAO> inspectionDAOProvider;

  private final Provider<IssueDAO> issueDAOProvider;

  private final Provider<ReminderDAO> reminderDAOProvider;

  /**
   * Filled from the tenth constructor parameter and passed tenth to newInstance. Its position is
   * what ties it to the matching VehicleRepositoryImpl constructor argument.
   */
  private final Provider<SEMDAO> semDaoProvider;

  private final Provider<ServiceDAO> serviceDAOProvider;

  private final Provider<TripDAO> tripDAOProvider;

  private final Provider<WorkOrderDAO> workOrderDAOProvider;

  private final Provider<PaymentDAO> paymentDAOProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  private final Provider<CommonServiceV2> commonServiceV2Provider;

  private final Provider<IntegrationService> integrationServiceProvider;

  private final Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider;

  private final Provider<FileQueueRepository> fileQueueRepositoryProvider;

  private final Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  private final Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider;

  private final Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider;

  /**
   * Declared as ErrorLoggerHelper, the same type as errorLoggerHelperProvider, and used as the
   * 26th argument everywhere. Moving it next to the other helper would still compile but would
   * change which instance each constructor parameter receives.
   */
  private final Provider<ErrorLoggerHelper> eventLoggerHelperProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * The last dependency in every list. Adding a new dependency after it means adding a field here,
   * a parameter and an assignment in the constructor, a get() call in get(), a parameter in both
   * create overloads and in newInstance, and an argument in each forwarding call.
   */
  private final Provider<OperatorVehicleRepository> operatorVehicleRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependencies. There are no null checks, so a null provider goes unnoticed here and only fails
   * with a NullPointerException when get() first dereferences it.
   */
  public VehicleRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<VehicleDAO> vehicleDAOProvider,
      Provider<ExpenseDAO> expenseDAOProvider, Provider<FillUpDAO> fillupDAOProvider,
      Provider<InspectionDAO> inspectionDAOProvider, Provider<IssueDAO> issueDAOProvider,
      Provider<ReminderDAO> reminderDAOProvider, Provider<SEMDAO> semDaoProvider,
      Provider<ServiceDAO> serviceDAOProvider, Provider<TripDAO> tripDAOProvider,
      Provider<WorkOrderDAO> workOrderDAOProvider, Provider<PaymentDAO> paymentDAOProvider,
      Provider<UserDAO> userDAOProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<CommonServiceV2> commonServiceV2Provider,
      Provider<IntegrationService> integrationServiceProvider,
      Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<ErrorLoggerHelper> eventLoggerHelperProvider, Provider<Moshi> moshiProvider,
      Provider<OperatorVehicleRepository> operatorVehicleRepositoryProvider) {
    // The order of these assignments has no effect. What matters is that each parameter is stored
    // in the field of the same name, because get() reads the fields by name.
    this.contextProvider = contextProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.vehicleDAOProvider = vehicleDAOProvider;
    this.expenseDAOProvider = expenseDAOProvider;
    this.fillupDAOProvider = fillupDAOProvider;
    this.inspectionDAOProvider = inspectionDAOProvider;
    this.issueDAOProvider = issueDAOProvider;
    this.reminderDAOProvider = reminderDAOProvider;
    this.semDaoProvider = semDaoProvider;
    this.serviceDAOProvider = serviceDAOProvider;
    this.tripDAOProvider = tripDAOProvider;
    this.workOrderDAOProvider = workOrderDAOProvider;
    this.paymentDAOProvider = paymentDAOProvider;
    this.userDAOProvider = userDAOProvider;
    this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
    this.generatePrimaryKeyUseCaseProvider = generatePrimaryKeyUseCaseProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.commonServiceV2Provider = commonServiceV2Provider;
    this.integrationServiceProvider = integrationServiceProvider;
    this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
    this.fileQueueRepositoryProvider = fileQueueRepositoryProvider;
    this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
    this.getVehiclesInGroupAndSubGroupsUseCaseProvider = getVehiclesInGroupAndSubGroupsUseCaseProvider;
    this.getRootImageURLUseCaseProvider = getRootImageURLUseCaseProvider;
    this.eventLoggerHelperProvider = eventLoggerHelperProvider;
    this.moshiProvider = moshiProvider;
    this.operatorVehicleRepositoryProvider = operatorVehicleRepositoryProvider;
  }

  /**
   * The class implements Provider without a type argument. This get() is therefore a covariant
   * override that returns VehicleRepositoryImpl, so callers holding the factory itself get a typed
   * result with no cast.
   */
  @Override
  public VehicleRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in list order, from
    // contextProvider first to operatorVehicleRepositoryProvider last. If, say, the fifth provider
    // (expenseDAOProvider) throws, the first four have already been called, the rest are not, and
    // no repository is built. Any dependency a provider creates stays owned by the new
    // VehicleRepositoryImpl, and nothing here shares it with later calls.
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), firebaseAuthProvider.get(), vehicleDAOProvider.get(), expenseDAOProvider.get(), fillupDAOProvider.get(), inspectionDAOProvider.get(), issueDAOProvider.get(), reminderDAOProvider.get(), semDaoProvider.get(), serviceDAOProvider.get(), tripDAOProvider.get(), workOrderDAOProvider.get(), paymentDAOProvider.get(), userDAOProvider.get(), getOrganisationUseCaseProvider.get(), generatePrimaryKeyUseCaseProvider.get(), syncServiceV2Provider.get(), commonServiceV2Provider.get(), integrationServiceProvider.get(), fetchAuthTokenUseCaseProvider.get(), fileQueueRepositoryProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), getVehiclesInGroupAndSubGroupsUseCaseProvider.get(), getRootImageURLUseCaseProvider.get(), eventLoggerHelperProvider.get(), moshiProvider.get(), operatorVehicleRepositoryProvider.get());
  }

  /**
   * This overload accepts javax.inject providers and adapts each one to the Provider type the constructor
   * takes. Keep it in step with the other create overload: adding or reordering a dependency means
   * changing both, the fields, the constructor, get() and newInstance together.
   */
  public static VehicleRepositoryImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider, javax.inject.Provider<VehicleDAO> vehicleDAOProvider,
      javax.inject.Provider<ExpenseDAO> expenseDAOProvider, javax.inject.Provider<FillUpDAO> fillupDAOProvider,
      javax.inject.Provider<InspectionDAO> inspectionDAOProvider, javax.inject.Provider<IssueDAO> issueDAOProvider,
      javax.inject.Provider<ReminderDAO> reminderDAOProvider, javax.inject.Provider<SEMDAO> semDaoProvider,
      javax.inject.Provider<ServiceDAO> serviceDAOProvider, javax.inject.Provider<TripDAO> tripDAOProvider,
      javax.inject.Provider<WorkOrderDAO> workOrderDAOProvider, javax.inject.Provider<PaymentDAO> paymentDAOProvider,
      javax.inject.Provider<UserDAO> userDAOProvider,
      javax.inject.Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      javax.inject.Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<CommonServiceV2> commonServiceV2Provider,
      javax.inject.Provider<IntegrationService> integrationServiceProvider,
      javax.inject.Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      javax.inject.Provider<FileQueueRepository> fileQueueRepositoryProvider,
      javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      javax.inject.Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      javax.inject.Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      javax.inject.Provider<ErrorLoggerHelper> eventLoggerHelperProvider, javax.inject.Provider<Moshi> moshiProvider,
      javax.inject.Provider<OperatorVehicleRepository> operatorVehicleRepositoryProvider) {
    // Wraps each of the 28 javax.inject providers one by one and passes them in the same order as
    // the parameters. Each wrapped provider therefore lands in the field of the same name, and the
    // whole chain from create to newInstance stays lined up by position.
    return new VehicleRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(vehicleDAOProvider), Providers.asDaggerProvider(expenseDAOProvider), Providers.asDaggerProvider(fillupDAOProvider), Providers.asDaggerProvider(inspectionDAOProvider), Providers.asDaggerProvider(issueDAOProvider), Providers.asDaggerProvider(reminderDAOProvider), Providers.asDaggerProvider(semDaoProvider), Providers.asDaggerProvider(serviceDAOProvider), Providers.asDaggerProvider(tripDAOProvider), Providers.asDaggerProvider(workOrderDAOProvider), Providers.asDaggerProvider(paymentDAOProvider), Providers.asDaggerProvider(userDAOProvider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(generatePrimaryKeyUseCaseProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(commonServiceV2Provider), Providers.asDaggerProvider(integrationServiceProvider), Providers.asDaggerProvider(fetchAuthTokenUseCaseProvider), Providers.asDaggerProvider(fileQueueRepositoryProvider), Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider), Providers.asDaggerProvider(getVehiclesInGroupAndSubGroupsUseCaseProvider), Providers.asDaggerProvider(getRootImageURLUseCaseProvider), Providers.asDaggerProvider(eventLoggerHelperProvider), Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(operatorVehicleRepositoryProvider));
  }

  /**
   * Takes Dagger providers that already match the constructor's parameter types, so no adapting is
   * needed. Its parameter list must stay identical in order to the constructor's, or arguments
   * will shift into the wrong fields.
   */
  public static VehicleRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<VehicleDAO> vehicleDAOProvider,
      Provider<ExpenseDAO> expenseDAOProvider, Provider<FillUpDAO> fillupDAOProvider,
      Provider<InspectionDAO> inspectionDAOProvider, Provider<IssueDAO> issueDAOProvider,
      Provider<ReminderDAO> reminderDAOProvider, Provider<SEMDAO> semDaoProvider,
      Provider<ServiceDAO> serviceDAOProvider, Provider<TripDAO> tripDAOProvider,
      Provider<WorkOrderDAO> workOrderDAOProvider, Provider<PaymentDAO> paymentDAOProvider,
      Provider<UserDAO> userDAOProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<CommonServiceV2> commonServiceV2Provider,
      Provider<IntegrationService> integrationServiceProvider,
      Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetVehiclesInGroupAndSubGroupsUseCase> getVehiclesInGroupAndSubGroupsUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<ErrorLoggerHelper> eventLoggerHelperProvider, Provider<Moshi> moshiProvider,
      Provider<OperatorVehicleRepository> operatorVehicleRepositoryProvider) {
    // Passes every provider reference through unchanged. The factory then calls exactly the
    // objects the caller supplied, with no wrapper in between.
    return new VehicleRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, firebaseAuthProvider, vehicleDAOProvider, expenseDAOProvider, fillupDAOProvider, inspectionDAOProvider, issueDAOProvider, reminderDAOProvider, semDaoProvider, serviceDAOProvider, tripDAOProvider, workOrderDAOProvider, paymentDAOProvider, userDAOProvider, getOrganisationUseCaseProvider, generatePrimaryKeyUseCaseProvider, syncServiceV2Provider, commonServiceV2Provider, integrationServiceProvider, fetchAuthTokenUseCaseProvider, fileQueueRepositoryProvider, enqueueToSyncQueueUseCaseProvider, getVehiclesInGroupAndSubGroupsUseCaseProvider, getRootImageURLUseCaseProvider, eventLoggerHelperProvider, moshiProvider, operatorVehicleRepositoryProvider);
  }

  /**
   * Builds the repository straight from ready instances, so no providers are involved. Callers
   * that already hold every dependency can use it directly, and get() also ends here. It does no
   * checks of its own, so whatever the VehicleRepositoryImpl constructor does with null or odd
   * values applies unchanged.
   */
  public static VehicleRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, FirebaseAuth firebaseAuth, VehicleDAO vehicleDAO,
      ExpenseDAO expenseDAO, FillUpDAO fillupDAO, InspectionDAO inspectionDAO, IssueDAO issueDAO,
      ReminderDAO reminderDAO, SEMDAO semDao, ServiceDAO serviceDAO, TripDAO tripDAO,
      WorkOrderDAO workOrderDAO, PaymentDAO paymentDAO, UserDAO userDAO,
      GetOrganisationUseCase getOrganisationUseCase,
      GeneratePrimaryKeyUseCase generatePrimaryKeyUseCase, SyncServiceV2 syncServiceV2,
      CommonServiceV2 commonServiceV2, IntegrationService integrationService,
      FetchAuthTokenUseCase fetchAuthTokenUseCase, FileQueueRepository fileQueueRepository,
      EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase,
      GetVehiclesInGroupAndSubGroupsUseCase getVehiclesInGroupAndSubGroupsUseCase,
      GetRootImageURLUseCase getRootImageURLUseCase, ErrorLoggerHelper eventLoggerHelper,
      Moshi moshi, OperatorVehicleRepository operatorVehicleRepository) {
    // Forwards all 28 arguments in parameter order. The two ErrorLoggerHelper values go second
    // (errorLoggerHelper) and 26th (eventLoggerHelper), and the constructor's parameter order must
    // match, since nothing but position connects them.
    return new VehicleRepositoryImpl(context, errorLoggerHelper, firebaseAuth, vehicleDAO, expenseDAO, fillupDAO, inspectionDAO, issueDAO, reminderDAO, semDao, serviceDAO, tripDAO, workOrderDAO, paymentDAO, userDAO, getOrganisationUseCase, generatePrimaryKeyUseCase, syncServiceV2, commonServiceV2, integrationService, fetchAuthTokenUseCase, fileQueueRepository, enqueueToSyncQueueUseCase, getVehiclesInGroupAndSubGroupsUseCase, getRootImageURLUseCase, eventLoggerHelper, moshi, operatorVehicleRepository);
  }
}
