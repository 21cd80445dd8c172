/*
 * Creates GetPageExpenseUseCase instances from an ExpenseRepository obtained through a provider.
 * Construction only stores that provider, and each get() resolves it, casts the result and calls
 * newInstance. newInstance is the sole call site of the use case constructor in this class.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

public final class GetPageExpenseUseCase_Factory implements Provider {
  private final Provider expenseRepositoryProvider;

  public GetPageExpenseUseCase_Factory(Provider expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public GetPageExpenseUseCase get() {
    // Returns a new use case per call, reading the provider again each time. A null field fails
    // here with NullPointerException.
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static GetPageExpenseUseCase_Factory create(
      javax.inject.Provider expenseRepositoryProvider) {
    return new GetPageExpenseUseCase_Factory(Providers.asDaggerProvider(expenseRepositoryProvider));
  }

  /**
   * Stores the given Provider directly. The javax.inject.Provider overload above routes its argument through Providers.asDaggerProvider first.
   */
  public static GetPageExpenseUseCase_Factory create(
      Provider expenseRepositoryProvider) {
    return new GetPageExpenseUseCase_Factory(expenseRepositoryProvider);
  }

  public static GetPageExpenseUseCase newInstance(ExpenseRepository expenseRepository) {
    return new GetPageExpenseUseCase(expenseRepository);
  }
}
