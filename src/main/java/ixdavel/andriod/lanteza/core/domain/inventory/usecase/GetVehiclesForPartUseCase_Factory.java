package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;

import p6.a_2;

/**
 * Builds GetVehiclesForPartUseCase from an InventoryRepository provider, not a vehicle repository.
 */
public final class GetVehiclesForPartUseCase_Factory implements d_2<GetVehiclesForPartUseCase> {
  private final d_2<InventoryRepository> inventoryRepositoryProvider;

  public GetVehiclesForPartUseCase_Factory(
      d_2<InventoryRepository> inventoryRepositoryProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public GetVehiclesForPartUseCase get() {
    // Every call requests the repository again and wraps it in a new use case.
    return newInstance(inventoryRepositoryProvider.get());
  }

  public static GetVehiclesForPartUseCase_Factory create(
      d_2<InventoryRepository> inventoryRepositoryProvider) {
    return new GetVehiclesForPartUseCase_Factory(inventoryRepositoryProvider);
  }

  public static GetVehiclesForPartUseCase_Factory create(
      a_2<InventoryRepository> inventoryRepositoryProvider) {
    return new GetVehiclesForPartUseCase_Factory(e_2.a(inventoryRepositoryProvider));
  }

  public static GetVehiclesForPartUseCase newInstance(InventoryRepository inventoryRepository) {
    // Direct construction without a provider, for callers that already hold the repository.
    return new GetVehiclesForPartUseCase(inventoryRepository);
  }
}
