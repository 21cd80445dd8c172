package ixdavel.andriod.lanteza.core.data.ulf.repository;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import g2.h_2;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.database.DatabaseRepository;
import ixdavel.andriod.lanteza.core.data.expense.ExpenseDAO;
import ixdavel.andriod.lanteza.core.data.fillup.FillUpDAO;
import ixdavel.andriod.lanteza.core.data.inspection.InspectionDAO;
import ixdavel.andriod.lanteza.core.data.inventory.InventoryDAO;
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO;
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sem.SEMDAO;
import ixdavel.andriod.lanteza.core.data.service.ServiceDAO;
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.PartConsumedDAO;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncDAO;
import ixdavel.andriod.lanteza.core.data.trip.TripDAO;
import ixdavel.andriod.lanteza.core.data.ulf.remote.ULFService;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.ulf.repository.CommonULFRepository;

import p6.a_2;

/**
 * Builds a DateULFRepositoryImpl from twenty providers. Like the common factory, it keeps no
 * instance: every get() resolves all providers again and builds a new repository.
 */
public final class DateULFRepositoryImpl_Factory implements d_2 {
  private final d_2 contextProvider;

  private final d_2 errorLoggerHelperProvider;

  private final d_2 dataStoreProvider;

  private final d_2 ulfServiceProvider;

  private final d_2 firebaseAuthProvider;

  private final d_2 syncDAOProvider;

  private final d_2 fillUpDAOProvider;

  private final d_2 semdaoProvider;

  private final d_2 tripDAOProvider;

  private final d_2 serviceDAOProvider;

  private final d_2 serviceTaskDetailDAOProvider;

  private final d_2 expenseDAOProvider;

  private final d_2 inspectionDAOProvider;

  private final d_2 issueDAOProvider;

  private final d_2 workOrderDAOProvider;

  private final d_2 inventoryDAOProvider;

  private final d_2 partConsumedDAOProvider;

  private final d_2 fetchAuthTokenUseCaseProvider;

  private final d_2 databaseRepositoryProvider;

  /**
   * This dependency is typed as the CommonULFRepository interface rather than the implementation,
   * and get() casts it to that interface. Whether this repository shares an instance with other
   * users depends only on the provider passed in.
   */
  private final d_2 commonULFRepositoryProvider;

  /**
   * The order must match the fields and newInstance's parameters. All fields share the type d_2,
   * so a swap compiles and only surfaces in get() as a ClassCastException. Nothing is checked
   * here: a null provider throws NullPointerException on the first get(), not at construction.
   */
  public DateULFRepositoryImpl_Factory(d_2 contextProvider,
      d_2 errorLoggerHelperProvider,
      d_2 dataStoreProvider, d_2 ulfServiceProvider,
      d_2 firebaseAuthProvider, d_2 syncDAOProvider,
      d_2 fillUpDAOProvider, d_2 semdaoProvider,
      d_2 tripDAOProvider, d_2 serviceDAOProvider,
      d_2 serviceTaskDetailDAOProvider,
      d_2 expenseDAOProvider, d_2 inspectionDAOProvider,
      d_2 issueDAOProvider, d_2 workOrderDAOProvider,
      d_2 inventoryDAOProvider, d_2 partConsumedDAOProvider,
      d_2 fetchAuthTokenUseCaseProvider,
      d_2 databaseRepositoryProvider,
      d_2 commonULFRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.ulfServiceProvider = ulfServiceProvider;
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
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.commonULFRepositoryProvider = commonULFRepositoryProvider;
  }

  @Override
  public DateULFRepositoryImpl get() {
    // Providers are resolved left to right in declaration order, from context first to
    // commonULFRepository last. The result of dataStoreProvider is cast to h_2, and a provider of
    // any other type fails here. A null result passes every cast unchanged.
    return newInstance((Context) contextProvider.get(), (ErrorLoggerHelper) errorLoggerHelperProvider.get(), (h_2) dataStoreProvider.get(), (ULFService) ulfServiceProvider.get(), (FirebaseAuth) firebaseAuthProvider.get(), (SyncDAO) syncDAOProvider.get(), (FillUpDAO) fillUpDAOProvider.get(), (SEMDAO) semdaoProvider.get(), (TripDAO) tripDAOProvider.get(), (ServiceDAO) serviceDAOProvider.get(), (ServiceTaskDetailDAO) serviceTaskDetailDAOProvider.get(), (ExpenseDAO) expenseDAOProvider.get(), (InspectionDAO) inspectionDAOProvider.get(), (IssueDAO) issueDAOProvider.get(), (WorkOrderDAO) workOrderDAOProvider.get(), (InventoryDAO) inventoryDAOProvider.get(), (PartConsumedDAO) partConsumedDAOProvider.get(), (FetchAuthTokenUseCase) fetchAuthTokenUseCaseProvider.get(), (DatabaseRepository) databaseRepositoryProvider.get(), (CommonULFRepository) commonULFRepositoryProvider.get());
  }

  /**
   * This overload takes a_2 providers. Each one goes through e_2.a, whose result the constructor
   * accepts as d_2.
   */
  public static DateULFRepositoryImpl_Factory create(a_2 contextProvider,
      a_2 errorLoggerHelperProvider,
      a_2 dataStoreProvider, a_2 ulfServiceProvider,
      a_2 firebaseAuthProvider, a_2 syncDAOProvider,
      a_2 fillUpDAOProvider, a_2 semdaoProvider,
      a_2 tripDAOProvider, a_2 serviceDAOProvider,
      a_2 serviceTaskDetailDAOProvider,
      a_2 expenseDAOProvider, a_2 inspectionDAOProvider,
      a_2 issueDAOProvider, a_2 workOrderDAOProvider,
      a_2 inventoryDAOProvider,
      a_2 partConsumedDAOProvider,
      a_2 fetchAuthTokenUseCaseProvider,
      a_2 databaseRepositoryProvider,
      a_2 commonULFRepositoryProvider) {
    return new DateULFRepositoryImpl_Factory(e_2.a(contextProvider), e_2.a(errorLoggerHelperProvider), e_2.a(dataStoreProvider), e_2.a(ulfServiceProvider), e_2.a(firebaseAuthProvider), e_2.a(syncDAOProvider), e_2.a(fillUpDAOProvider), e_2.a(semdaoProvider), e_2.a(tripDAOProvider), e_2.a(serviceDAOProvider), e_2.a(serviceTaskDetailDAOProvider), e_2.a(expenseDAOProvider), e_2.a(inspectionDAOProvider), e_2.a(issueDAOProvider), e_2.a(workOrderDAOProvider), e_2.a(inventoryDAOProvider), e_2.a(partConsumedDAOProvider), e_2.a(fetchAuthTokenUseCaseProvider), e_2.a(databaseRepositoryProvider), e_2.a(commonULFRepositoryProvider));
  }

  /**
   * This overload takes providers that are already of type d_2 and stores them without wrapping.
   */
  public static DateULFRepositoryImpl_Factory create(d_2 contextProvider,
      d_2 errorLoggerHelperProvider,
      d_2 dataStoreProvider, d_2 ulfServiceProvider,
      d_2 firebaseAuthProvider, d_2 syncDAOProvider,
      d_2 fillUpDAOProvider, d_2 semdaoProvider,
      d_2 tripDAOProvider, d_2 serviceDAOProvider,
      d_2 serviceTaskDetailDAOProvider,
      d_2 expenseDAOProvider, d_2 inspectionDAOProvider,
      d_2 issueDAOProvider, d_2 workOrderDAOProvider,
      d_2 inventoryDAOProvider,
      d_2 partConsumedDAOProvider,
      d_2 fetchAuthTokenUseCaseProvider,
      d_2 databaseRepositoryProvider,
      d_2 commonULFRepositoryProvider) {
    return new DateULFRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, dataStoreProvider, ulfServiceProvider, firebaseAuthProvider, syncDAOProvider, fillUpDAOProvider, semdaoProvider, tripDAOProvider, serviceDAOProvider, serviceTaskDetailDAOProvider, expenseDAOProvider, inspectionDAOProvider, issueDAOProvider, workOrderDAOProvider, inventoryDAOProvider, partConsumedDAOProvider, fetchAuthTokenUseCaseProvider, databaseRepositoryProvider, commonULFRepositoryProvider);
  }

  /**
   * This is the only call to the DateULFRepositoryImpl constructor. A change to its parameters
   * must be mirrored here, in get(), in both create overloads and in the fields, all in one order.
   */
  public static DateULFRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, h_2 dataStore, ULFService ulfService,
      FirebaseAuth firebaseAuth, SyncDAO syncDAO, FillUpDAO fillUpDAO, SEMDAO semdao,
      TripDAO tripDAO, ServiceDAO serviceDAO, ServiceTaskDetailDAO serviceTaskDetailDAO,
      ExpenseDAO expenseDAO, InspectionDAO inspectionDAO, IssueDAO issueDAO,
      WorkOrderDAO workOrderDAO, InventoryDAO inventoryDAO, PartConsumedDAO partConsumedDAO,
      FetchAuthTokenUseCase fetchAuthTokenUseCase, DatabaseRepository databaseRepository,
      CommonULFRepository commonULFRepository) {
    return new DateULFRepositoryImpl(context, errorLoggerHelper, dataStore, ulfService, firebaseAuth, syncDAO, fillUpDAO, semdao, tripDAO, serviceDAO, serviceTaskDetailDAO, expenseDAO, inspectionDAO, issueDAO, workOrderDAO, inventoryDAO, partConsumedDAO, fetchAuthTokenUseCase, databaseRepository, commonULFRepository);
  }
}
