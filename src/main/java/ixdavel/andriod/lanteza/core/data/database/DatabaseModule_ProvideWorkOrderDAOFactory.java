/*
 * Produces a WorkOrderDAO when get() is called. It reads an SFDatabase from the stored provider,
 * casts it, and passes it to provideWorkOrderDAO. That method gets the DAO from
 * DatabaseModule.INSTANCE and throws on null. Only the provider is stored, so each call repeats
 * the lookup.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO;

public final class DatabaseModule_ProvideWorkOrderDAOFactory implements Provider {
    /**
     * Asked for the database once per get().
     */
    private final Provider sfDatabaseProvider;

    public DatabaseModule_ProvideWorkOrderDAOFactory(Provider sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The javax.inject.Provider argument goes through Providers.asDaggerProvider before it is stored. The Provider overload keeps its argument
     * unchanged.
     */
    public static DatabaseModule_ProvideWorkOrderDAOFactory create(javax.inject.Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideWorkOrderDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
    }

    public static WorkOrderDAO provideWorkOrderDAO(SFDatabase database) {
        // checkNotNullFromProvides throws NullPointerException if the module hands back null.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideWorkOrderDAO(database));
    }

    public static DatabaseModule_ProvideWorkOrderDAOFactory create(Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideWorkOrderDAOFactory(sfDatabaseProvider);
    }

    @Override
    public WorkOrderDAO get() {
        // ClassCastException if the provider yields a non-SFDatabase.
        return provideWorkOrderDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
