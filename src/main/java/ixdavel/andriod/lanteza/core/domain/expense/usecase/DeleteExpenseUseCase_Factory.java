/*
 * Builds DeleteExpenseUseCase instances on demand from a provider of ExpenseRepository. The
 * provider stays in a final field, and get() resolves it each time and hands the cast repository
 * to newInstance. newInstance can also be called directly by code that already has a repository.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

public final class DeleteExpenseUseCase_Factory implements Provider {
  private final Provider expenseRepositoryProvider;

  public DeleteExpenseUseCase_Factory(Provider expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public DeleteExpenseUseCase get() {
    // Every call constructs a new use case rather than reusing a previous one.
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static DeleteExpenseUseCase_Factory create(
      javax.inject.Provider expenseRepositoryProvider) {
    return new DeleteExpenseUseCase_Factory(Providers.asDaggerProvider(expenseRepositoryProvider));
  }

  public static DeleteExpenseUseCase_Factory create(
      Provider expenseRepositoryProvider) {
    return new DeleteExpenseUseCase_Factory(expenseRepositoryProvider);
  }

  public static DeleteExpenseUseCase newInstance(ExpenseRepository expenseRepository) {
    return new DeleteExpenseUseCase(expenseRepository);
  }
}
