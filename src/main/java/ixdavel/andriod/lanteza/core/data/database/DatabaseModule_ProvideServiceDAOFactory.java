/*
 * Produces a ServiceDAO on request. get() reads an SFDatabase from the stored provider, casts it,
 * and calls the static provideServiceDAO. That method gets the DAO from DatabaseModule.INSTANCE
 * and throws if it is null. Construction does no lookup, and no DAO is cached between calls.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.service.ServiceDAO;

public final class DatabaseModule_ProvideServiceDAOFactory implements Provider {
    /**
     * Queried once per get() call.
     */
    private final Provider sfDatabaseProvider;

    public DatabaseModule_ProvideServiceDAOFactory(Provider sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The javax.inject.Provider argument is wrapped by Providers.asDaggerProvider, while the Provider overload stores its argument directly.
     */
    public static DatabaseModule_ProvideServiceDAOFactory create(javax.inject.Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideServiceDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
    }

    public static ServiceDAO provideServiceDAO(SFDatabase database) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideServiceDAO(database));
    }

    public static DatabaseModule_ProvideServiceDAOFactory create(Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideServiceDAOFactory(sfDatabaseProvider);
    }

    @Override
    public ServiceDAO get() {
        // ClassCastException if the provider yields something other than an SFDatabase.
        return provideServiceDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
