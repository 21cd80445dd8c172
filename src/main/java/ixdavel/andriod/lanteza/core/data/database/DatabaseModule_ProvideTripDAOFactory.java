/*
 * Supplies a TripDAO for injection. get() pulls the SFDatabase from the stored provider, casts it,
 * and passes it to the static provideTripDAO. That method obtains the DAO from
 * DatabaseModule.INSTANCE and rejects null. The lookup is repeated on each call, with nothing
 * cached.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.trip.TripDAO;

public final class DatabaseModule_ProvideTripDAOFactory implements Provider {
    /**
     * Asked for the database once per get().
     */
    private final Provider sfDatabaseProvider;

    public DatabaseModule_ProvideTripDAOFactory(Provider sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The javax.inject.Provider argument is wrapped with Providers.asDaggerProvider. The Provider overload stores the argument unchanged.
     */
    public static DatabaseModule_ProvideTripDAOFactory create(javax.inject.Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideTripDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
    }

    public static TripDAO provideTripDAO(SFDatabase database) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTripDAO(database));
    }

    public static DatabaseModule_ProvideTripDAOFactory create(Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideTripDAOFactory(sfDatabaseProvider);
    }

    @Override
    public TripDAO get() {
        // Throws ClassCastException if the provider yields a non-SFDatabase.
        return provideTripDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
