package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

import p6.a_2;

/**
 * Supplies GetExpenseBaseUrlUseCase instances backed by the expense repository provider, creating
 * one on each get() call.
 */
public final class GetExpenseBaseUrlUseCase_Factory implements d_2 {
  private final d_2 expenseRepositoryProvider;

  public GetExpenseBaseUrlUseCase_Factory(d_2 expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public GetExpenseBaseUrlUseCase get() {
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  /**
   * The a_2 input is passed through e_2.a, so both create overloads end with a d_2 in the field.
   */
  public static GetExpenseBaseUrlUseCase_Factory create(
      a_2 expenseRepositoryProvider) {
    return new GetExpenseBaseUrlUseCase_Factory(e_2.a(expenseRepositoryProvider));
  }

  public static GetExpenseBaseUrlUseCase_Factory create(
      d_2 expenseRepositoryProvider) {
    return new GetExpenseBaseUrlUseCase_Factory(expenseRepositoryProvider);
  }

  public static GetExpenseBaseUrlUseCase newInstance(ExpenseRepository expenseRepository) {
    return new GetExpenseBaseUrlUseCase(expenseRepository);
  }
}
