/*
 * Creates ServiceTaskDetailRepositoryImpl objects for Dagger by resolving six dependencies and
 * calling the repository constructor directly, with no module method in between. The constructor
 * and create() take the providers in the order error logger, SyncServiceV2, detail DAO, service
 * DAO, work-order DAO, FirebaseAuth. get() resolves them in that same order before passing them to
 * newInstance, and the class keeps no repository between calls.
 */
package ixdavel.andriod.lanteza.core.data.service;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO;

import javax.inject.Provider;

public final class ServiceTaskDetailRepositoryImpl_Factory implements Factory {
    private final Provider errorLoggerHelperProvider;
    private final Provider firebaseAuthProvider;
    private final Provider serviceDAOProvider;
    private final Provider serviceTaskDetailDAOProvider;
    private final Provider syncServiceV2Provider;
    private final Provider workOrderDAOProvider;

    /**
     * Fields are declared alphabetically but assigned from parameters in constructor order.
     * Callers must pass providers in parameter order: all six share the raw Provider type, so a
     * swapped pair still compiles and only fails when get() casts.
     */
    public ServiceTaskDetailRepositoryImpl_Factory(Provider errorLoggerHelperProvider, Provider syncServiceV2Provider, Provider serviceTaskDetailDAOProvider, Provider serviceDAOProvider, Provider workOrderDAOProvider, Provider firebaseAuthProvider) {
        this.errorLoggerHelperProvider = errorLoggerHelperProvider;
        this.syncServiceV2Provider = syncServiceV2Provider;
        this.serviceTaskDetailDAOProvider = serviceTaskDetailDAOProvider;
        this.serviceDAOProvider = serviceDAOProvider;
        this.workOrderDAOProvider = workOrderDAOProvider;
        this.firebaseAuthProvider = firebaseAuthProvider;
    }

    public static ServiceTaskDetailRepositoryImpl_Factory create(Provider errorLoggerHelperProvider, Provider syncServiceV2Provider, Provider serviceTaskDetailDAOProvider, Provider serviceDAOProvider, Provider workOrderDAOProvider, Provider firebaseAuthProvider) {
        return new ServiceTaskDetailRepositoryImpl_Factory(errorLoggerHelperProvider, syncServiceV2Provider, serviceTaskDetailDAOProvider, serviceDAOProvider, workOrderDAOProvider, firebaseAuthProvider);
    }

    /**
     * Usable without providers to build the repository from ready objects. Unlike the
     * module-backed factories it runs no null check, since a constructor call cannot return null.
     */
    public static ServiceTaskDetailRepositoryImpl newInstance(ErrorLoggerHelper errorLoggerHelper, SyncServiceV2 syncServiceV2, ServiceTaskDetailDAO serviceTaskDetailDAO, ServiceDAO serviceDAO, WorkOrderDAO workOrderDAO, FirebaseAuth firebaseAuth) {
        return new ServiceTaskDetailRepositoryImpl(errorLoggerHelper, syncServiceV2, serviceTaskDetailDAO, serviceDAO, workOrderDAO, firebaseAuth);
    }

    @Override
    public ServiceTaskDetailRepositoryImpl get() {
        // Each dependency provider's get() runs once per call, so a provider that creates new
        // objects gives each repository its own copies.
        return newInstance((ErrorLoggerHelper) this.errorLoggerHelperProvider.get(), (SyncServiceV2) this.syncServiceV2Provider.get(), (ServiceTaskDetailDAO) this.serviceTaskDetailDAOProvider.get(), (ServiceDAO) this.serviceDAOProvider.get(), (WorkOrderDAO) this.workOrderDAOProvider.get(), (FirebaseAuth) this.firebaseAuthProvider.get());
    }
}
