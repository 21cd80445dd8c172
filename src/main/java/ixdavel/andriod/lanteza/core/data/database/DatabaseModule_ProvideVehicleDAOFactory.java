package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;
import p6.a_2;

import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO;

/**
 * Supplies a VehicleDAO from the SFDatabase behind sfDatabaseProvider.
 */
public final class DatabaseModule_ProvideVehicleDAOFactory implements d_2 {
    private final d_2 sfDatabaseProvider;

    public DatabaseModule_ProvideVehicleDAOFactory(d_2 sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The a_2 argument is passed through e_2.a, while the d_2 overload stores its argument
     * directly.
     */
    public static DatabaseModule_ProvideVehicleDAOFactory create(a_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideVehicleDAOFactory(e_2.a(sfDatabaseProvider));
    }

    public static VehicleDAO provideVehicleDAO(SFDatabase database) {
        // The cast to VehicleDAO throws if c_2.c returns any other type.
        return (VehicleDAO) c_2.c(DatabaseModule.INSTANCE.provideVehicleDAO(database));
    }

    public static DatabaseModule_ProvideVehicleDAOFactory create(d_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideVehicleDAOFactory(sfDatabaseProvider);
    }

    @Override
    public VehicleDAO get() {
        return provideVehicleDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
