/*
 * Hands out a ReminderDAO for injection. Each get() takes the SFDatabase from the stored provider,
 * casts it, and passes it to the static provideReminderDAO. That method asks
 * DatabaseModule.INSTANCE for the DAO and throws if it gets null. Nothing is cached, so repeated
 * get() calls repeat the lookup.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO;

public final class DatabaseModule_ProvideReminderDAOFactory implements Provider {
    /**
     * Read on each get(); the constructor only stores it.
     */
    private final Provider sfDatabaseProvider;

    public DatabaseModule_ProvideReminderDAOFactory(Provider sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * Adapts a javax.inject.Provider with Providers.asDaggerProvider; the other create overload
     * stores a Provider as given.
     */
    public static DatabaseModule_ProvideReminderDAOFactory create(javax.inject.Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideReminderDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
    }

    /**
     * This method is static and needs no factory instance. The cast requires Preconditions.checkNotNullFromProvides to return a
     * ReminderDAO, or a ClassCastException is thrown.
     */
    public static ReminderDAO provideReminderDAO(SFDatabase database) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideReminderDAO(database));
    }

    public static DatabaseModule_ProvideReminderDAOFactory create(Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideReminderDAOFactory(sfDatabaseProvider);
    }

    @Override
    public ReminderDAO get() {
        // ClassCastException here means the provider did not return an SFDatabase.
        return provideReminderDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
