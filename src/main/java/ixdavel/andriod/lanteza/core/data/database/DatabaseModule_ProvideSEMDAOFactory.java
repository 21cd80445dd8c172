/*
 * Yields a SEMDAO on each get() call by pulling an SFDatabase from the stored provider and passing
 * it to provideSEMDAO. That method delegates to DatabaseModule.INSTANCE and throws on a null
 * result. The factory keeps no state beyond the provider.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.sem.SEMDAO;

public final class DatabaseModule_ProvideSEMDAOFactory implements Provider {
    private final Provider sfDatabaseProvider;

    public DatabaseModule_ProvideSEMDAOFactory(Provider sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * Wraps the javax.inject.Provider with Providers.asDaggerProvider so it fits the Provider
     * field.
     */
    public static DatabaseModule_ProvideSEMDAOFactory create(javax.inject.Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideSEMDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
    }

    public static SEMDAO provideSEMDAO(SFDatabase database) {
        // A null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSEMDAO(database));
    }

    public static DatabaseModule_ProvideSEMDAOFactory create(Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideSEMDAOFactory(sfDatabaseProvider);
    }

    @Override
    public SEMDAO get() {
        return provideSEMDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
