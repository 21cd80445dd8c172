package ixdavel.andriod.lanteza.core.data.database;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.expense.ExpenseDAO;

/**
 * Supplies an ExpenseDAO from an SFDatabase provider. The database is resolved lazily in get(),
 * and no result is kept between calls.
 */
public final class DatabaseModule_ProvideExpenseDAOFactory implements d_2 {
  private final d_2 sfDatabaseProvider;

  public DatabaseModule_ProvideExpenseDAOFactory(d_2 sfDatabaseProvider) {
    this.sfDatabaseProvider = sfDatabaseProvider;
  }

  @Override
  public ExpenseDAO get() {
    return provideExpenseDAO((SFDatabase) sfDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideExpenseDAOFactory create(
      p6.a_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideExpenseDAOFactory(e_2.a(sfDatabaseProvider));
  }

  public static DatabaseModule_ProvideExpenseDAOFactory create(d_2 sfDatabaseProvider) {
    return new DatabaseModule_ProvideExpenseDAOFactory(sfDatabaseProvider);
  }

  /**
   * Being static, this lets a caller that already holds an SFDatabase get the DAO without a
   * provider.
   */
  public static ExpenseDAO provideExpenseDAO(SFDatabase database) {
    return (ExpenseDAO) c_2.c(DatabaseModule.INSTANCE.provideExpenseDAO(database));
  }
}
