/*
 * Builds a PaymentDAO on demand. get() reads an SFDatabase from the stored provider, casts it, and
 * hands it to the static providePaymentDAO, which asks DatabaseModule.INSTANCE for the DAO and
 * rejects a null result. Construction only stores the provider, so the database is first requested
 * at the first get().
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.payment.PaymentDAO;

public final class DatabaseModule_ProvidePaymentDAOFactory implements Provider {
    private final Provider sfDatabaseProvider;

    public DatabaseModule_ProvidePaymentDAOFactory(Provider sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The javax.inject.Provider argument is passed through Providers.asDaggerProvider first. The overload taking Provider keeps the argument
     * as given.
     */
    public static DatabaseModule_ProvidePaymentDAOFactory create(javax.inject.Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvidePaymentDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
    }

    public static PaymentDAO providePaymentDAO(SFDatabase database) {
        // checkNotNullFromProvides throws NullPointerException on a null DAO, so the failure
        // surfaces here rather than at the first query.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePaymentDAO(database));
    }

    public static DatabaseModule_ProvidePaymentDAOFactory create(Provider sfDatabaseProvider) {
        return new DatabaseModule_ProvidePaymentDAOFactory(sfDatabaseProvider);
    }

    @Override
    public PaymentDAO get() {
        // The cast throws ClassCastException if the provider returns a non-SFDatabase object.
        return providePaymentDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
