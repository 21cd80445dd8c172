/*
 * Creates EditExpenseTaskUseCase objects whose only dependency is an ExpenseRepository. Both
 * create overloads converge on the constructor, which stores the provider. get() later resolves
 * it, casts it and passes it to newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

public final class EditExpenseTaskUseCase_Factory implements Provider {
  private final Provider expenseRepositoryProvider;

  public EditExpenseTaskUseCase_Factory(Provider expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public EditExpenseTaskUseCase get() {
    // The provider is read on each call, and each call returns its own new instance. A wrong-typed
    // result fails with ClassCastException before newInstance runs.
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static EditExpenseTaskUseCase_Factory create(
      javax.inject.Provider expenseRepositoryProvider) {
    return new EditExpenseTaskUseCase_Factory(Providers.asDaggerProvider(expenseRepositoryProvider));
  }

  public static EditExpenseTaskUseCase_Factory create(
      Provider expenseRepositoryProvider) {
    return new EditExpenseTaskUseCase_Factory(expenseRepositoryProvider);
  }

  public static EditExpenseTaskUseCase newInstance(ExpenseRepository expenseRepository) {
    return new EditExpenseTaskUseCase(expenseRepository);
  }
}
