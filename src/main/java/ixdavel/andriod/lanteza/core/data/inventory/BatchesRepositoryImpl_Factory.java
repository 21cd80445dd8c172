/*
 * Builds BatchesRepositoryImpl instances from eleven providers, one for each argument of the
 * repository constructor. A create overload stores the providers in a new factory. Each get() call
 * then asks every provider for a value, casts it to the expected type and passes all eleven to
 * newInstance, which calls the repository constructor. Nothing is cached, so every get() returns a
 * new repository and calls each provider again; any sharing of dependency instances comes only
 * from the providers supplied. newInstance can also be called directly with ready-made
 * dependencies.
 */
package ixdavel.andriod.lanteza.core.data.inventory;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.inventory.remote.InventoryService;
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;

/**
 * The fields hold raw Providers, so the type of each dependency is checked only at run time, by
 * the casts in get().
 */
public final class BatchesRepositoryImpl_Factory implements Provider {
    /**
     * The fields are declared in a different order from the constructor parameters. That has no
     * effect, because each field is assigned by name; only the parameter order matters to callers.
     */
    private final Provider inventoryDAOProvider;

    private final Provider contextProvider;

    private final Provider errorLoggerHelperProvider;

    private final Provider getRootImageURLUseCaseProvider;

    private final Provider generatePrimaryKeyUseCaseProvider;

    private final Provider enqueueToSyncQueueUseCaseProvider;

    private final Provider fileQueueRepositoryProvider;

    private final Provider firebaseAuthProvider;

    private final Provider syncServiceV2Provider;

    private final Provider inventoryServiceProvider;

    private final Provider fetchAuthTokenUseCaseProvider;

    /**
     * Providers are taken by position, in the order newInstance and the repository constructor
     * use: context, errorLoggerHelper, inventoryDAO and so on. All eleven share the raw Provider
     * type, so two arguments in swapped positions still compile and only fail later, as a
     * ClassCastException in get().
     */
    public BatchesRepositoryImpl_Factory(Provider contextProvider,
            Provider errorLoggerHelperProvider,
            Provider inventoryDAOProvider,
            Provider getRootImageURLUseCaseProvider,
            Provider generatePrimaryKeyUseCaseProvider,
            Provider enqueueToSyncQueueUseCaseProvider,
            Provider fileQueueRepositoryProvider,
            Provider firebaseAuthProvider,
            Provider syncServiceV2Provider,
            Provider inventoryServiceProvider,
            Provider fetchAuthTokenUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.errorLoggerHelperProvider = errorLoggerHelperProvider;
        this.inventoryDAOProvider = inventoryDAOProvider;
        this.getRootImageURLUseCaseProvider = getRootImageURLUseCaseProvider;
        this.generatePrimaryKeyUseCaseProvider = generatePrimaryKeyUseCaseProvider;
        this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
        this.fileQueueRepositoryProvider = fileQueueRepositoryProvider;
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.syncServiceV2Provider = syncServiceV2Provider;
        this.inventoryServiceProvider = inventoryServiceProvider;
        this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
    }

    /**
     * Returns a new repository on each call; this factory keeps no instance of its own.
     */
    @Override
    public BatchesRepositoryImpl get() {
        // Java evaluates arguments left to right, so the providers are called in constructor
        // order. If one throws or returns an object of the wrong type, the providers after it are
        // not called and no repository is built.
        return newInstance((Context) contextProvider.get(), (ErrorLoggerHelper) errorLoggerHelperProvider.get(), (InventoryDAO) inventoryDAOProvider.get(), (GetRootImageURLUseCase) getRootImageURLUseCaseProvider.get(), (GeneratePrimaryKeyUseCase) generatePrimaryKeyUseCaseProvider.get(), (EnqueueToSyncQueueUseCase) enqueueToSyncQueueUseCaseProvider.get(), (FileQueueRepository) fileQueueRepositoryProvider.get(), (FirebaseAuth) firebaseAuthProvider.get(), (SyncServiceV2) syncServiceV2Provider.get(), (InventoryService) inventoryServiceProvider.get(), (FetchAuthTokenUseCase) fetchAuthTokenUseCaseProvider.get());
    }

    /**
     * Entry point for callers holding javax.inject.Provider values. The wrapped providers reach
     * the constructor in the same positional order.
     */
    public static BatchesRepositoryImpl_Factory create(
            javax.inject.Provider contextProvider,
            javax.inject.Provider errorLoggerHelperProvider,
            javax.inject.Provider inventoryDAOProvider,
            javax.inject.Provider getRootImageURLUseCaseProvider,
            javax.inject.Provider generatePrimaryKeyUseCaseProvider,
            javax.inject.Provider enqueueToSyncQueueUseCaseProvider,
            javax.inject.Provider fileQueueRepositoryProvider,
            javax.inject.Provider firebaseAuthProvider,
            javax.inject.Provider syncServiceV2Provider,
            javax.inject.Provider inventoryServiceProvider,
            javax.inject.Provider fetchAuthTokenUseCaseProvider) {
        // Each argument passes through Providers.asDaggerProvider before it is stored. The Provider overload below stores
        // its arguments as given.
        return new BatchesRepositoryImpl_Factory(
            Providers.asDaggerProvider(contextProvider),
            Providers.asDaggerProvider(errorLoggerHelperProvider),
            Providers.asDaggerProvider(inventoryDAOProvider),
            Providers.asDaggerProvider(getRootImageURLUseCaseProvider),
            Providers.asDaggerProvider(generatePrimaryKeyUseCaseProvider),
            Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider),
            Providers.asDaggerProvider(fileQueueRepositoryProvider),
            Providers.asDaggerProvider(firebaseAuthProvider),
            Providers.asDaggerProvider(syncServiceV2Provider),
            Providers.asDaggerProvider(inventoryServiceProvider),
            Providers.asDaggerProvider(fetchAuthTokenUseCaseProvider));
    }

    /**
     * Builds the repository with no providers involved. get() delegates here, so a change to the
     * repository constructor must be matched in this parameter list and in the call inside get().
     */
    public static BatchesRepositoryImpl newInstance(Context context,
            ErrorLoggerHelper errorLoggerHelper, InventoryDAO inventoryDAO,
            GetRootImageURLUseCase getRootImageURLUseCase,
            GeneratePrimaryKeyUseCase generatePrimaryKeyUseCase,
            EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase,
            FileQueueRepository fileQueueRepository, FirebaseAuth firebaseAuth,
            SyncServiceV2 syncServiceV2, InventoryService inventoryService,
            FetchAuthTokenUseCase fetchAuthTokenUseCase) {
        return new BatchesRepositoryImpl(context, errorLoggerHelper, inventoryDAO, getRootImageURLUseCase, generatePrimaryKeyUseCase, enqueueToSyncQueueUseCase, fileQueueRepository, firebaseAuth, syncServiceV2, inventoryService, fetchAuthTokenUseCase);
    }

    /**
     * This overload is for callers that already hold Provider values. They are stored unchanged, in the
     * same order the constructor expects.
     */
    public static BatchesRepositoryImpl_Factory create(
            Provider contextProvider,
            Provider errorLoggerHelperProvider,
            Provider inventoryDAOProvider,
            Provider getRootImageURLUseCaseProvider,
            Provider generatePrimaryKeyUseCaseProvider,
            Provider enqueueToSyncQueueUseCaseProvider,
            Provider fileQueueRepositoryProvider,
            Provider firebaseAuthProvider,
            Provider syncServiceV2Provider,
            Provider inventoryServiceProvider,
            Provider fetchAuthTokenUseCaseProvider) {
        // There is no null check. A null provider is stored and only fails, with a
        // NullPointerException, when get() calls it.
        return new BatchesRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, inventoryDAOProvider, getRootImageURLUseCaseProvider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider, fileQueueRepositoryProvider, firebaseAuthProvider, syncServiceV2Provider, inventoryServiceProvider, fetchAuthTokenUseCaseProvider);
    }
}
