/*
 * Supplies GetExpenseTasksForVehicleUseCase objects, each depending on one ExpenseRepository. The
 * provider is captured in a final field at construction, then resolved and cast inside get(),
 * which passes the repository to newInstance to build the use case.
 */
package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

public final class GetExpenseTasksForVehicleUseCase_Factory implements Provider {
  private final Provider expenseRepositoryProvider;

  public GetExpenseTasksForVehicleUseCase_Factory(
      Provider expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public GetExpenseTasksForVehicleUseCase get() {
    // Builds a fresh use case per call. A wrong-typed repository fails with ClassCastException
    // here.
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static GetExpenseTasksForVehicleUseCase_Factory create(
      javax.inject.Provider expenseRepositoryProvider) {
    return new GetExpenseTasksForVehicleUseCase_Factory(Providers.asDaggerProvider(expenseRepositoryProvider));
  }

  public static GetExpenseTasksForVehicleUseCase_Factory create(
      Provider expenseRepositoryProvider) {
    return new GetExpenseTasksForVehicleUseCase_Factory(expenseRepositoryProvider);
  }

  /**
   * Calls the constructor with no checks, for callers that already hold a repository.
   */
  public static GetExpenseTasksForVehicleUseCase newInstance(
      ExpenseRepository expenseRepository) {
    return new GetExpenseTasksForVehicleUseCase(expenseRepository);
  }
}
