package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

import p6.a_2;

/**
 * Supplies AddExpenseTaskUseCase instances. The expense repository is fetched from its provider on
 * every get(), not once at construction.
 */
public final class AddExpenseTaskUseCase_Factory implements d_2 {
  private final d_2 expenseRepositoryProvider;

  public AddExpenseTaskUseCase_Factory(d_2 expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public AddExpenseTaskUseCase get() {
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static AddExpenseTaskUseCase_Factory create(
      a_2 expenseRepositoryProvider) {
    return new AddExpenseTaskUseCase_Factory(e_2.a(expenseRepositoryProvider));
  }

  public static AddExpenseTaskUseCase_Factory create(
      d_2 expenseRepositoryProvider) {
    return new AddExpenseTaskUseCase_Factory(expenseRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository and bypasses the provider. get() also goes
   * through this method.
   */
  public static AddExpenseTaskUseCase newInstance(ExpenseRepository expenseRepository) {
    return new AddExpenseTaskUseCase(expenseRepository);
  }
}
