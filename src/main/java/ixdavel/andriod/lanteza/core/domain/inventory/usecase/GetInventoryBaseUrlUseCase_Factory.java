package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;

import p6.a_2;

/**
 * Builds GetInventoryBaseUrlUseCase, the only factory here needing two repositories: inventory and
 * batches.
 */
public final class GetInventoryBaseUrlUseCase_Factory implements d_2<GetInventoryBaseUrlUseCase> {
  private final d_2<InventoryRepository> inventoryRepositoryProvider;

  private final d_2<BatchesRepository> batchesRepositoryProvider;

  /**
   * Argument order is inventory, then batches, in every method. The two types differ, so a swap
   * fails to compile.
   */
  public GetInventoryBaseUrlUseCase_Factory(
      d_2<InventoryRepository> inventoryRepositoryProvider,
      d_2<BatchesRepository> batchesRepositoryProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.batchesRepositoryProvider = batchesRepositoryProvider;
  }

  @Override
  public GetInventoryBaseUrlUseCase get() {
    // Both providers are read on each call, inventory first, because Java evaluates arguments left
    // to right.
    return newInstance(inventoryRepositoryProvider.get(), batchesRepositoryProvider.get());
  }

  public static GetInventoryBaseUrlUseCase_Factory create(
      d_2<InventoryRepository> inventoryRepositoryProvider,
      d_2<BatchesRepository> batchesRepositoryProvider) {
    return new GetInventoryBaseUrlUseCase_Factory(inventoryRepositoryProvider, batchesRepositoryProvider);
  }

  public static GetInventoryBaseUrlUseCase_Factory create(
      a_2<InventoryRepository> inventoryRepositoryProvider,
      a_2<BatchesRepository> batchesRepositoryProvider) {
    // Each a_2 argument is adapted separately by e_2.a. Order still matches the constructor.
    return new GetInventoryBaseUrlUseCase_Factory(e_2.a(inventoryRepositoryProvider),
        e_2.a(batchesRepositoryProvider));
  }

  public static GetInventoryBaseUrlUseCase newInstance(InventoryRepository inventoryRepository,
      BatchesRepository batchesRepository) {
    return new GetInventoryBaseUrlUseCase(inventoryRepository, batchesRepository);
  }
}
