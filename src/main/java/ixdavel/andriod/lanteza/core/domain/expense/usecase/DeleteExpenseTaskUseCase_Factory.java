/*
 * Delivers DeleteExpenseTaskUseCase objects, each built from the ExpenseRepository that its stored
 * provider returns. get() is the only method that reads the provider, so constructing the factory
 * touches nothing but the field.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

public final class DeleteExpenseTaskUseCase_Factory implements Provider {
  private final Provider expenseRepositoryProvider;

  public DeleteExpenseTaskUseCase_Factory(Provider expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public DeleteExpenseTaskUseCase get() {
    // The repository must be an ExpenseRepository, or this throws ClassCastException before any
    // use case exists.
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  /**
   * The javax.inject.Provider argument goes through Providers.asDaggerProvider, so the stored field is always a Provider, the same as with the
   * other overload.
   */
  public static DeleteExpenseTaskUseCase_Factory create(
      javax.inject.Provider expenseRepositoryProvider) {
    return new DeleteExpenseTaskUseCase_Factory(Providers.asDaggerProvider(expenseRepositoryProvider));
  }

  public static DeleteExpenseTaskUseCase_Factory create(
      Provider expenseRepositoryProvider) {
    // Keeps the given Provider as it is, without adapting it.
    return new DeleteExpenseTaskUseCase_Factory(expenseRepositoryProvider);
  }

  public static DeleteExpenseTaskUseCase newInstance(ExpenseRepository expenseRepository) {
    return new DeleteExpenseTaskUseCase(expenseRepository);
  }
}
