package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;
import p6.a_2;

import ixdavel.andriod.lanteza.core.data.payment.PaymentDAO;

/**
 * Supplies a PaymentDAO from the SFDatabase behind sfDatabaseProvider.
 */
public final class DatabaseModule_ProvidePaymentDAOFactory implements d_2 {
    private final d_2 sfDatabaseProvider;

    public DatabaseModule_ProvidePaymentDAOFactory(d_2 sfDatabaseProvider) {
        this.sfDatabaseProvider = sfDatabaseProvider;
    }

    /**
     * The a_2 argument is passed through e_2.a first. The overload taking d_2 keeps the argument
     * as given.
     */
    public static DatabaseModule_ProvidePaymentDAOFactory create(a_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvidePaymentDAOFactory(e_2.a(sfDatabaseProvider));
    }

    public static PaymentDAO providePaymentDAO(SFDatabase database) {
        return (PaymentDAO) c_2.c(DatabaseModule.INSTANCE.providePaymentDAO(database));
    }

    public static DatabaseModule_ProvidePaymentDAOFactory create(d_2 sfDatabaseProvider) {
        return new DatabaseModule_ProvidePaymentDAOFactory(sfDatabaseProvider);
    }

    @Override
    public PaymentDAO get() {
        // Reads the database provider on every call and keeps nothing between calls.
        return providePaymentDAO((SFDatabase) this.sfDatabaseProvider.get());
    }
}
