/*
 * Creates ServiceTaskRepositoryImpl instances for Dagger from twelve dependencies: an Android
 * Context, an error logger, both SyncService and SyncServiceV2, FirebaseAuth, four use cases and
 * three DAOs. create() and the constructor store one Provider per dependency. get() resolves all
 * twelve in constructor-parameter order and passes them to newInstance, which calls the repository
 * constructor directly. No object is kept between calls, so each get() yields a new repository.
 */
package ixdavel.andriod.lanteza.core.data.service;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO;
import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncService;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase;

import javax.inject.Provider;

/**
 * Holds twelve providers but no resolved dependencies, so constructing the factory triggers no
 * dependency creation; that work happens only in get().
 */
public final class ServiceTaskRepositoryImpl_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider enqueueToSyncQueueUseCaseProvider;
    private final Provider errorLoggerHelperProvider;
    private final Provider firebaseAuthProvider;
    private final Provider generatePrimaryKeyUseCaseProvider;
    private final Provider getOrganisationUseCaseProvider;
    private final Provider getVehicleUseCaseProvider;
    private final Provider reminderDAOProvider;
    private final Provider serviceTaskDAOProvider;
    private final Provider serviceTaskDetailDAOProvider;
    private final Provider syncServiceProvider;
    private final Provider syncServiceV2Provider;

    /**
     * The parameter order, not the alphabetical field order, is the contract: context, logger,
     * SyncService, SyncServiceV2, FirebaseAuth, the primary-key, enqueue, organisation and vehicle
     * use cases, then the task, detail and reminder DAOs. Because every parameter is a raw
     * Provider, passing two in the wrong slots compiles and only fails as a ClassCastException in
     * get().
     */
    public ServiceTaskRepositoryImpl_Factory(Provider contextProvider, Provider errorLoggerHelperProvider, Provider syncServiceProvider, Provider syncServiceV2Provider, Provider firebaseAuthProvider, Provider generatePrimaryKeyUseCaseProvider, Provider enqueueToSyncQueueUseCaseProvider, Provider getOrganisationUseCaseProvider, Provider getVehicleUseCaseProvider, Provider serviceTaskDAOProvider, Provider serviceTaskDetailDAOProvider, Provider reminderDAOProvider) {
        this.contextProvider = contextProvider;
        this.errorLoggerHelperProvider = errorLoggerHelperProvider;
        this.syncServiceProvider = syncServiceProvider;
        this.syncServiceV2Provider = syncServiceV2Provider;
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.generatePrimaryKeyUseCaseProvider = generatePrimaryKeyUseCaseProvider;
        this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
        this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
        this.getVehicleUseCaseProvider = getVehicleUseCaseProvider;
        this.serviceTaskDAOProvider = serviceTaskDAOProvider;
        this.serviceTaskDetailDAOProvider = serviceTaskDetailDAOProvider;
        this.reminderDAOProvider = reminderDAOProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor. It adds no validation,
     * so null providers are stored as given and surface as a NullPointerException only when get()
     * calls them.
     */
    public static ServiceTaskRepositoryImpl_Factory create(Provider contextProvider, Provider errorLoggerHelperProvider, Provider syncServiceProvider, Provider syncServiceV2Provider, Provider firebaseAuthProvider, Provider generatePrimaryKeyUseCaseProvider, Provider enqueueToSyncQueueUseCaseProvider, Provider getOrganisationUseCaseProvider, Provider getVehicleUseCaseProvider, Provider serviceTaskDAOProvider, Provider serviceTaskDetailDAOProvider, Provider reminderDAOProvider) {
        return new ServiceTaskRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, syncServiceProvider, syncServiceV2Provider, firebaseAuthProvider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider, getOrganisationUseCaseProvider, getVehicleUseCaseProvider, serviceTaskDAOProvider, serviceTaskDetailDAOProvider, reminderDAOProvider);
    }

    /**
     * Builds the repository straight from resolved objects, bypassing providers. Arguments go to
     * the ServiceTaskRepositoryImpl constructor in the same order, so any change to that
     * constructor's signature must be mirrored here, in create() and in get().
     */
    public static ServiceTaskRepositoryImpl newInstance(Context context, ErrorLoggerHelper errorLoggerHelper, SyncService syncService, SyncServiceV2 syncServiceV2, FirebaseAuth firebaseAuth, GeneratePrimaryKeyUseCase generatePrimaryKeyUseCase, EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase, GetOrganisationUseCase getOrganisationUseCase, GetVehicleUseCase getVehicleUseCase, ServiceTaskDAO serviceTaskDAO, ServiceTaskDetailDAO serviceTaskDetailDAO, ReminderDAO reminderDAO) {
        return new ServiceTaskRepositoryImpl(context, errorLoggerHelper, syncService, syncServiceV2, firebaseAuth, generatePrimaryKeyUseCase, enqueueToSyncQueueUseCase, getOrganisationUseCase, getVehicleUseCase, serviceTaskDAO, serviceTaskDetailDAO, reminderDAO);
    }

    @Override
    public ServiceTaskRepositoryImpl get() {
        // Java evaluates these twelve provider calls left to right, so the Context is obtained
        // first and the ReminderDAO last. If any provider throws, the remaining ones are not
        // called and no repository is created.
        return newInstance((Context) this.contextProvider.get(), (ErrorLoggerHelper) this.errorLoggerHelperProvider.get(), (SyncService) this.syncServiceProvider.get(), (SyncServiceV2) this.syncServiceV2Provider.get(), (FirebaseAuth) this.firebaseAuthProvider.get(), (GeneratePrimaryKeyUseCase) this.generatePrimaryKeyUseCaseProvider.get(), (EnqueueToSyncQueueUseCase) this.enqueueToSyncQueueUseCaseProvider.get(), (GetOrganisationUseCase) this.getOrganisationUseCaseProvider.get(), (GetVehicleUseCase) this.getVehicleUseCaseProvider.get(), (ServiceTaskDAO) this.serviceTaskDAOProvider.get(), (ServiceTaskDetailDAO) this.serviceTaskDetailDAOProvider.get(), (ReminderDAO) this.reminderDAOProvider.get());
    }
}
