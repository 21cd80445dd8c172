package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;
import p6.a_2;

import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO;

/**
 * Supplies a ServiceTaskDetailDAO from the SFDatabase behind sfDatabaseProvider.
 */
public final class DatabaseModule_ProvideServiceTaskDetailDAOFactory implements d_2 {
    private final d_2 sfDatabaseProvider;

    public DatabaseModule_ProvideServiceTaskDetailDAOFactory(d_2 sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * This overload passes the a_2 argument through e_2.a before storing it. The d_2 overload
     * stores its argument unchanged.
     */
    public static DatabaseModule_ProvideServiceTaskDetailDAOFactory create(a_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideServiceTaskDetailDAOFactory(e_2.a(sfDatabaseProvider));
    }

    public static ServiceTaskDetailDAO provideServiceTaskDetailDAO(SFDatabase database) {
        // This method is static and needs no factory instance. The cast fails if c_2.c returns
        // another type.
        return (ServiceTaskDetailDAO) c_2.c(DatabaseModule.INSTANCE.provideServiceTaskDetailDAO(database));
    }

    public static DatabaseModule_ProvideServiceTaskDetailDAOFactory create(d_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideServiceTaskDetailDAOFactory(sfDatabaseProvider);
    }

    @Override
    public ServiceTaskDetailDAO get() {
        return provideServiceTaskDetailDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
