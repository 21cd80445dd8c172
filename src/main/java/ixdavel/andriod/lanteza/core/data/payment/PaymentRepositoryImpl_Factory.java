/*
 * Supplies PaymentRepositoryImpl instances for Dagger from seven dependency providers, among them
 * the DAOs for vehicles and payments. Providers come in through the constructor or either create
 * overload and are kept in final fields. get() resolves all seven in constructor order and passes
 * the values to newInstance, which calls the repository constructor. The factory never caches a
 * repository, so every get() call builds a new one.
 */
package ixdavel.andriod.lanteza.core.data.payment;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;

/**
 * Implementing Dagger's Provider lets this factory be passed wherever a
 * Provider<PaymentRepositoryImpl> is expected.
 */
public final class PaymentRepositoryImpl_Factory implements Provider<PaymentRepositoryImpl> {
    /**
     * Fields hold providers rather than values, so each dependency is fetched only when get()
     * runs.
     */
    private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

    private final Provider<FirebaseAuth> firebaseAuthProvider;

    private final Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider;

    private final Provider<SyncServiceV2> syncServiceV2Provider;

    private final Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

    private final Provider<VehicleDAO> vehicleDAOProvider;

    private final Provider<PaymentDAO> paymentDAOProvider;

    /**
     * Only stores the seven providers. None is called here, so a dependency that fails to resolve
     * shows up at get(), not at construction.
     */
    public PaymentRepositoryImpl_Factory(Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
                                         Provider<FirebaseAuth> firebaseAuthProvider,
                                         Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
                                         Provider<SyncServiceV2> syncServiceV2Provider,
                                         Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
                                         Provider<VehicleDAO> vehicleDAOProvider,
                                         Provider<PaymentDAO> paymentDAOProvider) {
        this.errorLoggerHelperProvider = errorLoggerHelperProvider;
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
        this.syncServiceV2Provider = syncServiceV2Provider;
        this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
        this.vehicleDAOProvider = vehicleDAOProvider;
        this.paymentDAOProvider = paymentDAOProvider;
    }

    /**
     * Overload for javax.inject providers. Each is wrapped with Providers.asDaggerProvider so that
     * the stored fields are always Dagger providers, whichever create overload was used.
     */
    public static PaymentRepositoryImpl_Factory create(
            javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
            javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
            javax.inject.Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
            javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
            javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
            javax.inject.Provider<VehicleDAO> vehicleDAOProvider,
            javax.inject.Provider<PaymentDAO> paymentDAOProvider) {
        return new PaymentRepositoryImpl_Factory(
                Providers.asDaggerProvider(errorLoggerHelperProvider),
                Providers.asDaggerProvider(firebaseAuthProvider),
                Providers.asDaggerProvider(fetchAuthTokenUseCaseProvider),
                Providers.asDaggerProvider(syncServiceV2Provider),
                Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider),
                Providers.asDaggerProvider(vehicleDAOProvider),
                Providers.asDaggerProvider(paymentDAOProvider));
    }

    /**
     * Constructs the repository directly from ready values. get() goes through it after resolving
     * the providers, and callers with plain dependencies can use it the same way.
     */
    public static PaymentRepositoryImpl newInstance(ErrorLoggerHelper errorLoggerHelper,
                                                    FirebaseAuth firebaseAuth,
                                                    FetchAuthTokenUseCase fetchAuthTokenUseCase,
                                                    SyncServiceV2 syncServiceV2,
                                                    EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase,
                                                    VehicleDAO vehicleDAO, PaymentDAO paymentDAO) {
        return new PaymentRepositoryImpl(errorLoggerHelper, firebaseAuth, fetchAuthTokenUseCase, syncServiceV2, enqueueToSyncQueueUseCase, vehicleDAO, paymentDAO);
    }

    /**
     * Overload for providers already of Dagger's type; they are passed to the constructor as they
     * are.
     */
    public static PaymentRepositoryImpl_Factory create(
            Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
            Provider<FirebaseAuth> firebaseAuthProvider,
            Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
            Provider<SyncServiceV2> syncServiceV2Provider,
            Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
            Provider<VehicleDAO> vehicleDAOProvider,
            Provider<PaymentDAO> paymentDAOProvider) {
        return new PaymentRepositoryImpl_Factory(errorLoggerHelperProvider, firebaseAuthProvider, fetchAuthTokenUseCaseProvider, syncServiceV2Provider, enqueueToSyncQueueUseCaseProvider, vehicleDAOProvider, paymentDAOProvider);
    }

    /**
     * Calls all seven providers in parameter order on every call, so each call gives a new
     * PaymentRepositoryImpl. An exception from any provider stops construction and reaches the
     * caller.
     */
    @Override
    public PaymentRepositoryImpl get() {
        return newInstance(errorLoggerHelperProvider.get(), firebaseAuthProvider.get(), fetchAuthTokenUseCaseProvider.get(), syncServiceV2Provider.get(), enqueueToSyncQueueUseCaseProvider.get(), vehicleDAOProvider.get(), paymentDAOProvider.get());
    }
}
