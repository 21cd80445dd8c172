package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;
import p6.a_2;

import ixdavel.andriod.lanteza.core.data.sem.SEMDAO;

/**
 * Supplies an SEMDAO from the SFDatabase behind sfDatabaseProvider.
 */
public final class DatabaseModule_ProvideSEMDAOFactory implements d_2 {
    private final d_2 sfDatabaseProvider;

    public DatabaseModule_ProvideSEMDAOFactory(d_2 sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    public static DatabaseModule_ProvideSEMDAOFactory create(a_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideSEMDAOFactory(e_2.a(sfDatabaseProvider));
    }

    public static SEMDAO provideSEMDAO(SFDatabase database) {
        return (SEMDAO) c_2.c(DatabaseModule.INSTANCE.provideSEMDAO(database));
    }

    public static DatabaseModule_ProvideSEMDAOFactory create(d_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideSEMDAOFactory(sfDatabaseProvider);
    }

    @Override
    public SEMDAO get() {
        // The provider's value is cast to SFDatabase, and any other type fails here. Nothing is
        // cached between calls.
        return provideSEMDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
