package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

import p6.a_2;

/**
 * Supplies EditExpenseTaskUseCase instances. Each get() reads the expense repository provider
 * again and wraps the result in a new use case.
 */
public final class EditExpenseTaskUseCase_Factory implements d_2 {
  private final d_2 expenseRepositoryProvider;

  /**
   * Stores the provider as given. A null one fails only when get() is called.
   */
  public EditExpenseTaskUseCase_Factory(d_2 expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public EditExpenseTaskUseCase get() {
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static EditExpenseTaskUseCase_Factory create(
      a_2 expenseRepositoryProvider) {
    return new EditExpenseTaskUseCase_Factory(e_2.a(expenseRepositoryProvider));
  }

  public static EditExpenseTaskUseCase_Factory create(
      d_2 expenseRepositoryProvider) {
    return new EditExpenseTaskUseCase_Factory(expenseRepositoryProvider);
  }

  public static EditExpenseTaskUseCase newInstance(ExpenseRepository expenseRepository) {
    return new EditExpenseTaskUseCase(expenseRepository);
  }
}
