/*
 * Builds a DailyTimeSheetRepositoryImpl by taking one value from each of twelve stored providers
 * and passing them to its constructor in a fixed order. A caller gets this factory through either
 * create overload or the constructor and then calls get once per repository it needs, or calls
 * newInstance directly when it already holds every dependency. Each get asks all twelve providers
 * again, so sharing or freshness of the dependencies, such as the DTSDAO that DTSDAO_Impl
 * implements or the PaymentDAO, is decided by the providers, not here. The factory keeps no state
 * beyond those references.
 */
package ixdavel.andriod.lanteza.core.data.dailyTimeSheet;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.payment.PaymentDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetCurrentActiveVehicleUseCase;

/**
 * Acts as a Provider of the repository; since get always goes through newInstance, each call
 * yields a new repository object.
 */
public final class DailyTimeSheetRepositoryImpl_Factory implements Provider<DailyTimeSheetRepositoryImpl> {
  /**
   * Every provider field is final and set once in the constructor; none is checked for null, so a
   * null provider only fails when get calls it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  private final Provider<FileQueueRepository> fileQueueRepositoryProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider;

  private final Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final Provider<GetCurrentActiveVehicleUseCase> getCurrentActiveVehicleUseCaseProvider;

  /**
   * Supplies the DTSDAO interface; the repository receives whatever implementation this provider
   * returns, for example a DTSDAO_Impl bound to a Room database.
   */
  private final Provider<DTSDAO> dtsDAOProvider;

  /**
   * Like the DAO above, fetched again on every get, so the repository sees whatever instance the
   * provider returns at that moment.
   */
  private final Provider<PaymentDAO> paymentDAOProvider;

  /**
   * Only stores the twelve providers and calls none of them, so no dependency, including
   * FirebaseAuth or either DAO, is created until get runs.
   */
  public DailyTimeSheetRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetCurrentActiveVehicleUseCase> getCurrentActiveVehicleUseCaseProvider,
      Provider<DTSDAO> dtsDAOProvider, Provider<PaymentDAO> paymentDAOProvider) {
    this.contextProvider = contextProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.fileQueueRepositoryProvider = fileQueueRepositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getRootImageURLUseCaseProvider = getRootImageURLUseCaseProvider;
    this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
    this.getCurrentActiveVehicleUseCaseProvider = getCurrentActiveVehicleUseCaseProvider;
    this.dtsDAOProvider = dtsDAOProvider;
    this.paymentDAOProvider = paymentDAOProvider;
  }

  @Override
  public DailyTimeSheetRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the providers are asked in parameter order,
    // context first and paymentDAO last; the order must match the newInstance signature.
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), firebaseAuthProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), syncServiceV2Provider.get(), fileQueueRepositoryProvider.get(), getUserUseCaseProvider.get(), getRootImageURLUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), getCurrentActiveVehicleUseCaseProvider.get(), dtsDAOProvider.get(), paymentDAOProvider.get());
  }

  /**
   * This overload accepts javax.inject.Provider and wraps each argument with Providers.asDaggerProvider, so the
   * fields are always Provider. Otherwise it behaves like the overload below.
   */
  public static DailyTimeSheetRepositoryImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
      javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<FileQueueRepository> fileQueueRepositoryProvider,
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider,
      javax.inject.Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      javax.inject.Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      javax.inject.Provider<GetCurrentActiveVehicleUseCase> getCurrentActiveVehicleUseCaseProvider,
      javax.inject.Provider<DTSDAO> dtsDAOProvider, javax.inject.Provider<PaymentDAO> paymentDAOProvider) {
    return new DailyTimeSheetRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(fileQueueRepositoryProvider), Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(getRootImageURLUseCaseProvider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(getCurrentActiveVehicleUseCaseProvider), Providers.asDaggerProvider(dtsDAOProvider), Providers.asDaggerProvider(paymentDAOProvider));
  }

  /**
   * Keeps the given Provider objects unchanged, so get calls exactly what the caller passed.
   */
  public static DailyTimeSheetRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetCurrentActiveVehicleUseCase> getCurrentActiveVehicleUseCaseProvider,
      Provider<DTSDAO> dtsDAOProvider, Provider<PaymentDAO> paymentDAOProvider) {
    return new DailyTimeSheetRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, firebaseAuthProvider, enqueueToSyncQueueUseCaseProvider, syncServiceV2Provider, fileQueueRepositoryProvider, getUserUseCaseProvider, getRootImageURLUseCaseProvider, getOrganisationUseCaseProvider, getCurrentActiveVehicleUseCaseProvider, dtsDAOProvider, paymentDAOProvider);
  }

  /**
   * Builds the repository from ready values with no provider involved; get funnels through here,
   * so the constructor call exists in one place only, and the two DAOs arrive under the names
   * dtsDao and paymentDao.
   */
  public static DailyTimeSheetRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, FirebaseAuth firebaseAuth,
      EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase, SyncServiceV2 syncServiceV2,
      FileQueueRepository fileQueueRepository, GetUserUseCase getUserUseCase,
      GetRootImageURLUseCase getRootImageURLUseCase, GetOrganisationUseCase getOrganisationUseCase,
      GetCurrentActiveVehicleUseCase getCurrentActiveVehicleUseCase, DTSDAO dtsDao,
      PaymentDAO paymentDao) {
    // Always constructs a new repository; no instance is cached or reused by this method.
    return new DailyTimeSheetRepositoryImpl(context, errorLoggerHelper, firebaseAuth, enqueueToSyncQueueUseCase, syncServiceV2, fileQueueRepository, getUserUseCase, getRootImageURLUseCase, getOrganisationUseCase, getCurrentActiveVehicleUseCase, dtsDao, paymentDao);
  }
}
