package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;

import p6.a_2;

/**
 * Builds GetInventoryCountUseCase from an InventoryRepository provider fixed at construction.
 */
public final class GetInventoryCountUseCase_Factory implements d_2<GetInventoryCountUseCase> {
  private final d_2<InventoryRepository> inventoryRepositoryProvider;

  public GetInventoryCountUseCase_Factory(
      d_2<InventoryRepository> inventoryRepositoryProvider) {
    // Only the reference is kept. Nothing is fetched, and nothing checks for null, until get().
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public GetInventoryCountUseCase get() {
    // Every call yields a new use case backed by a repository freshly requested from the provider.
    return newInstance(inventoryRepositoryProvider.get());
  }

  public static GetInventoryCountUseCase_Factory create(
      d_2<InventoryRepository> inventoryRepositoryProvider) {
    return new GetInventoryCountUseCase_Factory(inventoryRepositoryProvider);
  }

  public static GetInventoryCountUseCase_Factory create(
      a_2<InventoryRepository> inventoryRepositoryProvider) {
    return new GetInventoryCountUseCase_Factory(e_2.a(inventoryRepositoryProvider));
  }

  public static GetInventoryCountUseCase newInstance(InventoryRepository inventoryRepository) {
    return new GetInventoryCountUseCase(inventoryRepository);
  }
}
