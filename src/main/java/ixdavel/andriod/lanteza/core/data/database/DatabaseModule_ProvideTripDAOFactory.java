package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;
import p6.a_2;

import ixdavel.andriod.lanteza.core.data.trip.TripDAO;

/**
 * Supplies a TripDAO from the SFDatabase behind sfDatabaseProvider.
 */
public final class DatabaseModule_ProvideTripDAOFactory implements d_2 {
    private final d_2 sfDatabaseProvider;

    public DatabaseModule_ProvideTripDAOFactory(d_2 sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The a_2 argument is wrapped with e_2.a. The d_2 overload stores the argument unchanged.
     */
    public static DatabaseModule_ProvideTripDAOFactory create(a_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideTripDAOFactory(e_2.a(sfDatabaseProvider));
    }

    public static TripDAO provideTripDAO(SFDatabase database) {
        return (TripDAO) c_2.c(DatabaseModule.INSTANCE.provideTripDAO(database));
    }

    public static DatabaseModule_ProvideTripDAOFactory create(d_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideTripDAOFactory(sfDatabaseProvider);
    }

    @Override
    public TripDAO get() {
        // The provider is queried on each call, and nothing is cached in this class.
        return provideTripDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
