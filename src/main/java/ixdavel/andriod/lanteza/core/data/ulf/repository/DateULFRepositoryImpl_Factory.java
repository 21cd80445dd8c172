/*
 * Builds DateULFRepositoryImpl instances for Dagger from 20 providers: a Context, an
 * ErrorLoggerHelper, a DataStore, a ULFService, FirebaseAuth, twelve DAOs, an auth-token use case,
 * a DatabaseRepository and a CommonULFRepository. Construction, directly or through either create
 * overload, only stores the providers. get() resolves them in order, casts each result and passes
 * them all to newInstance, which calls the repository constructor. No instance is kept, so every
 * get() yields a new repository. The same 20-slot order must hold in the fields, the constructor,
 * both create overloads, get() and newInstance.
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

/**
 * Raw Provider implementation; get() narrows the declared return type to DateULFRepositoryImpl,
 * while the stored providers return Object.
 */
public final class DateULFRepositoryImpl_Factory implements Provider {
  /**
   * Slot 1 of 20. Every provider list in this class uses this position, and a field's name has no
   * effect on which value it receives.
   */
  private final Provider contextProvider;

  private final Provider errorLoggerHelperProvider;

  /**
   * DataStore is used as a raw type, so neither the cast in get() nor newInstance's parameter
   * checks what the store holds. A DataStore of any element type passes both.
   */
  private final Provider dataStoreProvider;

  private final Provider ulfServiceProvider;

  private final Provider firebaseAuthProvider;

  private final Provider syncDAOProvider;

  private final Provider fillUpDAOProvider;

  private final Provider semdaoProvider;

  private final Provider tripDAOProvider;

  private final Provider serviceDAOProvider;

  private final Provider serviceTaskDetailDAOProvider;

  private final Provider expenseDAOProvider;

  private final Provider inspectionDAOProvider;

  private final Provider issueDAOProvider;

  private final Provider workOrderDAOProvider;

  private final Provider inventoryDAOProvider;

  private final Provider partConsumedDAOProvider;

  /**
   * Slot 18, the only use case among the dependencies; the two slots after it are repositories
   * rather than DAOs.
   */
  private final Provider fetchAuthTokenUseCaseProvider;

  private final Provider databaseRepositoryProvider;

  /**
   * Typed by the CommonULFRepository interface rather than an implementation, so any binding for
   * that interface can fill this slot. It is the last provider get() queries.
   */
  private final Provider commonULFRepositoryProvider;

  /**
   * The order must match the fields and newInstance's parameters. All fields share the type Provider,
   * so a swap compiles and only surfaces in get() as a ClassCastException. Nothing is checked
   * here: a null provider throws NullPointerException on the first get(), not at construction.
   */
  public DateULFRepositoryImpl_Factory(Provider contextProvider,
      Provider errorLoggerHelperProvider,
      Provider dataStoreProvider, Provider ulfServiceProvider,
      Provider firebaseAuthProvider, Provider syncDAOProvider,
      Provider fillUpDAOProvider, Provider semdaoProvider,
      Provider tripDAOProvider, Provider serviceDAOProvider,
      Provider serviceTaskDetailDAOProvider,
      Provider expenseDAOProvider, Provider inspectionDAOProvider,
      Provider issueDAOProvider, Provider workOrderDAOProvider,
      Provider inventoryDAOProvider, Provider partConsumedDAOProvider,
      Provider fetchAuthTokenUseCaseProvider,
      Provider databaseRepositoryProvider,
      Provider commonULFRepositoryProvider) {
    // Storing rather than calling the providers defers every dependency lookup until get(). Each
    // field is final, so this is the only place it is set.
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

  /**
   * The factory keeps no instance, so every call queries all 20 providers again and builds a new
   * DateULFRepositoryImpl. If, for example, the 19th provider (databaseRepository) throws, the
   * first 18 have already run, the 20th (commonULFRepository) is never called and no repository is
   * built.
   */
  @Override
  public DateULFRepositoryImpl get() {
    // Providers are resolved left to right in declaration order, from context first to
    // commonULFRepository last. The result of dataStoreProvider is cast to DataStore, and a provider of
    // any other type fails here. A null result passes every cast unchanged.
    return newInstance((Context) contextProvider.get(), (ErrorLoggerHelper) errorLoggerHelperProvider.get(), (DataStore) dataStoreProvider.get(), (ULFService) ulfServiceProvider.get(), (FirebaseAuth) firebaseAuthProvider.get(), (SyncDAO) syncDAOProvider.get(), (FillUpDAO) fillUpDAOProvider.get(), (SEMDAO) semdaoProvider.get(), (TripDAO) tripDAOProvider.get(), (ServiceDAO) serviceDAOProvider.get(), (ServiceTaskDetailDAO) serviceTaskDetailDAOProvider.get(), (ExpenseDAO) expenseDAOProvider.get(), (InspectionDAO) inspectionDAOProvider.get(), (IssueDAO) issueDAOProvider.get(), (WorkOrderDAO) workOrderDAOProvider.get(), (InventoryDAO) inventoryDAOProvider.get(), (PartConsumedDAO) partConsumedDAOProvider.get(), (FetchAuthTokenUseCase) fetchAuthTokenUseCaseProvider.get(), (DatabaseRepository) databaseRepositoryProvider.get(), (CommonULFRepository) commonULFRepositoryProvider.get());
  }

  /**
   * This overload takes javax.inject.Provider providers. Each one goes through Providers.asDaggerProvider, whose result the constructor
   * accepts as Provider.
   */
  public static DateULFRepositoryImpl_Factory create(javax.inject.Provider contextProvider,
      javax.inject.Provider errorLoggerHelperProvider,
      javax.inject.Provider dataStoreProvider, javax.inject.Provider ulfServiceProvider,
      javax.inject.Provider firebaseAuthProvider, javax.inject.Provider syncDAOProvider,
      javax.inject.Provider fillUpDAOProvider, javax.inject.Provider semdaoProvider,
      javax.inject.Provider tripDAOProvider, javax.inject.Provider serviceDAOProvider,
      javax.inject.Provider serviceTaskDetailDAOProvider,
      javax.inject.Provider expenseDAOProvider, javax.inject.Provider inspectionDAOProvider,
      javax.inject.Provider issueDAOProvider, javax.inject.Provider workOrderDAOProvider,
      javax.inject.Provider inventoryDAOProvider,
      javax.inject.Provider partConsumedDAOProvider,
      javax.inject.Provider fetchAuthTokenUseCaseProvider,
      javax.inject.Provider databaseRepositoryProvider,
      javax.inject.Provider commonULFRepositoryProvider) {
    // Wrapping each javax.inject.Provider lets the constructor and get() handle one provider type
    // only. The 20 arguments keep their order on the way through.
    return new DateULFRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(ulfServiceProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(syncDAOProvider), Providers.asDaggerProvider(fillUpDAOProvider), Providers.asDaggerProvider(semdaoProvider), Providers.asDaggerProvider(tripDAOProvider), Providers.asDaggerProvider(serviceDAOProvider), Providers.asDaggerProvider(serviceTaskDetailDAOProvider), Providers.asDaggerProvider(expenseDAOProvider), Providers.asDaggerProvider(inspectionDAOProvider), Providers.asDaggerProvider(issueDAOProvider), Providers.asDaggerProvider(workOrderDAOProvider), Providers.asDaggerProvider(inventoryDAOProvider), Providers.asDaggerProvider(partConsumedDAOProvider), Providers.asDaggerProvider(fetchAuthTokenUseCaseProvider), Providers.asDaggerProvider(databaseRepositoryProvider), Providers.asDaggerProvider(commonULFRepositoryProvider));
  }

  /**
   * This overload takes providers that are already of type Provider and stores them without wrapping.
   */
  public static DateULFRepositoryImpl_Factory create(Provider contextProvider,
      Provider errorLoggerHelperProvider,
      Provider dataStoreProvider, Provider ulfServiceProvider,
      Provider firebaseAuthProvider, Provider syncDAOProvider,
      Provider fillUpDAOProvider, Provider semdaoProvider,
      Provider tripDAOProvider, Provider serviceDAOProvider,
      Provider serviceTaskDetailDAOProvider,
      Provider expenseDAOProvider, Provider inspectionDAOProvider,
      Provider issueDAOProvider, Provider workOrderDAOProvider,
      Provider inventoryDAOProvider,
      Provider partConsumedDAOProvider,
      Provider fetchAuthTokenUseCaseProvider,
      Provider databaseRepositoryProvider,
      Provider commonULFRepositoryProvider) {
    // Unlike the overload above, this one puts no wrapper between get() and the given providers,
    // so each get() on the factory calls them directly.
    return new DateULFRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, dataStoreProvider, ulfServiceProvider, firebaseAuthProvider, syncDAOProvider, fillUpDAOProvider, semdaoProvider, tripDAOProvider, serviceDAOProvider, serviceTaskDetailDAOProvider, expenseDAOProvider, inspectionDAOProvider, issueDAOProvider, workOrderDAOProvider, inventoryDAOProvider, partConsumedDAOProvider, fetchAuthTokenUseCaseProvider, databaseRepositoryProvider, commonULFRepositoryProvider);
  }

  /**
   * Static and provider-free, so code already holding resolved dependencies can build the
   * repository directly; get() routes every build through here. The values pass on with no checks,
   * so a null reaches the constructor unchanged.
   */
  public static DateULFRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, DataStore dataStore, ULFService ulfService,
      FirebaseAuth firebaseAuth, SyncDAO syncDAO, FillUpDAO fillUpDAO, SEMDAO semdao,
      TripDAO tripDAO, ServiceDAO serviceDAO, ServiceTaskDetailDAO serviceTaskDetailDAO,
      ExpenseDAO expenseDAO, InspectionDAO inspectionDAO, IssueDAO issueDAO,
      WorkOrderDAO workOrderDAO, InventoryDAO inventoryDAO, PartConsumedDAO partConsumedDAO,
      FetchAuthTokenUseCase fetchAuthTokenUseCase, DatabaseRepository databaseRepository,
      CommonULFRepository commonULFRepository) {
    // Forwarding only. This argument order must follow DateULFRepositoryImpl's constructor, and
    // any new parameter there has to be threaded back through newInstance, get(), both create
    // overloads, the constructor and the fields.
    return new DateULFRepositoryImpl(context, errorLoggerHelper, dataStore, ulfService, firebaseAuth, syncDAO, fillUpDAO, semdao, tripDAO, serviceDAO, serviceTaskDetailDAO, expenseDAO, inspectionDAO, issueDAO, workOrderDAO, inventoryDAO, partConsumedDAO, fetchAuthTokenUseCase, databaseRepository, commonULFRepository);
  }
}
