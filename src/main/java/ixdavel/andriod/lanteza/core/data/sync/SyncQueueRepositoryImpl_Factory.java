package ixdavel.andriod.lanteza.core.data.sync;

import l6.d_2;
import l6.e_2;

import p6.a_2;

/**
 * Builds a new SyncQueueRepositoryImpl from the DAO provider on every get(); nothing is cached
 * here.
 */
public final class SyncQueueRepositoryImpl_Factory implements d_2 {
    private final d_2 syncDAOProvider;

    public SyncQueueRepositoryImpl_Factory(d_2 syncDAOProvider) {
        this.syncDAOProvider = syncDAOProvider;
    }

    @Override
    public SyncQueueRepositoryImpl get() {
        return newInstance((SyncDAO) this.syncDAOProvider.get());
    }

    public static SyncQueueRepositoryImpl_Factory create(d_2 syncDAOProvider) {
        return new SyncQueueRepositoryImpl_Factory(syncDAOProvider);
    }

    /**
     * Overload for an a_2 provider, which is first wrapped with e_2.a.
     */
    public static SyncQueueRepositoryImpl_Factory create(a_2 syncDAOProvider) {
        return new SyncQueueRepositoryImpl_Factory(e_2.a(syncDAOProvider));
    }

    public static SyncQueueRepositoryImpl newInstance(SyncDAO syncDAO) {
        return new SyncQueueRepositoryImpl(syncDAO);
    }
}
