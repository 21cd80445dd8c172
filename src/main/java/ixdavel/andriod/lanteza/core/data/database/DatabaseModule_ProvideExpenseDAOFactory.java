/*
 * Yields an ExpenseDAO for injection by resolving the SFDatabase provider and delegating to
 * DatabaseModule.INSTANCE.provideExpenseDAO.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.expense.ExpenseDAO;

public final class DatabaseModule_ProvideExpenseDAOFactory implements Provider {
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvideExpenseDAOFactory(Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public ExpenseDAO get() {
    // Nothing is cached in this factory: each call resolves the database again and asks the module
    // for a DAO, so any sharing depends on the provider and the module.
    return provideExpenseDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideExpenseDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideExpenseDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideExpenseDAOFactory create(Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideExpenseDAOFactory(sfDatabaseProvider);
  }

  public static ExpenseDAO provideExpenseDAO(SFDatabase database) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideExpenseDAO(database));
  }
}
