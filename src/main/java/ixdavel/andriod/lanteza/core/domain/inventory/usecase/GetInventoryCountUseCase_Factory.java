/*
 * Supplies GetInventoryCountUseCase instances from an InventoryRepository provider. get() resolves
 * a repository and constructs a new use case through newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;

public final class GetInventoryCountUseCase_Factory implements Provider<GetInventoryCountUseCase> {
  /**
   * Stored as given and read on every get(); a null value fails only there.
   */
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  public GetInventoryCountUseCase_Factory(
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public GetInventoryCountUseCase get() {
    // Each call repeats both steps, so no use case is shared between callers.
    return newInstance(inventoryRepositoryProvider.get());
  }

  public static GetInventoryCountUseCase_Factory create(
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    return new GetInventoryCountUseCase_Factory(inventoryRepositoryProvider);
  }

  public static GetInventoryCountUseCase_Factory create(
      javax.inject.Provider<InventoryRepository> inventoryRepositoryProvider) {
    // Adapts the javax.inject.Provider with Providers.asDaggerProvider, then builds the same
    // factory as the other overload.
    return new GetInventoryCountUseCase_Factory(Providers.asDaggerProvider(inventoryRepositoryProvider));
  }

  public static GetInventoryCountUseCase newInstance(InventoryRepository inventoryRepository) {
    return new GetInventoryCountUseCase(inventoryRepository);
  }
}
