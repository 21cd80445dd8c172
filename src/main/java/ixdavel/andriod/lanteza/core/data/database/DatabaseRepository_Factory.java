/*
 * Builds a DatabaseRepository around an SFDatabase taken from the stored provider. get() casts the
 * provided value and calls newInstance, which constructs a new repository on every call, so two
 * get() calls return two separate repositories.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DatabaseRepository_Factory implements Provider {
    private final Provider sfDatabaseProvider;

    public DatabaseRepository_Factory(Provider sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * Wraps the javax.inject.Provider with Providers.asDaggerProvider; the Provider overload
     * stores its argument unchanged.
     */
    public static DatabaseRepository_Factory create(javax.inject.Provider sfDatabaseProvider) {
        return new DatabaseRepository_Factory(Providers.asDaggerProvider(sfDatabaseProvider));
    }

    public static DatabaseRepository newInstance(SFDatabase database) {
        // No null check here, unlike the DAO factories.
        return new DatabaseRepository(database);
    }

    public static DatabaseRepository_Factory create(Provider sfDatabaseProvider) {
        return new DatabaseRepository_Factory(sfDatabaseProvider);
    }

    @Override
    public DatabaseRepository get() {
        // ClassCastException if the provider returns something other than an SFDatabase.
        return newInstance((SFDatabase) this.sfDatabaseProvider.get());
    }
}
