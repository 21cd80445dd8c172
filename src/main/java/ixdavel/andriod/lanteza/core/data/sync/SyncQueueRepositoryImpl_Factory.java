/*
 * Dagger factory that builds a SyncQueueRepositoryImpl around a SyncDAO taken from its provider,
 * creating a new repository on each get call.
 */
package ixdavel.andriod.lanteza.core.data.sync;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SyncQueueRepositoryImpl_Factory implements Provider {
    private final Provider syncDAOProvider;

    public SyncQueueRepositoryImpl_Factory(Provider syncDAOProvider) {
        this.syncDAOProvider = syncDAOProvider;
    }

    @Override
    public SyncQueueRepositoryImpl get() {
        // The untyped provider's value is cast to SyncDAO here, so a provider wired to another
        // type fails with ClassCastException only when get is called.
        return newInstance((SyncDAO) this.syncDAOProvider.get());
    }

    public static SyncQueueRepositoryImpl_Factory create(Provider syncDAOProvider) {
        return new SyncQueueRepositoryImpl_Factory(syncDAOProvider);
    }

    /**
     * Overload for an javax.inject.Provider provider, which is first wrapped with Providers.asDaggerProvider.
     */
    public static SyncQueueRepositoryImpl_Factory create(javax.inject.Provider syncDAOProvider) {
        return new SyncQueueRepositoryImpl_Factory(Providers.asDaggerProvider(syncDAOProvider));
    }

    public static SyncQueueRepositoryImpl newInstance(SyncDAO syncDAO) {
        return new SyncQueueRepositoryImpl(syncDAO);
    }
}
