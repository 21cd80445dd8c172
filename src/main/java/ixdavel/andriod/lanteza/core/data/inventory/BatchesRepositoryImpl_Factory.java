package ixdavel.andriod.lanteza.core.data.inventory;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.inventory.remote.InventoryService;
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;

import p6.a_2;

/**
 * Builds a BatchesRepositoryImpl from eleven stored dependency sources. Nothing is created when
 * the factory is constructed; the work happens in get().
 */
public final class BatchesRepositoryImpl_Factory implements d_2 {
    private final d_2 inventoryDAOProvider;

    private final d_2 contextProvider;

    private final d_2 errorLoggerHelperProvider;

    private final d_2 getRootImageURLUseCaseProvider;

    private final d_2 generatePrimaryKeyUseCaseProvider;

    private final d_2 enqueueToSyncQueueUseCaseProvider;

    private final d_2 fileQueueRepositoryProvider;

    private final d_2 firebaseAuthProvider;

    private final d_2 syncServiceV2Provider;

    private final d_2 inventoryServiceProvider;

    private final d_2 fetchAuthTokenUseCaseProvider;

    /**
     * The fields are declared in a different order from these parameters. That order does not
     * matter, because each argument is stored in the field of the same name and get() reads the
     * fields by name.
     */
    public BatchesRepositoryImpl_Factory(d_2 contextProvider,
            d_2 errorLoggerHelperProvider,
            d_2 inventoryDAOProvider,
            d_2 getRootImageURLUseCaseProvider,
            d_2 generatePrimaryKeyUseCaseProvider,
            d_2 enqueueToSyncQueueUseCaseProvider,
            d_2 fileQueueRepositoryProvider,
            d_2 firebaseAuthProvider,
            d_2 syncServiceV2Provider,
            d_2 inventoryServiceProvider,
            d_2 fetchAuthTokenUseCaseProvider) {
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
     * Every call builds a new BatchesRepositoryImpl and asks every source for its value again. Any
     * sharing between calls depends on what the sources return.
     */
    @Override
    public BatchesRepositoryImpl get() {
        // Each cast is checked at run time. A source that yields the wrong type fails here with a
        // ClassCastException, not when the factory is built.
        return newInstance((Context) contextProvider.get(), (ErrorLoggerHelper) errorLoggerHelperProvider.get(), (InventoryDAO) inventoryDAOProvider.get(), (GetRootImageURLUseCase) getRootImageURLUseCaseProvider.get(), (GeneratePrimaryKeyUseCase) generatePrimaryKeyUseCaseProvider.get(), (EnqueueToSyncQueueUseCase) enqueueToSyncQueueUseCaseProvider.get(), (FileQueueRepository) fileQueueRepositoryProvider.get(), (FirebaseAuth) firebaseAuthProvider.get(), (SyncServiceV2) syncServiceV2Provider.get(), (InventoryService) inventoryServiceProvider.get(), (FetchAuthTokenUseCase) fetchAuthTokenUseCaseProvider.get());
    }

    public static BatchesRepositoryImpl_Factory create(
            a_2 contextProvider,
            a_2 errorLoggerHelperProvider,
            a_2 inventoryDAOProvider,
            a_2 getRootImageURLUseCaseProvider,
            a_2 generatePrimaryKeyUseCaseProvider,
            a_2 enqueueToSyncQueueUseCaseProvider,
            a_2 fileQueueRepositoryProvider,
            a_2 firebaseAuthProvider,
            a_2 syncServiceV2Provider,
            a_2 inventoryServiceProvider,
            a_2 fetchAuthTokenUseCaseProvider) {
        // Each argument passes through e_2.a before it is stored. The d_2 overload below stores
        // its arguments as given.
        return new BatchesRepositoryImpl_Factory(
            e_2.a(contextProvider),
            e_2.a(errorLoggerHelperProvider),
            e_2.a(inventoryDAOProvider),
            e_2.a(getRootImageURLUseCaseProvider),
            e_2.a(generatePrimaryKeyUseCaseProvider),
            e_2.a(enqueueToSyncQueueUseCaseProvider),
            e_2.a(fileQueueRepositoryProvider),
            e_2.a(firebaseAuthProvider),
            e_2.a(syncServiceV2Provider),
            e_2.a(inventoryServiceProvider),
            e_2.a(fetchAuthTokenUseCaseProvider));
    }

    /**
     * This builds the repository directly from ready values, with no sources involved. All eleven
     * parameter types differ, so putting the arguments in the wrong order for the constructor is
     * caught at compile time.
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
     * This overload is for callers that already hold d_2 values. They are stored unchanged, in the
     * same order the constructor expects.
     */
    public static BatchesRepositoryImpl_Factory create(
            d_2 contextProvider,
            d_2 errorLoggerHelperProvider,
            d_2 inventoryDAOProvider,
            d_2 getRootImageURLUseCaseProvider,
            d_2 generatePrimaryKeyUseCaseProvider,
            d_2 enqueueToSyncQueueUseCaseProvider,
            d_2 fileQueueRepositoryProvider,
            d_2 firebaseAuthProvider,
            d_2 syncServiceV2Provider,
            d_2 inventoryServiceProvider,
            d_2 fetchAuthTokenUseCaseProvider) {
        return new BatchesRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, inventoryDAOProvider, getRootImageURLUseCaseProvider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider, fileQueueRepositoryProvider, firebaseAuthProvider, syncServiceV2Provider, inventoryServiceProvider, fetchAuthTokenUseCaseProvider);
    }
}
