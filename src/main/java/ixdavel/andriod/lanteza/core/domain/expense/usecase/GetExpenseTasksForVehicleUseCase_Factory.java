package ixdavel.andriod.lanteza.core.domain.expense.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.expense.ExpenseRepository;

import p6.a_2;

/**
 * Supplies GetExpenseTasksForVehicleUseCase instances from the expense repository provider. No
 * instance is kept, so every get() returns a new one.
 */
public final class GetExpenseTasksForVehicleUseCase_Factory implements d_2 {
  private final d_2 expenseRepositoryProvider;

  /**
   * The provider is stored without a check, so a null one shows up as a NullPointerException only
   * in get().
   */
  public GetExpenseTasksForVehicleUseCase_Factory(
      d_2 expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public GetExpenseTasksForVehicleUseCase get() {
    return newInstance((ExpenseRepository) expenseRepositoryProvider.get());
  }

  public static GetExpenseTasksForVehicleUseCase_Factory create(
      a_2 expenseRepositoryProvider) {
    return new GetExpenseTasksForVehicleUseCase_Factory(e_2.a(expenseRepositoryProvider));
  }

  public static GetExpenseTasksForVehicleUseCase_Factory create(
      d_2 expenseRepositoryProvider) {
    return new GetExpenseTasksForVehicleUseCase_Factory(expenseRepositoryProvider);
  }

  public static GetExpenseTasksForVehicleUseCase newInstance(
      ExpenseRepository expenseRepository) {
    return new GetExpenseTasksForVehicleUseCase(expenseRepository);
  }
}
