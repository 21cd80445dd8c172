package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;
import p6.a_2;

import ixdavel.andriod.lanteza.core.data.service.ServiceDAO;

/**
 * Supplies a ServiceDAO from the SFDatabase behind sfDatabaseProvider.
 */
public final class DatabaseModule_ProvideServiceDAOFactory implements d_2 {
    private final d_2 sfDatabaseProvider;

    public DatabaseModule_ProvideServiceDAOFactory(d_2 sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The a_2 argument is wrapped by e_2.a, while the d_2 overload stores its argument directly.
     */
    public static DatabaseModule_ProvideServiceDAOFactory create(a_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideServiceDAOFactory(e_2.a(sfDatabaseProvider));
    }

    public static ServiceDAO provideServiceDAO(SFDatabase database) {
        return (ServiceDAO) c_2.c(DatabaseModule.INSTANCE.provideServiceDAO(database));
    }

    public static DatabaseModule_ProvideServiceDAOFactory create(d_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideServiceDAOFactory(sfDatabaseProvider);
    }

    @Override
    public ServiceDAO get() {
        // Each call reads the provider again, and no ServiceDAO is kept here.
        return provideServiceDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
