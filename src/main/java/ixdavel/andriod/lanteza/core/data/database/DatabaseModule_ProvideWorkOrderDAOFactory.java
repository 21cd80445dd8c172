package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;
import p6.a_2;

import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO;

/**
 * Supplies a WorkOrderDAO from the SFDatabase behind sfDatabaseProvider.
 */
public final class DatabaseModule_ProvideWorkOrderDAOFactory implements d_2 {
    private final d_2 sfDatabaseProvider;

    public DatabaseModule_ProvideWorkOrderDAOFactory(d_2 sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The a_2 argument goes through e_2.a before it is stored. The d_2 overload keeps its argument
     * unchanged.
     */
    public static DatabaseModule_ProvideWorkOrderDAOFactory create(a_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideWorkOrderDAOFactory(e_2.a(sfDatabaseProvider));
    }

    public static WorkOrderDAO provideWorkOrderDAO(SFDatabase database) {
        return (WorkOrderDAO) c_2.c(DatabaseModule.INSTANCE.provideWorkOrderDAO(database));
    }

    public static DatabaseModule_ProvideWorkOrderDAOFactory create(d_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideWorkOrderDAOFactory(sfDatabaseProvider);
    }

    @Override
    public WorkOrderDAO get() {
        // The provider is read on every call, and this class keeps no WorkOrderDAO.
        return provideWorkOrderDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
