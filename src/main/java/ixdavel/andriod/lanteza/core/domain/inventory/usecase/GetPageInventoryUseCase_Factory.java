package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;

import p6.a_2;

/**
 * Builds GetPageInventoryUseCase. The final field means the provider cannot be swapped after
 * construction.
 */
public final class GetPageInventoryUseCase_Factory implements d_2<GetPageInventoryUseCase> {
  private final d_2<InventoryRepository> inventoryRepositoryProvider;

  public GetPageInventoryUseCase_Factory(
      d_2<InventoryRepository> inventoryRepositoryProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public GetPageInventoryUseCase get() {
    // Not memoised. Each call asks the provider again and constructs another use case.
    return newInstance(inventoryRepositoryProvider.get());
  }

  public static GetPageInventoryUseCase_Factory create(
      d_2<InventoryRepository> inventoryRepositoryProvider) {
    return new GetPageInventoryUseCase_Factory(inventoryRepositoryProvider);
  }

  public static GetPageInventoryUseCase_Factory create(
      a_2<InventoryRepository> inventoryRepositoryProvider) {
    // Same result as the d_2 overload after e_2.a adapts the argument.
    return new GetPageInventoryUseCase_Factory(e_2.a(inventoryRepositoryProvider));
  }

  public static GetPageInventoryUseCase newInstance(InventoryRepository inventoryRepository) {
    return new GetPageInventoryUseCase(inventoryRepository);
  }
}
