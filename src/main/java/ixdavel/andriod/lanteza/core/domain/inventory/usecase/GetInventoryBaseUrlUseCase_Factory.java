/*
 * Creates GetInventoryBaseUrlUseCase objects, which need both an InventoryRepository and a
 * BatchesRepository. The factory keeps one provider for each, and get() resolves both and hands
 * them to newInstance, inventory first. Each call builds a new use case.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository;
import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;

public final class GetInventoryBaseUrlUseCase_Factory implements Provider<GetInventoryBaseUrlUseCase> {
  /**
   * Both provider fields are final and set once; neither is checked for null.
   */
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<BatchesRepository> batchesRepositoryProvider;

  public GetInventoryBaseUrlUseCase_Factory(
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<BatchesRepository> batchesRepositoryProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.batchesRepositoryProvider = batchesRepositoryProvider;
  }

  @Override
  public GetInventoryBaseUrlUseCase get() {
    // Java evaluates arguments left to right, so the inventory provider is queried before the
    // batches provider. If the first throws, the second is never called.
    return newInstance(inventoryRepositoryProvider.get(), batchesRepositoryProvider.get());
  }

  public static GetInventoryBaseUrlUseCase_Factory create(
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<BatchesRepository> batchesRepositoryProvider) {
    // Argument order must match the constructor: the inventory provider first, the batches
    // provider second.
    return new GetInventoryBaseUrlUseCase_Factory(inventoryRepositoryProvider, batchesRepositoryProvider);
  }

  public static GetInventoryBaseUrlUseCase_Factory create(
      javax.inject.Provider<InventoryRepository> inventoryRepositoryProvider,
      javax.inject.Provider<BatchesRepository> batchesRepositoryProvider) {
    // Each javax.inject.Provider argument is adapted separately by Providers.asDaggerProvider. Order still matches the constructor.
    return new GetInventoryBaseUrlUseCase_Factory(Providers.asDaggerProvider(inventoryRepositoryProvider),
        Providers.asDaggerProvider(batchesRepositoryProvider));
  }

  public static GetInventoryBaseUrlUseCase newInstance(InventoryRepository inventoryRepository,
      BatchesRepository batchesRepository) {
    return new GetInventoryBaseUrlUseCase(inventoryRepository, batchesRepository);
  }
}
