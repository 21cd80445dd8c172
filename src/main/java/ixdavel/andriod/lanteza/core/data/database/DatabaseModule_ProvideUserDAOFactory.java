/*
 * Provides a UserDAO on demand. Construction only records the database provider. Each get() then
 * reads and casts an SFDatabase and calls the static provideUserDAO. That method asks
 * DatabaseModule.INSTANCE for the DAO and throws on a null result. No DAO is held between calls.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.user.UserDAO;

public final class DatabaseModule_ProvideUserDAOFactory implements Provider {
    /**
     * Source of the SFDatabase for each get().
     */
    private final Provider sfDatabaseProvider;

    public DatabaseModule_ProvideUserDAOFactory(Provider sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The javax.inject.Provider argument passes through Providers.asDaggerProvider before storing. The Provider overload keeps its argument as
     * given.
     */
    public static DatabaseModule_ProvideUserDAOFactory create(javax.inject.Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideUserDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
    }

    public static UserDAO provideUserDAO(SFDatabase database) {
        // A null result from the module fails with NullPointerException.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserDAO(database));
    }

    public static DatabaseModule_ProvideUserDAOFactory create(Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideUserDAOFactory(sfDatabaseProvider);
    }

    @Override
    public UserDAO get() {
        // A non-SFDatabase value from the provider causes ClassCastException.
        return provideUserDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
