/*
 * Builds OrganisationRepositoryImpl instances for Dagger from ten dependency providers. The
 * providers come in once, through the constructor or one of the two create overloads, and are kept
 * in final fields. Each get() call asks every provider for a value and passes the ten results to
 * newInstance, which calls the repository constructor. The factory never keeps a repository, so
 * every get() call yields a new one. The parameter order is the same in every method here and has
 * to stay in step with the OrganisationRepositoryImpl constructor.
 */
package ixdavel.andriod.lanteza.core.data.organisation;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.common.remote.CommonServiceV2;
import ixdavel.andriod.lanteza.core.data.database.DatabaseRepository;
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;

/**
 * Implementing Dagger's Provider lets a component hand this factory to anything that needs a
 * Provider<OrganisationRepositoryImpl>.
 */
public final class OrganisationRepositoryImpl_Factory implements Provider<OrganisationRepositoryImpl> {
    /**
     * Each field holds a provider rather than a value, so a dependency is resolved at each get()
     * call and not when the factory is built.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

    private final Provider<FirebaseAuth> firebaseAuthProvider;

    private final Provider<OrganisationDAO> organisationDAOProvider;

    private final Provider<DatabaseRepository> databaseRepositoryProvider;

    private final Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider;

    private final Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

    private final Provider<FileQueueRepository> fileQueueRepositoryProvider;

    private final Provider<CommonServiceV2> commonServiceV2Provider;

    private final Provider<SyncServiceV2> syncServiceV2Provider;

    /**
     * Only stores the providers and calls none of them, so building the factory has no effect on
     * the dependencies.
     */
    public OrganisationRepositoryImpl_Factory(Provider<Context> contextProvider,
                                              Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
                                              Provider<FirebaseAuth> firebaseAuthProvider,
                                              Provider<OrganisationDAO> organisationDAOProvider,
                                              Provider<DatabaseRepository> databaseRepositoryProvider,
                                              Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
                                              Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
                                              Provider<FileQueueRepository> fileQueueRepositoryProvider,
                                              Provider<CommonServiceV2> commonServiceV2Provider,
                                              Provider<SyncServiceV2> syncServiceV2Provider) {
        this.contextProvider = contextProvider;
        this.errorLoggerHelperProvider = errorLoggerHelperProvider;
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.organisationDAOProvider = organisationDAOProvider;
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
        this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
        this.fileQueueRepositoryProvider = fileQueueRepositoryProvider;
        this.commonServiceV2Provider = commonServiceV2Provider;
        this.syncServiceV2Provider = syncServiceV2Provider;
    }

    /**
     * Overload for callers that hold javax.inject providers. Each one is wrapped with
     * Providers.asDaggerProvider before the constructor stores it, so the fields are always of
     * Dagger's Provider type whichever overload is used.
     */
    public static OrganisationRepositoryImpl_Factory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
            javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
            javax.inject.Provider<OrganisationDAO> organisationDAOProvider,
            javax.inject.Provider<DatabaseRepository> databaseRepositoryProvider,
            javax.inject.Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
            javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
            javax.inject.Provider<FileQueueRepository> fileQueueRepositoryProvider,
            javax.inject.Provider<CommonServiceV2> commonServiceV2Provider,
            javax.inject.Provider<SyncServiceV2> syncServiceV2Provider) {
        return new OrganisationRepositoryImpl_Factory(
                Providers.asDaggerProvider(contextProvider),
                Providers.asDaggerProvider(errorLoggerHelperProvider),
                Providers.asDaggerProvider(firebaseAuthProvider),
                Providers.asDaggerProvider(organisationDAOProvider),
                Providers.asDaggerProvider(databaseRepositoryProvider),
                Providers.asDaggerProvider(fetchAuthTokenUseCaseProvider),
                Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider),
                Providers.asDaggerProvider(fileQueueRepositoryProvider),
                Providers.asDaggerProvider(commonServiceV2Provider),
                Providers.asDaggerProvider(syncServiceV2Provider));
    }

    /**
     * Builds the repository straight from ready values with no providers involved. get() routes
     * through it, and code that already has the dependencies can call it the same way.
     */
    public static OrganisationRepositoryImpl newInstance(Context context,
                                                         ErrorLoggerHelper errorLoggerHelper,
                                                         FirebaseAuth firebaseAuth,
                                                         OrganisationDAO organisationDAO,
                                                         DatabaseRepository databaseRepository,
                                                         FetchAuthTokenUseCase fetchAuthTokenUseCase,
                                                         EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase,
                                                         FileQueueRepository fileQueueRepository,
                                                         CommonServiceV2 commonServiceV2,
                                                         SyncServiceV2 syncServiceV2) {
        return new OrganisationRepositoryImpl(context, errorLoggerHelper, firebaseAuth, organisationDAO, databaseRepository, fetchAuthTokenUseCase, enqueueToSyncQueueUseCase, fileQueueRepository, commonServiceV2, syncServiceV2);
    }

    /**
     * Overload for providers that are already of Dagger's type; they reach the constructor
     * unchanged, with no wrapping.
     */
    public static OrganisationRepositoryImpl_Factory create(
            Provider<Context> contextProvider,
            Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
            Provider<FirebaseAuth> firebaseAuthProvider,
            Provider<OrganisationDAO> organisationDAOProvider,
            Provider<DatabaseRepository> databaseRepositoryProvider,
            Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
            Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
            Provider<FileQueueRepository> fileQueueRepositoryProvider,
            Provider<CommonServiceV2> commonServiceV2Provider,
            Provider<SyncServiceV2> syncServiceV2Provider) {
        return new OrganisationRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, firebaseAuthProvider, organisationDAOProvider, databaseRepositoryProvider, fetchAuthTokenUseCaseProvider, enqueueToSyncQueueUseCaseProvider, fileQueueRepositoryProvider, commonServiceV2Provider, syncServiceV2Provider);
    }

    /**
     * Calls the providers left to right in constructor parameter order on every call, so each call
     * yields a fresh OrganisationRepositoryImpl. If any provider throws, no repository is built
     * and the exception reaches the caller.
     */
    @Override
    public OrganisationRepositoryImpl get() {
        return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), firebaseAuthProvider.get(), organisationDAOProvider.get(), databaseRepositoryProvider.get(), fetchAuthTokenUseCaseProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), fileQueueRepositoryProvider.get(), commonServiceV2Provider.get(), syncServiceV2Provider.get());
    }
}
