/*
 * Supplies a PartsCategoryDAO for injection. The constructor and both create overloads only store
 * the database provider, so nothing is looked up until get() runs. Each get() reads an SFDatabase
 * from that provider, casts it, and passes it to the static providePartsCategoryDAO, which asks
 * DatabaseModule.INSTANCE for the DAO. No result is kept, so every get() repeats the whole lookup.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.inventory.PartsCategoryDAO;

public final class DatabaseModule_ProvidePartsCategoryDAOFactory implements Provider {
    /**
     * Source of the SFDatabase; read on every get() call, not at construction.
     */
    private final Provider sfDatabaseProvider;

    public DatabaseModule_ProvidePartsCategoryDAOFactory(Provider sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The javax.inject.Provider argument goes through Providers.asDaggerProvider before it is stored. The Provider overload stores its
     * argument unchanged.
     */
    public static DatabaseModule_ProvidePartsCategoryDAOFactory create(javax.inject.Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvidePartsCategoryDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
    }

    /**
     * Can be called without a factory instance; checkNotNullFromProvides throws
     * NullPointerException if the module returns null.
     */
    public static PartsCategoryDAO providePartsCategoryDAO(SFDatabase database) {
        // The cast throws ClassCastException if Preconditions.checkNotNullFromProvides returns any other type.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePartsCategoryDAO(database));
    }

    public static DatabaseModule_ProvidePartsCategoryDAOFactory create(Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvidePartsCategoryDAOFactory(sfDatabaseProvider);
    }

    @Override
    public PartsCategoryDAO get() {
        // A provider that yields something other than an SFDatabase fails here with
        // ClassCastException.
        return providePartsCategoryDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
