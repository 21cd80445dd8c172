package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

import p6.a_2;

/**
 * Supplies a new EditExpenseUseCase on every get(), using the expense repository provider.
 */
public final class EditExpenseUseCase_Factory implements d_2 {
  private final d_2 expenseRepositoryProvider;

  public EditExpenseUseCase_Factory(d_2 expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public EditExpenseUseCase get() {
    // The provider's result is cast to ExpenseRepository, and a wrong type throws
    // ClassCastException here.
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static EditExpenseUseCase_Factory create(
      a_2 expenseRepositoryProvider) {
    return new EditExpenseUseCase_Factory(e_2.a(expenseRepositoryProvider));
  }

  public static EditExpenseUseCase_Factory create(
      d_2 expenseRepositoryProvider) {
    return new EditExpenseUseCase_Factory(expenseRepositoryProvider);
  }

  public static EditExpenseUseCase newInstance(ExpenseRepository expenseRepository) {
    return new EditExpenseUseCase(expenseRepository);
  }
}
