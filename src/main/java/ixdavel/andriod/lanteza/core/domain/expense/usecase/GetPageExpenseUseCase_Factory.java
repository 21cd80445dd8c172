package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

import p6.a_2;

/**
 * Supplies a new GetPageExpenseUseCase on every get(), backed by the expense repository provider.
 */
public final class GetPageExpenseUseCase_Factory implements d_2 {
  private final d_2 expenseRepositoryProvider;

  public GetPageExpenseUseCase_Factory(d_2 expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public GetPageExpenseUseCase get() {
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static GetPageExpenseUseCase_Factory create(
      a_2 expenseRepositoryProvider) {
    return new GetPageExpenseUseCase_Factory(e_2.a(expenseRepositoryProvider));
  }

  /**
   * Stores the given d_2 directly. The a_2 overload above routes its argument through e_2.a first.
   */
  public static GetPageExpenseUseCase_Factory create(
      d_2 expenseRepositoryProvider) {
    return new GetPageExpenseUseCase_Factory(expenseRepositoryProvider);
  }

  public static GetPageExpenseUseCase newInstance(ExpenseRepository expenseRepository) {
    return new GetPageExpenseUseCase(expenseRepository);
  }
}
