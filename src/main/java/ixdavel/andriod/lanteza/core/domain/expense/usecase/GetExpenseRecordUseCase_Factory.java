package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

import p6.a_2;

/**
 * Supplies a new GetExpenseRecordUseCase on every get(). The expense repository is fetched from
 * its provider each time.
 */
public final class GetExpenseRecordUseCase_Factory implements d_2 {
  private final d_2 expenseRepositoryProvider;

  public GetExpenseRecordUseCase_Factory(d_2 expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public GetExpenseRecordUseCase get() {
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static GetExpenseRecordUseCase_Factory create(
      a_2 expenseRepositoryProvider) {
    return new GetExpenseRecordUseCase_Factory(e_2.a(expenseRepositoryProvider));
  }

  public static GetExpenseRecordUseCase_Factory create(
      d_2 expenseRepositoryProvider) {
    return new GetExpenseRecordUseCase_Factory(expenseRepositoryProvider);
  }

  /**
   * Static path that builds the use case directly from a repository, without going through a
   * provider.
   */
  public static GetExpenseRecordUseCase newInstance(ExpenseRepository expenseRepository) {
    return new GetExpenseRecordUseCase(expenseRepository);
  }
}
