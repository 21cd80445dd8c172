package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.ServiceTaskDetailDAO;

/**
 * Supplies a ServiceTaskDetailDAO from the SFDatabase behind sfDatabaseProvider.
 */
public final class DatabaseModule_ProvideServiceTaskDetailDAOFactory implements Provider {
    private final Provider sfDatabaseProvider;

    public DatabaseModule_ProvideServiceTaskDetailDAOFactory(Provider sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * This overload passes the javax.inject.Provider argument through Providers.asDaggerProvider before storing it. The Provider overload
     * stores its argument unchanged.
     */
    public static DatabaseModule_ProvideServiceTaskDetailDAOFactory create(javax.inject.Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideServiceTaskDetailDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
    }

    public static ServiceTaskDetailDAO provideServiceTaskDetailDAO(SFDatabase database) {
        // This method is static and needs no factory instance. The cast fails if Preconditions.checkNotNullFromProvides returns
        // another type.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideServiceTaskDetailDAO(database));
    }

    public static DatabaseModule_ProvideServiceTaskDetailDAOFactory create(Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvideServiceTaskDetailDAOFactory(sfDatabaseProvider);
    }

    @Override
    public ServiceTaskDetailDAO get() {
        return provideServiceTaskDetailDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
