/*
 * Returns a SyncDAO whenever get() is called. It fetches an SFDatabase from the stored provider,
 * casts it, and passes it to provideSyncDAO. That method asks DatabaseModule.INSTANCE for the DAO
 * and throws if it is null. Apart from the provider, the factory holds no state.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.sync.SyncDAO;

public final class DatabaseModule_ProvideSyncDAOFactory implements Provider {
    /**
     * Queried on every get(); not touched at construction.
     */
    private final Provider sfDatabaseProvider;

    public DatabaseModule_ProvideSyncDAOFactory(Provider sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The javax.inject.Provider argument goes through Providers.asDaggerProvider, while the Provider overload keeps its argument as is.
     */
    public static DatabaseModule_ProvideSyncDAOFactory create(javax.inject.Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideSyncDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
    }

    public static SyncDAO provideSyncDAO(SFDatabase database) {
        // A null DAO from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSyncDAO(database));
    }

    public static DatabaseModule_ProvideSyncDAOFactory create(Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideSyncDAOFactory(sfDatabaseProvider);
    }

    @Override
    public SyncDAO get() {
        // ClassCastException if the provider does not return an SFDatabase.
        return provideSyncDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
