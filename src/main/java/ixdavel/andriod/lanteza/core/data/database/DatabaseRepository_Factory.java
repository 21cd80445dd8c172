package ixdavel.andriod.lanteza.core.data.database;

import l6.d_2;
import l6.e_2;
import p6.a_2;

/**
 * Supplies a DatabaseRepository wrapping the SFDatabase that sfDatabaseProvider returns at the
 * time of each get().
 */
public final class DatabaseRepository_Factory implements d_2 {
    private final d_2 sfDatabaseProvider;

    public DatabaseRepository_Factory(d_2 sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    public static DatabaseRepository_Factory create(a_2 sfDatabaseProvider) {
        return new DatabaseRepository_Factory(e_2.a(sfDatabaseProvider));
    }

    public static DatabaseRepository newInstance(SFDatabase database) {
        // Every call constructs a new instance, so two get() calls never return the same
        // repository.
        return new DatabaseRepository(database);
    }

    public static DatabaseRepository_Factory create(d_2 sfDatabaseProvider) {
        return new DatabaseRepository_Factory(sfDatabaseProvider);
    }

    @Override
    public DatabaseRepository get() {
        return newInstance((SFDatabase) this.sfDatabaseProvider.get());
    }
}
