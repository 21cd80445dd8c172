/*
 * Provides a ServiceTaskDAO for injection. Creating the factory only stores the database provider.
 * Each get() fetches and casts an SFDatabase, then calls the static provideServiceTaskDAO. That
 * method asks DatabaseModule.INSTANCE for the DAO and throws on null. The same lookup runs again
 * on every call, because no result is kept.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO;

public final class DatabaseModule_ProvideServiceTaskDAOFactory implements Provider {
    /**
     * Supplies the SFDatabase each time get() runs.
     */
    private final Provider sfDatabaseProvider;

    public DatabaseModule_ProvideServiceTaskDAOFactory(Provider sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The javax.inject.Provider argument is passed through Providers.asDaggerProvider before storing. The Provider overload skips that step.
     */
    public static DatabaseModule_ProvideServiceTaskDAOFactory create(javax.inject.Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideServiceTaskDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
    }

    public static ServiceTaskDAO provideServiceTaskDAO(SFDatabase database) {
        // Throws NullPointerException via checkNotNullFromProvides if the module returns null.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideServiceTaskDAO(database));
    }

    public static DatabaseModule_ProvideServiceTaskDAOFactory create(Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideServiceTaskDAOFactory(sfDatabaseProvider);
    }

    @Override
    public ServiceTaskDAO get() {
        // The cast fails with ClassCastException for any non-SFDatabase value.
        return provideServiceTaskDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
