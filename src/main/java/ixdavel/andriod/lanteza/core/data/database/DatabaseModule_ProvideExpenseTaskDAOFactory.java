package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.expense.expenseTask.ExpenseTaskDAO;

/**
 * Supplies an ExpenseTaskDAO. The stored provider must produce an SFDatabase; any other type fails
 * with ClassCastException when get() runs.
 */
public final class DatabaseModule_ProvideExpenseTaskDAOFactory implements d_2 {
  private final d_2 sfDatabaseProvider;

  public DatabaseModule_ProvideExpenseTaskDAOFactory(d_2 sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public ExpenseTaskDAO get() {
    return provideExpenseTaskDAO((SFDatabase) sfDatabaseProvider.get());
  }

  /**
   * This overload accepts a p6.a_2 and adapts it through e_2.a before construction.
   */
  public static DatabaseModule_ProvideExpenseTaskDAOFactory create(
      p6.a_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideExpenseTaskDAOFactory(e_2.a(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideExpenseTaskDAOFactory create(
      d_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideExpenseTaskDAOFactory(sfDatabaseProvider);
  }

  public static ExpenseTaskDAO provideExpenseTaskDAO(SFDatabase database) {
    return (ExpenseTaskDAO) c_2.c(DatabaseModule.INSTANCE.provideExpenseTaskDAO(database));
  }
}
