package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

import p6.a_2;

/**
 * Supplies DeleteExpenseTaskUseCase instances from the expense repository provider. Nothing is
 * cached between get() calls.
 */
public final class DeleteExpenseTaskUseCase_Factory implements d_2 {
  private final d_2 expenseRepositoryProvider;

  public DeleteExpenseTaskUseCase_Factory(d_2 expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public DeleteExpenseTaskUseCase get() {
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  /**
   * The a_2 argument goes through e_2.a, so the stored field is always a d_2, the same as with the
   * other overload.
   */
  public static DeleteExpenseTaskUseCase_Factory create(
      a_2 expenseRepositoryProvider) {
    return new DeleteExpenseTaskUseCase_Factory(e_2.a(expenseRepositoryProvider));
  }

  public static DeleteExpenseTaskUseCase_Factory create(
      d_2 expenseRepositoryProvider) {
    return new DeleteExpenseTaskUseCase_Factory(expenseRepositoryProvider);
  }

  public static DeleteExpenseTaskUseCase newInstance(ExpenseRepository expenseRepository) {
    return new DeleteExpenseTaskUseCase(expenseRepository);
  }
}
