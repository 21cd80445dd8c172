/*
 * Supplies EditExpenseUseCase instances that wrap an ExpenseRepository. Nothing is resolved at
 * construction; get() fetches the repository from the stored provider and calls newInstance, the
 * one place the use case constructor is invoked.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

public final class EditExpenseUseCase_Factory implements Provider {
  private final Provider expenseRepositoryProvider;

  public EditExpenseUseCase_Factory(Provider expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public EditExpenseUseCase get() {
    // Returns a new use case on every call. A null provider field fails here with
    // NullPointerException rather than at construction.
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static EditExpenseUseCase_Factory create(
      javax.inject.Provider expenseRepositoryProvider) {
    return new EditExpenseUseCase_Factory(Providers.asDaggerProvider(expenseRepositoryProvider));
  }

  public static EditExpenseUseCase_Factory create(
      Provider expenseRepositoryProvider) {
    return new EditExpenseUseCase_Factory(expenseRepositoryProvider);
  }

  public static EditExpenseUseCase newInstance(ExpenseRepository expenseRepository) {
    return new EditExpenseUseCase(expenseRepository);
  }
}
