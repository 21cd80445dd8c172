/*
 * Builds TimeULFRepositoryImpl objects for Dagger by holding one provider per constructor
 * dependency and resolving them only when an instance is requested. A caller first obtains a
 * factory through one of the two create overloads. They differ only in whether the incoming
 * providers are javax.inject ones, which are wrapped with Providers.asDaggerProvider, or
 * dagger.internal ones, which are stored as is. Calling get() then reads all 24 providers in
 * constructor order and hands the values to newInstance, which invokes the repository constructor.
 * The factory keeps no cache, so each get() call yields a separate repository object; whether the
 * dependencies themselves are shared is decided by the providers passed in.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import androidx.datastore.core.DataStore;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.database.DatabaseRepository;
import ixdavel.andriod.lanteza.core.data.expense.ExpenseDAO;
import ixdavel.andriod.lanteza.core.data.fillup.FillUpDAO;
import ixdavel.andriod.lanteza.core.data.inspection.InspectionDAO;
import ixdavel.andriod.lanteza.core.data.inventory.InventoryDAO;
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO;
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.payment.PaymentDAO;
import ixdavel.andriod.lanteza.core.data.sem.SEMDAO;
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO;
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncDAO;
import ixdavel.andriod.lanteza.core.data.trip.TripDAO;
import ixdavel.andriod.lanteza.core.data.ulf.remote.ULFService;
import ixdavel.andriod.lanteza.core.data.user.UserDAO;
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.ulf.repository.CommonULFRepository;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateCurrentActiveVehicleUseCase;

/**
 * Serves as the Provider binding for TimeULFRepositoryImpl; its only state is the final provider
 * fields set once in the constructor, so a single factory can be reused for any number of get()
 * calls.
 */
public final class TimeULFRepositoryImpl_Factory implements Provider<TimeULFRepositoryImpl> {
  /**
   * The 24 provider fields appear in the same order as the constructor parameters, the get()
   * argument list and the newInstance parameters; that single order ties each provider to the
   * matching repository constructor argument, so adding or removing a dependency means editing all
   * four places together.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<ULFService> ulfServiceProvider;

  private final Provider<PaymentDAO> paymentDAOProvider;

  private final Provider<VehicleDAO> vehicleDAOProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<UpdateCurrentActiveVehicleUseCase> updateCurrentActiveVehicleUseCaseProvider;

  /**
   * FirebaseAuth arrives through a provider like every other dependency, so this factory neither
   * creates nor configures it.
   */
  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<SyncDAO> syncDAOProvider;

  private final Provider<FillUpDAO> fillUpDAOProvider;

  private final Provider<SEMDAO> semdaoProvider;

  private final Provider<TripDAO> tripDAOProvider;

  private final Provider<ServiceDAO> serviceDAOProvider;

  private final Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider;

  private final Provider<ExpenseDAO> expenseDAOProvider;

  private final Provider<InspectionDAO> inspectionDAOProvider;

  private final Provider<IssueDAO> issueDAOProvider;

  private final Provider<WorkOrderDAO> workOrderDAOProvider;

  private final Provider<InventoryDAO> inventoryDAOProvider;

  private final Provider<PartConsumedDAO> partConsumedDAOProvider;

  private final Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider;

  private final Provider<CommonULFRepository> commonULFRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  /**
   * Stores the providers without calling get() on any of them, so no dependency is created or
   * looked up while the factory itself is being built; resolution waits until get() runs. No null
   * check is made here, so a null provider only surfaces as a NullPointerException at the first
   * get() call.
   */
  public TimeULFRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<DataStore> dataStoreProvider, Provider<ULFService> ulfServiceProvider,
      Provider<PaymentDAO> paymentDAOProvider, Provider<VehicleDAO> vehicleDAOProvider,
      Provider<UserDAO> userDAOProvider,
      Provider<UpdateCurrentActiveVehicleUseCase> updateCurrentActiveVehicleUseCaseProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncDAO> syncDAOProvider,
      Provider<FillUpDAO> fillUpDAOProvider, Provider<SEMDAO> semdaoProvider,
      Provider<TripDAO> tripDAOProvider, Provider<ServiceDAO> serviceDAOProvider,
      Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      Provider<ExpenseDAO> expenseDAOProvider, Provider<InspectionDAO> inspectionDAOProvider,
      Provider<IssueDAO> issueDAOProvider, Provider<WorkOrderDAO> workOrderDAOProvider,
      Provider<InventoryDAO> inventoryDAOProvider,
      Provider<PartConsumedDAO> partConsumedDAOProvider,
      Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      Provider<CommonULFRepository> commonULFRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    // Assignments follow parameter order one to one; each field is final, so these are the only
    // writes it ever receives.
    this.contextProvider = contextProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.ulfServiceProvider = ulfServiceProvider;
    this.paymentDAOProvider = paymentDAOProvider;
    this.vehicleDAOProvider = vehicleDAOProvider;
    this.userDAOProvider = userDAOProvider;
    this.updateCurrentActiveVehicleUseCaseProvider = updateCurrentActiveVehicleUseCaseProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.syncDAOProvider = syncDAOProvider;
    this.fillUpDAOProvider = fillUpDAOProvider;
    this.semdaoProvider = semdaoProvider;
    this.tripDAOProvider = tripDAOProvider;
    this.serviceDAOProvider = serviceDAOProvider;
    this.serviceTaskDetailDAOProvider = serviceTaskDetailDAOProvider;
    this.expenseDAOProvider = expenseDAOProvider;
    this.inspectionDAOProvider = inspectionDAOProvider;
    this.issueDAOProvider = issueDAOProvider;
    this.workOrderDAOProvider = workOrderDAOProvider;
    this.inventoryDAOProvider = inventoryDAOProvider;
    this.partConsumedDAOProvider = partConsumedDAOProvider;
    this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
    this.commonULFRepositoryProvider = commonULFRepositoryProvider;
    // Last of the 24 assignments; after this the factory is fully initialised and needs no further
    // setup call before get().
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  /**
   * Implements the Provider contract that Dagger calls whenever a TimeULFRepositoryImpl is needed.
   */
  @Override
  public TimeULFRepositoryImpl get() {
    // Java evaluates these arguments left to right, so contextProvider.get() runs first and
    // databaseRepositoryProvider.get() last, giving 24 provider calls followed by one constructor
    // call per get(). If, for example, the eleventh provider (fillUpDAOProvider) throws, the
    // remaining thirteen are never called and no repository is constructed, while the values
    // already obtained from the first ten are simply dropped.
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), dataStoreProvider.get(), ulfServiceProvider.get(), paymentDAOProvider.get(), vehicleDAOProvider.get(), userDAOProvider.get(), updateCurrentActiveVehicleUseCaseProvider.get(), firebaseAuthProvider.get(), syncDAOProvider.get(), fillUpDAOProvider.get(), semdaoProvider.get(), tripDAOProvider.get(), serviceDAOProvider.get(), serviceTaskDetailDAOProvider.get(), expenseDAOProvider.get(), inspectionDAOProvider.get(), issueDAOProvider.get(), workOrderDAOProvider.get(), inventoryDAOProvider.get(), partConsumedDAOProvider.get(), fetchAuthTokenUseCaseProvider.get(), commonULFRepositoryProvider.get(), databaseRepositoryProvider.get());
  }

  // Wraps each raw provider before building the factory.
  public static TimeULFRepositoryImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      javax.inject.Provider<DataStore> dataStoreProvider, javax.inject.Provider<ULFService> ulfServiceProvider,
      javax.inject.Provider<PaymentDAO> paymentDAOProvider, javax.inject.Provider<VehicleDAO> vehicleDAOProvider,
      javax.inject.Provider<UserDAO> userDAOProvider,
      javax.inject.Provider<UpdateCurrentActiveVehicleUseCase> updateCurrentActiveVehicleUseCaseProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider, javax.inject.Provider<SyncDAO> syncDAOProvider,
      javax.inject.Provider<FillUpDAO> fillUpDAOProvider, javax.inject.Provider<SEMDAO> semdaoProvider,
      javax.inject.Provider<TripDAO> tripDAOProvider, javax.inject.Provider<ServiceDAO> serviceDAOProvider,
      javax.inject.Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      javax.inject.Provider<ExpenseDAO> expenseDAOProvider, javax.inject.Provider<InspectionDAO> inspectionDAOProvider,
      javax.inject.Provider<IssueDAO> issueDAOProvider, javax.inject.Provider<WorkOrderDAO> workOrderDAOProvider,
      javax.inject.Provider<InventoryDAO> inventoryDAOProvider,
      javax.inject.Provider<PartConsumedDAO> partConsumedDAOProvider,
      javax.inject.Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      javax.inject.Provider<CommonULFRepository> commonULFRepositoryProvider,
      javax.inject.Provider<DatabaseRepository> databaseRepositoryProvider) {
    // Each javax.inject.Provider is converted with Providers.asDaggerProvider in the position the constructor
    // expects. Keep this list aligned with the Provider overload below.
    return new TimeULFRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(ulfServiceProvider), Providers.asDaggerProvider(paymentDAOProvider), Providers.asDaggerProvider(vehicleDAOProvider), Providers.asDaggerProvider(userDAOProvider), Providers.asDaggerProvider(updateCurrentActiveVehicleUseCaseProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(syncDAOProvider), Providers.asDaggerProvider(fillUpDAOProvider), Providers.asDaggerProvider(semdaoProvider), Providers.asDaggerProvider(tripDAOProvider), Providers.asDaggerProvider(serviceDAOProvider), Providers.asDaggerProvider(serviceTaskDetailDAOProvider), Providers.asDaggerProvider(expenseDAOProvider), Providers.asDaggerProvider(inspectionDAOProvider), Providers.asDaggerProvider(issueDAOProvider), Providers.asDaggerProvider(workOrderDAOProvider), Providers.asDaggerProvider(inventoryDAOProvider), Providers.asDaggerProvider(partConsumedDAOProvider), Providers.asDaggerProvider(fetchAuthTokenUseCaseProvider), Providers.asDaggerProvider(commonULFRepositoryProvider), Providers.asDaggerProvider(databaseRepositoryProvider));
  }

  /**
   * Arguments already typed as dagger.internal.Provider resolve to this overload rather than the
   * javax.inject one, and are stored directly with no wrapping. Both overloads yield a factory
   * that behaves the same; only the adaptation step differs.
   */
  public static TimeULFRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<DataStore> dataStoreProvider, Provider<ULFService> ulfServiceProvider,
      Provider<PaymentDAO> paymentDAOProvider, Provider<VehicleDAO> vehicleDAOProvider,
      Provider<UserDAO> userDAOProvider,
      Provider<UpdateCurrentActiveVehicleUseCase> updateCurrentActiveVehicleUseCaseProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncDAO> syncDAOProvider,
      Provider<FillUpDAO> fillUpDAOProvider, Provider<SEMDAO> semdaoProvider,
      Provider<TripDAO> tripDAOProvider, Provider<ServiceDAO> serviceDAOProvider,
      Provider<ServiceTaskDetailDAO> serviceTaskDetailDAOProvider,
      Provider<ExpenseDAO> expenseDAOProvider, Provider<InspectionDAO> inspectionDAOProvider,
      Provider<IssueDAO> issueDAOProvider, Provider<WorkOrderDAO> workOrderDAOProvider,
      Provider<InventoryDAO> inventoryDAOProvider,
      Provider<PartConsumedDAO> partConsumedDAOProvider,
      Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      Provider<CommonULFRepository> commonULFRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    // Passes the providers straight to the constructor in the shared parameter order, so the
    // factory holds exactly the objects the caller supplied.
    return new TimeULFRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, dataStoreProvider, ulfServiceProvider, paymentDAOProvider, vehicleDAOProvider, userDAOProvider, updateCurrentActiveVehicleUseCaseProvider, firebaseAuthProvider, syncDAOProvider, fillUpDAOProvider, semdaoProvider, tripDAOProvider, serviceDAOProvider, serviceTaskDetailDAOProvider, expenseDAOProvider, inspectionDAOProvider, issueDAOProvider, workOrderDAOProvider, inventoryDAOProvider, partConsumedDAOProvider, fetchAuthTokenUseCaseProvider, commonULFRepositoryProvider, databaseRepositoryProvider);
  }

  /**
   * Lets a caller build the repository from already resolved values without any providers, and is
   * also the one point get() uses to invoke the constructor. The parameters inventoryDAOV2 and
   * partConsumedDAOV2 receive the values from inventoryDAOProvider and partConsumedDAOProvider
   * respectively.
   */
  public static TimeULFRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, DataStore dataStore, ULFService ulfService,
      PaymentDAO paymentDAO, VehicleDAO vehicleDAO, UserDAO userDAO,
      UpdateCurrentActiveVehicleUseCase updateCurrentActiveVehicleUseCase,
      FirebaseAuth firebaseAuth, SyncDAO syncDAO, FillUpDAO fillUpDAO, SEMDAO semdao,
      TripDAO tripDAO, ServiceDAO serviceDAO, ServiceTaskDetailDAO serviceTaskDetailDAO,
      ExpenseDAO expenseDAO, InspectionDAO inspectionDAO, IssueDAO issueDAO,
      WorkOrderDAO workOrderDAO, InventoryDAO inventoryDAOV2, PartConsumedDAO partConsumedDAOV2,
      FetchAuthTokenUseCase fetchAuthTokenUseCase, CommonULFRepository commonULFRepository,
      DatabaseRepository databaseRepository) {
    // Forwards all 24 values unchanged and in the same order to the TimeULFRepositoryImpl
    // constructor, so each call creates a new repository object; any check on the values is left
    // to that constructor.
    return new TimeULFRepositoryImpl(context, errorLoggerHelper, dataStore, ulfService, paymentDAO, vehicleDAO, userDAO, updateCurrentActiveVehicleUseCase, firebaseAuth, syncDAO, fillUpDAO, semdao, tripDAO, serviceDAO, serviceTaskDetailDAO, expenseDAO, inspectionDAO, issueDAO, workOrderDAO, inventoryDAOV2, partConsumedDAOV2, fetchAuthTokenUseCase, commonULFRepository, databaseRepository);
  }
}
