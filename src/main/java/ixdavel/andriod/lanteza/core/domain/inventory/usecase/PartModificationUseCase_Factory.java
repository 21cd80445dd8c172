/*
 * Creates PartModificationUseCase instances from a stored InventoryRepository provider. get()
 * fetches a repository and passes it to newInstance, which runs the use case constructor each
 * time.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;

public final class PartModificationUseCase_Factory implements Provider<PartModificationUseCase> {
  /**
   * Assigned once and read by every get().
   */
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  public PartModificationUseCase_Factory(
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public PartModificationUseCase get() {
    // Repository lookup is deferred to this call, and a provider exception stops construction.
    return newInstance(inventoryRepositoryProvider.get());
  }

  public static PartModificationUseCase_Factory create(
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    return new PartModificationUseCase_Factory(inventoryRepositoryProvider);
  }

  public static PartModificationUseCase_Factory create(
      javax.inject.Provider<InventoryRepository> inventoryRepositoryProvider) {
    // Providers.asDaggerProvider converts the javax.inject.Provider, so this overload builds the
    // same factory as the other.
    return new PartModificationUseCase_Factory(Providers.asDaggerProvider(inventoryRepositoryProvider));
  }

  public static PartModificationUseCase newInstance(InventoryRepository inventoryRepository) {
    return new PartModificationUseCase(inventoryRepository);
  }
}
