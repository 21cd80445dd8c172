package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;
import p6.a_2;

import ixdavel.andriod.lanteza.core.data.user.UserDAO;

/**
 * Supplies a UserDAO from the SFDatabase behind sfDatabaseProvider.
 */
public final class DatabaseModule_ProvideUserDAOFactory implements d_2 {
    private final d_2 sfDatabaseProvider;

    public DatabaseModule_ProvideUserDAOFactory(d_2 sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The a_2 argument passes through e_2.a before storing. The d_2 overload keeps its argument as
     * given.
     */
    public static DatabaseModule_ProvideUserDAOFactory create(a_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideUserDAOFactory(e_2.a(sfDatabaseProvider));
    }

    public static UserDAO provideUserDAO(SFDatabase database) {
        return (UserDAO) c_2.c(DatabaseModule.INSTANCE.provideUserDAO(database));
    }

    public static DatabaseModule_ProvideUserDAOFactory create(d_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideUserDAOFactory(sfDatabaseProvider);
    }

    @Override
    public UserDAO get() {
        // Each call reads the provider again, and no UserDAO is retained.
        return provideUserDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
