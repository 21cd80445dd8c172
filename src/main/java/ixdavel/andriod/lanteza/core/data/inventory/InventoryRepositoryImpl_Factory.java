package ixdavel.andriod.lanteza.core.data.inventory;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase;
import ixdavel.andriod.lanteza.core.domain.inventory.PartsCategoryRepository;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;

import p6.a_2;

/**
 * Builds an InventoryRepositoryImpl from thirteen stored dependency sources. Nothing is created
 * when the factory is constructed; the work happens in get().
 */
public final class InventoryRepositoryImpl_Factory implements d_2 {
    private final d_2 contextProvider;

    private final d_2 errorLoggerHelperProvider;

    private final d_2 inventoryDAOProvider;

    private final d_2 partsCategoryDAOProvider;

    private final d_2 partsCategoryRepositoryProvider;

    private final d_2 getRootImageURLUseCaseProvider;

    private final d_2 generatePrimaryKeyUseCaseProvider;

    private final d_2 getOrganisationUseCaseProvider;

    private final d_2 enqueueToSyncQueueUseCaseProvider;

    private final d_2 fileQueueRepositoryProvider;

    private final d_2 firebaseAuthProvider;

    private final d_2 syncServiceV2Provider;

    private final d_2 getVehiclesInGroupAndSubGroupsUseCaseProvider;

    /**
     * Parameter order here is the order the create overloads pass their arguments in. Two
     * neighbouring parameters share the d_2 type and have similar names: partsCategoryDAOProvider
     * and partsCategoryRepositoryProvider. Swapping them would compile, and the mistake would only
     * show up as a ClassCastException in get().
     */
    public InventoryRepositoryImpl_Factory(d_2 contextProvider,
            d_2 errorLoggerHelperProvider,
            d_2 inventoryDAOProvider,
            d_2 partsCategoryDAOProvider,
            d_2 partsCategoryRepositoryProvider,
            d_2 getRootImageURLUseCaseProvider,
            d_2 generatePrimaryKeyUseCaseProvider,
            d_2 getOrganisationUseCaseProvider,
            d_2 enqueueToSyncQueueUseCaseProvider,
            d_2 fileQueueRepositoryProvider,
            d_2 firebaseAuthProvider,
            d_2 syncServiceV2Provider,
            d_2 getVehiclesInGroupAndSubGroupsUseCaseProvider) {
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
     * Every call builds a new InventoryRepositoryImpl and asks all thirteen sources for their
     * values again. Any sharing between calls depends on what the sources return.
     */
    @Override
    public InventoryRepositoryImpl get() {
        // The casts are checked at run time. If a field holds a source of the wrong type, the
        // failure happens at this point, not when the factory is built.
        return newInstance((Context) contextProvider.get(), (ErrorLoggerHelper) errorLoggerHelperProvider.get(), (InventoryDAO) inventoryDAOProvider.get(), (PartsCategoryDAO) partsCategoryDAOProvider.get(), (PartsCategoryRepository) partsCategoryRepositoryProvider.get(), (GetRootImageURLUseCase) getRootImageURLUseCaseProvider.get(), (GeneratePrimaryKeyUseCase) generatePrimaryKeyUseCaseProvider.get(), (GetOrganisationUseCase) getOrganisationUseCaseProvider.get(), (EnqueueToSyncQueueUseCase) enqueueToSyncQueueUseCaseProvider.get(), (FileQueueRepository) fileQueueRepositoryProvider.get(), (FirebaseAuth) firebaseAuthProvider.get(), (SyncServiceV2) syncServiceV2Provider.get(), (GetVehiclesInGroupAndSubGroupsUseCase) getVehiclesInGroupAndSubGroupsUseCaseProvider.get());
    }

    public static InventoryRepositoryImpl_Factory create(
            a_2 contextProvider,
            a_2 errorLoggerHelperProvider,
            a_2 inventoryDAOProvider,
            a_2 partsCategoryDAOProvider,
            a_2 partsCategoryRepositoryProvider,
            a_2 getRootImageURLUseCaseProvider,
            a_2 generatePrimaryKeyUseCaseProvider,
            a_2 getOrganisationUseCaseProvider,
            a_2 enqueueToSyncQueueUseCaseProvider,
            a_2 fileQueueRepositoryProvider,
            a_2 firebaseAuthProvider,
            a_2 syncServiceV2Provider,
            a_2 getVehiclesInGroupAndSubGroupsUseCaseProvider) {
        // Each argument passes through e_2.a before it is stored. The d_2 overload below skips
        // that step. The argument order must match the constructor above.
        return new InventoryRepositoryImpl_Factory(
            e_2.a(contextProvider),
            e_2.a(errorLoggerHelperProvider),
            e_2.a(inventoryDAOProvider),
            e_2.a(partsCategoryDAOProvider),
            e_2.a(partsCategoryRepositoryProvider),
            e_2.a(getRootImageURLUseCaseProvider),
            e_2.a(generatePrimaryKeyUseCaseProvider),
            e_2.a(getOrganisationUseCaseProvider),
            e_2.a(enqueueToSyncQueueUseCaseProvider),
            e_2.a(fileQueueRepositoryProvider),
            e_2.a(firebaseAuthProvider),
            e_2.a(syncServiceV2Provider),
            e_2.a(getVehiclesInGroupAndSubGroupsUseCaseProvider));
    }

    /**
     * This builds the repository from ready values, with no sources involved. PartsCategoryDAO and
     * PartsCategoryRepository are separate parameters of different types, so mixing them up fails
     * to compile.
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
        return new InventoryRepositoryImpl(context, errorLoggerHelper, inventoryDAO, partsCategoryDAO, partsCategoryRepository, getRootImageURLUseCase, generatePrimaryKeyUseCase, getOrganisationUseCase, enqueueToSyncQueueUseCase, fileQueueRepository, firebaseAuth, syncServiceV2, getVehiclesInGroupAndSubGroupsUseCase);
    }

    /**
     * This overload is for callers that already hold d_2 values. They are stored unchanged, in the
     * same order the constructor expects.
     */
    public static InventoryRepositoryImpl_Factory create(
            d_2 contextProvider,
            d_2 errorLoggerHelperProvider,
            d_2 inventoryDAOProvider,
            d_2 partsCategoryDAOProvider,
            d_2 partsCategoryRepositoryProvider,
            d_2 getRootImageURLUseCaseProvider,
            d_2 generatePrimaryKeyUseCaseProvider,
            d_2 getOrganisationUseCaseProvider,
            d_2 enqueueToSyncQueueUseCaseProvider,
            d_2 fileQueueRepositoryProvider,
            d_2 firebaseAuthProvider,
            d_2 syncServiceV2Provider,
            d_2 getVehiclesInGroupAndSubGroupsUseCaseProvider) {
        return new InventoryRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, inventoryDAOProvider, partsCategoryDAOProvider, partsCategoryRepositoryProvider, getRootImageURLUseCaseProvider, generatePrimaryKeyUseCaseProvider, getOrganisationUseCaseProvider, enqueueToSyncQueueUseCaseProvider, fileQueueRepositoryProvider, firebaseAuthProvider, syncServiceV2Provider, getVehiclesInGroupAndSubGroupsUseCaseProvider);
    }
}
