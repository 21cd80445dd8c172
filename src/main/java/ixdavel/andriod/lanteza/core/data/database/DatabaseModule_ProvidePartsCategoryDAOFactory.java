package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;
import p6.a_2;

import ixdavel.andriod.lanteza.core.data.inventory.PartsCategoryDAO;

/**
 * Supplies a PartsCategoryDAO built from the SFDatabase behind sfDatabaseProvider. This class
 * holds no DAO, so each get() asks DatabaseModule again.
 */
public final class DatabaseModule_ProvidePartsCategoryDAOFactory implements d_2 {
    private final d_2 sfDatabaseProvider;

    public DatabaseModule_ProvidePartsCategoryDAOFactory(d_2 sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The a_2 argument goes through e_2.a before it is stored. The d_2 overload stores its
     * argument unchanged.
     */
    public static DatabaseModule_ProvidePartsCategoryDAOFactory create(a_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvidePartsCategoryDAOFactory(e_2.a(sfDatabaseProvider));
    }

    public static PartsCategoryDAO providePartsCategoryDAO(SFDatabase database) {
        // The cast throws ClassCastException if c_2.c returns any other type.
        return (PartsCategoryDAO) c_2.c(DatabaseModule.INSTANCE.providePartsCategoryDAO(database));
    }

    public static DatabaseModule_ProvidePartsCategoryDAOFactory create(d_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvidePartsCategoryDAOFactory(sfDatabaseProvider);
    }

    @Override
    public PartsCategoryDAO get() {
        return providePartsCategoryDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
