package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

import p6.a_2;

/**
 * Supplies a new DeleteExpenseUseCase on every get(). The expense repository comes from the stored
 * provider each time.
 */
public final class DeleteExpenseUseCase_Factory implements d_2 {
  private final d_2 expenseRepositoryProvider;

  public DeleteExpenseUseCase_Factory(d_2 expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public DeleteExpenseUseCase get() {
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static DeleteExpenseUseCase_Factory create(
      a_2 expenseRepositoryProvider) {
    return new DeleteExpenseUseCase_Factory(e_2.a(expenseRepositoryProvider));
  }

  public static DeleteExpenseUseCase_Factory create(
      d_2 expenseRepositoryProvider) {
    return new DeleteExpenseUseCase_Factory(expenseRepositoryProvider);
  }

  /**
   * Static path for building the use case from a repository already in hand.
   */
  public static DeleteExpenseUseCase newInstance(ExpenseRepository expenseRepository) {
    return new DeleteExpenseUseCase(expenseRepository);
  }
}
