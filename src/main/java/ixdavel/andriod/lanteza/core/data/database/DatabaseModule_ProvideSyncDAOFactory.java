package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;
import p6.a_2;

import ixdavel.andriod.lanteza.core.data.sync.SyncDAO;

/**
 * Supplies a SyncDAO from the SFDatabase behind sfDatabaseProvider.
 */
public final class DatabaseModule_ProvideSyncDAOFactory implements d_2 {
    private final d_2 sfDatabaseProvider;

    public DatabaseModule_ProvideSyncDAOFactory(d_2 sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The a_2 argument goes through e_2.a, while the d_2 overload keeps its argument as is.
     */
    public static DatabaseModule_ProvideSyncDAOFactory create(a_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideSyncDAOFactory(e_2.a(sfDatabaseProvider));
    }

    public static SyncDAO provideSyncDAO(SFDatabase database) {
        return (SyncDAO) c_2.c(DatabaseModule.INSTANCE.provideSyncDAO(database));
    }

    public static DatabaseModule_ProvideSyncDAOFactory create(d_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideSyncDAOFactory(sfDatabaseProvider);
    }

    @Override
    public SyncDAO get() {
        // Reads the provider on every call and stores no SyncDAO.
        return provideSyncDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
