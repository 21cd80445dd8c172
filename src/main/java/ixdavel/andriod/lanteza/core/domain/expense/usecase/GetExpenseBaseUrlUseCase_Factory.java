/*
 * Produces GetExpenseBaseUrlUseCase objects from an ExpenseRepository reached through a stored
 * provider. The constructor and create methods do nothing but record the provider. The factory
 * resolves it only inside get(), casts the result and delegates construction to newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

public final class GetExpenseBaseUrlUseCase_Factory implements Provider {
  private final Provider expenseRepositoryProvider;

  public GetExpenseBaseUrlUseCase_Factory(Provider expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public GetExpenseBaseUrlUseCase get() {
    // Each call builds a fresh use case. A provider yielding another type fails the cast with
    // ClassCastException.
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  /**
   * The javax.inject.Provider input is passed through Providers.asDaggerProvider, so both create overloads end with a Provider in the field.
   */
  public static GetExpenseBaseUrlUseCase_Factory create(
      javax.inject.Provider expenseRepositoryProvider) {
    return new GetExpenseBaseUrlUseCase_Factory(Providers.asDaggerProvider(expenseRepositoryProvider));
  }

  public static GetExpenseBaseUrlUseCase_Factory create(
      Provider expenseRepositoryProvider) {
    return new GetExpenseBaseUrlUseCase_Factory(expenseRepositoryProvider);
  }

  public static GetExpenseBaseUrlUseCase newInstance(ExpenseRepository expenseRepository) {
    return new GetExpenseBaseUrlUseCase(expenseRepository);
  }
}
