/*
 * Builds GetExpenseRecordUseCase instances around an ExpenseRepository. The provider given at
 * construction is adapted by Providers.asDaggerProvider when it arrives as a
 * javax.inject.Provider. It is read on each get(), and the result reaches the use case through
 * newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

public final class GetExpenseRecordUseCase_Factory implements Provider {
  private final Provider expenseRepositoryProvider;

  public GetExpenseRecordUseCase_Factory(Provider expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public GetExpenseRecordUseCase get() {
    // No instance is cached; each call asks the provider again and constructs a separate use case.
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static GetExpenseRecordUseCase_Factory create(
      javax.inject.Provider expenseRepositoryProvider) {
    return new GetExpenseRecordUseCase_Factory(Providers.asDaggerProvider(expenseRepositoryProvider));
  }

  public static GetExpenseRecordUseCase_Factory create(
      Provider expenseRepositoryProvider) {
    return new GetExpenseRecordUseCase_Factory(expenseRepositoryProvider);
  }

  public static GetExpenseRecordUseCase newInstance(ExpenseRepository expenseRepository) {
    return new GetExpenseRecordUseCase(expenseRepository);
  }
}
