package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;
import p6.a_2;

import ixdavel.andriod.lanteza.core.data.service.serviceTask.ServiceTaskDAO;

/**
 * Supplies a ServiceTaskDAO from the SFDatabase behind sfDatabaseProvider.
 */
public final class DatabaseModule_ProvideServiceTaskDAOFactory implements d_2 {
    private final d_2 sfDatabaseProvider;

    public DatabaseModule_ProvideServiceTaskDAOFactory(d_2 sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The a_2 argument is passed through e_2.a before storing. The d_2 overload skips that step.
     */
    public static DatabaseModule_ProvideServiceTaskDAOFactory create(a_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideServiceTaskDAOFactory(e_2.a(sfDatabaseProvider));
    }

    public static ServiceTaskDAO provideServiceTaskDAO(SFDatabase database) {
        return (ServiceTaskDAO) c_2.c(DatabaseModule.INSTANCE.provideServiceTaskDAO(database));
    }

    public static DatabaseModule_ProvideServiceTaskDAOFactory create(d_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideServiceTaskDAOFactory(sfDatabaseProvider);
    }

    @Override
    public ServiceTaskDAO get() {
        // The provider is read fresh on each call, and the result is not kept.
        return provideServiceTaskDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
