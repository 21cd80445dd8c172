/*
 * Hands out a VehicleDAO for injection. get() takes an SFDatabase from the stored provider, casts
 * it, and calls the static provideVehicleDAO. That method asks DatabaseModule.INSTANCE for the DAO
 * and throws if it is null. Creating the factory does no lookup, and every get() repeats it.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO;

public final class DatabaseModule_ProvideVehicleDAOFactory implements Provider {
    /**
     * Read again on every get() call.
     */
    private final Provider sfDatabaseProvider;

    public DatabaseModule_ProvideVehicleDAOFactory(Provider sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The javax.inject.Provider argument is passed through Providers.asDaggerProvider, while the Provider overload stores its argument
     * directly.
     */
    public static DatabaseModule_ProvideVehicleDAOFactory create(javax.inject.Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideVehicleDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
    }

    /**
     * Usable without a factory instance; checkNotNullFromProvides throws NullPointerException when
     * the module returns null.
     */
    public static VehicleDAO provideVehicleDAO(SFDatabase database) {
        // The cast to VehicleDAO throws if Preconditions.checkNotNullFromProvides returns any other type.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideVehicleDAO(database));
    }

    public static DatabaseModule_ProvideVehicleDAOFactory create(Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideVehicleDAOFactory(sfDatabaseProvider);
    }

    @Override
    public VehicleDAO get() {
        // Fails with ClassCastException if the provider returns anything but an SFDatabase.
        return provideVehicleDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
