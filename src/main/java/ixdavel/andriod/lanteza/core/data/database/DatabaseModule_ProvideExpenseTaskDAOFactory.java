/*
 * Provides an ExpenseTaskDAO: get() takes an SFDatabase from the stored provider and passes it to
 * the static provideExpenseTaskDAO, which calls DatabaseModule.INSTANCE.
 */
package ixdavel.andriod.lanteza.core.data.database;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.expense.expenseTask.ExpenseTaskDAO;

public final class DatabaseModule_ProvideExpenseTaskDAOFactory implements Provider {
  private final Provider sfDatabaseProvider;

  public DatabaseModule_ProvideExpenseTaskDAOFactory(Provider sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public ExpenseTaskDAO get() {
    // The raw Provider yields Object, so the value is cast to SFDatabase; a wrongly bound provider
    // fails here with ClassCastException.
    return provideExpenseTaskDAO((SFDatabase) sfDatabaseProvider.get());
  }

  /**
   * This overload accepts a javax.inject.Provider and adapts it through Providers.asDaggerProvider before construction.
   */
  public static DatabaseModule_ProvideExpenseTaskDAOFactory create(
      javax.inject.Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideExpenseTaskDAOFactory(Providers.asDaggerProvider(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideExpenseTaskDAOFactory create(
      Provider sfDatabaseProvider) {
    return new DatabaseModule_ProvideExpenseTaskDAOFactory(sfDatabaseProvider);
  }

  public static ExpenseTaskDAO provideExpenseTaskDAO(SFDatabase database) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing DAO surfaces at injection time instead of later.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideExpenseTaskDAO(database));
  }
}
