/*
 * Builds InventoryRepositoryImpl instances from thirteen providers, one for each argument of the
 * repository constructor. A create overload stores the providers, wrapped or as given. Each get()
 * call fetches one value from every provider, casts it and passes all thirteen to newInstance,
 * which calls the repository constructor. Nothing is cached, so each get() returns a new
 * repository and any shared instances come only from the providers themselves. Nine of its
 * dependencies are the same types the batches factory takes. It has no InventoryService or
 * FetchAuthTokenUseCase, and it adds a parts-category DAO and repository, an organisation use case
 * and a vehicle-group use case.
 */
package ixdavel.andriod.lanteza.core.data.inventory;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.PartsCategoryRepository;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;

/**
 * Raw Provider fields mean a wrong dependency type is only detected when get() casts the value.
 */
public final class InventoryRepositoryImpl_Factory implements Provider {
    /**
     * Here the fields follow the constructor's parameter order, although the assignments are by
     * name and would work in any order.
     */
    private final Provider contextProvider;

    private final Provider errorLoggerHelperProvider;

    private final Provider inventoryDAOProvider;

    private final Provider partsCategoryDAOProvider;

    private final Provider partsCategoryRepositoryProvider;

    private final Provider getRootImageURLUseCaseProvider;

    private final Provider generatePrimaryKeyUseCaseProvider;

    private final Provider getOrganisationUseCaseProvider;

    private final Provider enqueueToSyncQueueUseCaseProvider;

    private final Provider fileQueueRepositoryProvider;

    private final Provider firebaseAuthProvider;

    private final Provider syncServiceV2Provider;

    private final Provider getVehiclesInGroupAndSubGroupsUseCaseProvider;

    /**
     * Parameter order here is the order the create overloads pass their arguments in. Two
     * neighbouring parameters share the Provider type and have similar names: partsCategoryDAOProvider
     * and partsCategoryRepositoryProvider. Swapping them would compile, and the mistake would only
     * show up as a ClassCastException in get().
     */
    public InventoryRepositoryImpl_Factory(Provider contextProvider,
            Provider errorLoggerHelperProvider,
            Provider inventoryDAOProvider,
            Provider partsCategoryDAOProvider,
            Provider partsCategoryRepositoryProvider,
            Provider getRootImageURLUseCaseProvider,
            Provider generatePrimaryKeyUseCaseProvider,
            Provider getOrganisationUseCaseProvider,
            Provider enqueueToSyncQueueUseCaseProvider,
            Provider fileQueueRepositoryProvider,
            Provider firebaseAuthProvider,
            Provider syncServiceV2Provider,
            Provider getVehiclesInGroupAndSubGroupsUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.errorLoggerHelperProvider = errorLoggerHelperProvider;
        this.inventoryDAOProvider = inventoryDAOProvider;
        this.partsCategoryDAOProvider = partsCategoryDAOProvider;
        this.partsCategoryRepositoryProvider = partsCategoryRepositoryProvider;
        this.getRootImageURLUseCaseProvider = getRootImageURLUseCaseProvider;
        this.generatePrimaryKeyUseCaseProvider = generatePrimaryKeyUseCaseProvider;
        this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
        this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
        this.fileQueueRepositoryProvider = fileQueueRepositoryProvider;
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.syncServiceV2Provider = syncServiceV2Provider;
        this.getVehiclesInGroupAndSubGroupsUseCaseProvider = getVehiclesInGroupAndSubGroupsUseCaseProvider;
    }

    /**
     * Every call produces a new repository; this factory holds no instance between calls.
     */
    @Override
    public InventoryRepositoryImpl get() {
        // Arguments are evaluated left to right, so the thirteen providers are called in
        // constructor order. The first one that throws or returns an incompatible object stops the
        // rest, and no repository is created. The casts to PartsCategoryDAO and
        // PartsCategoryRepository are where a swap of those two providers would first fail.
        return newInstance((Context) contextProvider.get(), (ErrorLoggerHelper) errorLoggerHelperProvider.get(), (InventoryDAO) inventoryDAOProvider.get(), (PartsCategoryDAO) partsCategoryDAOProvider.get(), (PartsCategoryRepository) partsCategoryRepositoryProvider.get(), (GetRootImageURLUseCase) getRootImageURLUseCaseProvider.get(), (GeneratePrimaryKeyUseCase) generatePrimaryKeyUseCaseProvider.get(), (GetOrganisationUseCase) getOrganisationUseCaseProvider.get(), (EnqueueToSyncQueueUseCase) enqueueToSyncQueueUseCaseProvider.get(), (FileQueueRepository) fileQueueRepositoryProvider.get(), (FirebaseAuth) firebaseAuthProvider.get(), (SyncServiceV2) syncServiceV2Provider.get(), (GetVehiclesInGroupAndSubGroupsUseCase) getVehiclesInGroupAndSubGroupsUseCaseProvider.get());
    }

    /**
     * Overload for callers holding javax.inject.Provider values. The wrapped results go straight
     * to the constructor, so both overloads produce factories that behave the same in get().
     */
    public static InventoryRepositoryImpl_Factory create(
            javax.inject.Provider contextProvider,
            javax.inject.Provider errorLoggerHelperProvider,
            javax.inject.Provider inventoryDAOProvider,
            javax.inject.Provider partsCategoryDAOProvider,
            javax.inject.Provider partsCategoryRepositoryProvider,
            javax.inject.Provider getRootImageURLUseCaseProvider,
            javax.inject.Provider generatePrimaryKeyUseCaseProvider,
            javax.inject.Provider getOrganisationUseCaseProvider,
            javax.inject.Provider enqueueToSyncQueueUseCaseProvider,
            javax.inject.Provider fileQueueRepositoryProvider,
            javax.inject.Provider firebaseAuthProvider,
            javax.inject.Provider syncServiceV2Provider,
            javax.inject.Provider getVehiclesInGroupAndSubGroupsUseCaseProvider) {
        // Each argument passes through Providers.asDaggerProvider before it is stored. The Provider overload below skips
        // that step. The argument order must match the constructor above.
        return new InventoryRepositoryImpl_Factory(
            Providers.asDaggerProvider(contextProvider),
            Providers.asDaggerProvider(errorLoggerHelperProvider),
            Providers.asDaggerProvider(inventoryDAOProvider),
            Providers.asDaggerProvider(partsCategoryDAOProvider),
            Providers.asDaggerProvider(partsCategoryRepositoryProvider),
            Providers.asDaggerProvider(getRootImageURLUseCaseProvider),
            Providers.asDaggerProvider(generatePrimaryKeyUseCaseProvider),
            Providers.asDaggerProvider(getOrganisationUseCaseProvider),
            Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider),
            Providers.asDaggerProvider(fileQueueRepositoryProvider),
            Providers.asDaggerProvider(firebaseAuthProvider),
            Providers.asDaggerProvider(syncServiceV2Provider),
            Providers.asDaggerProvider(getVehiclesInGroupAndSubGroupsUseCaseProvider));
    }

    /**
     * Constructs the repository directly, without providers. get() relies on this method, so this
     * parameter list, the call in get() and the repository constructor must name the same thirteen
     * types in the same order.
     */
    public static InventoryRepositoryImpl newInstance(Context context,
            ErrorLoggerHelper errorLoggerHelper, InventoryDAO inventoryDAO,
            PartsCategoryDAO partsCategoryDAO, PartsCategoryRepository partsCategoryRepository,
            GetRootImageURLUseCase getRootImageURLUseCase,
            GeneratePrimaryKeyUseCase generatePrimaryKeyUseCase,
            GetOrganisationUseCase getOrganisationUseCase,
            EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase,
            FileQueueRepository fileQueueRepository, FirebaseAuth firebaseAuth,
            SyncServiceV2 syncServiceV2,
            GetVehiclesInGroupAndSubGroupsUseCase getVehiclesInGroupAndSubGroupsUseCase) {
        // Arguments are forwarded unchanged. Any null handling depends on the repository
        // constructor, not on this factory.
        return new InventoryRepositoryImpl(context, errorLoggerHelper, inventoryDAO, partsCategoryDAO, partsCategoryRepository, getRootImageURLUseCase, generatePrimaryKeyUseCase, getOrganisationUseCase, enqueueToSyncQueueUseCase, fileQueueRepository, firebaseAuth, syncServiceV2, getVehiclesInGroupAndSubGroupsUseCase);
    }

    /**
     * This overload is for callers that already hold Provider values. They are stored unchanged, in the
     * same order the constructor expects.
     */
    public static InventoryRepositoryImpl_Factory create(
            Provider contextProvider,
            Provider errorLoggerHelperProvider,
            Provider inventoryDAOProvider,
            Provider partsCategoryDAOProvider,
            Provider partsCategoryRepositoryProvider,
            Provider getRootImageURLUseCaseProvider,
            Provider generatePrimaryKeyUseCaseProvider,
            Provider getOrganisationUseCaseProvider,
            Provider enqueueToSyncQueueUseCaseProvider,
            Provider fileQueueRepositoryProvider,
            Provider firebaseAuthProvider,
            Provider syncServiceV2Provider,
            Provider getVehiclesInGroupAndSubGroupsUseCaseProvider) {
        // Providers are stored as given, with no null check. A null provider fails with a
        // NullPointerException only when get() calls it.
        return new InventoryRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, inventoryDAOProvider, partsCategoryDAOProvider, partsCategoryRepositoryProvider, getRootImageURLUseCaseProvider, generatePrimaryKeyUseCaseProvider, getOrganisationUseCaseProvider, enqueueToSyncQueueUseCaseProvider, fileQueueRepositoryProvider, firebaseAuthProvider, syncServiceV2Provider, getVehiclesInGroupAndSubGroupsUseCaseProvider);
    }
}
