/*
 * Creates AddExpenseTaskUseCase objects from an ExpenseRepository held behind a provider. Calling
 * create or the constructor only stores that provider. Each later get() reads it, casts the result
 * and calls newInstance, which constructs the use case.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

public final class AddExpenseTaskUseCase_Factory implements Provider {
  private final Provider expenseRepositoryProvider;

  public AddExpenseTaskUseCase_Factory(Provider expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public AddExpenseTaskUseCase get() {
    // No caching: every call yields a new AddExpenseTaskUseCase, and a null provider field fails
    // here with NullPointerException.
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static AddExpenseTaskUseCase_Factory create(
      javax.inject.Provider expenseRepositoryProvider) {
    return new AddExpenseTaskUseCase_Factory(Providers.asDaggerProvider(expenseRepositoryProvider));
  }

  public static AddExpenseTaskUseCase_Factory create(
      Provider expenseRepositoryProvider) {
    return new AddExpenseTaskUseCase_Factory(expenseRepositoryProvider);
  }

  public static AddExpenseTaskUseCase newInstance(ExpenseRepository expenseRepository) {
    return new AddExpenseTaskUseCase(expenseRepository);
  }
}
