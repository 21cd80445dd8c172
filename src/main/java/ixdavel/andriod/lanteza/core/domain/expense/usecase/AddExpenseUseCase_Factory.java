package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

import p6.a_2;

/**
 * Supplies a new AddExpenseUseCase on every get(), backed by the expense repository provider.
 */
public final class AddExpenseUseCase_Factory implements d_2 {
  private final d_2 expenseRepositoryProvider;

  public AddExpenseUseCase_Factory(d_2 expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public AddExpenseUseCase get() {
    // A provider that returns something other than an ExpenseRepository throws ClassCastException
    // here, not when the factory is created.
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static AddExpenseUseCase_Factory create(
      a_2 expenseRepositoryProvider) {
    return new AddExpenseUseCase_Factory(e_2.a(expenseRepositoryProvider));
  }

  public static AddExpenseUseCase_Factory create(
      d_2 expenseRepositoryProvider) {
    return new AddExpenseUseCase_Factory(expenseRepositoryProvider);
  }

  public static AddExpenseUseCase newInstance(ExpenseRepository expenseRepository) {
    return new AddExpenseUseCase(expenseRepository);
  }
}
