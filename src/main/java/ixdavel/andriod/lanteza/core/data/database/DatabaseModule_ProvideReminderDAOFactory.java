package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;
import p6.a_2;

import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO;

/**
 * Supplies a ReminderDAO for the SFDatabase held by sfDatabaseProvider.
 */
public final class DatabaseModule_ProvideReminderDAOFactory implements d_2 {
    private final d_2 sfDatabaseProvider;

    public DatabaseModule_ProvideReminderDAOFactory(d_2 sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    public static DatabaseModule_ProvideReminderDAOFactory create(a_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideReminderDAOFactory(e_2.a(sfDatabaseProvider));
    }

    /**
     * This method is static and needs no factory instance. The cast requires c_2.c to return a
     * ReminderDAO, or a ClassCastException is thrown.
     */
    public static ReminderDAO provideReminderDAO(SFDatabase database) {
        return (ReminderDAO) c_2.c(DatabaseModule.INSTANCE.provideReminderDAO(database));
    }

    public static DatabaseModule_ProvideReminderDAOFactory create(d_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvideReminderDAOFactory(sfDatabaseProvider);
    }

    @Override
    public ReminderDAO get() {
        return provideReminderDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
