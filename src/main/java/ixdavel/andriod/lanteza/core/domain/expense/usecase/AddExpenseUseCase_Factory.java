/*
 * Provides AddExpenseUseCase instances built around one ExpenseRepository. The repository provider
 * is stored at construction and queried on each get(), and its result goes through newInstance to
 * the use case constructor.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

public final class AddExpenseUseCase_Factory implements Provider {
  private final Provider expenseRepositoryProvider;

  public AddExpenseUseCase_Factory(Provider expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public AddExpenseUseCase get() {
    // Each call asks the provider again and returns a separate use case. An object of the wrong
    // type fails the cast with ClassCastException.
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static AddExpenseUseCase_Factory create(
      javax.inject.Provider expenseRepositoryProvider) {
    return new AddExpenseUseCase_Factory(Providers.asDaggerProvider(expenseRepositoryProvider));
  }

  public static AddExpenseUseCase_Factory create(
      Provider expenseRepositoryProvider) {
    return new AddExpenseUseCase_Factory(expenseRepositoryProvider);
  }

  public static AddExpenseUseCase newInstance(ExpenseRepository expenseRepository) {
    return new AddExpenseUseCase(expenseRepository);
  }
}
