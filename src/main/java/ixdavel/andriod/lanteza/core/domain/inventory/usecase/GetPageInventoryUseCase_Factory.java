/*
 * Holds an InventoryRepository provider and turns it into GetPageInventoryUseCase objects. get()
 * fetches one repository per call and passes it to newInstance, which constructs a new use case.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;

public final class GetPageInventoryUseCase_Factory implements Provider<GetPageInventoryUseCase> {
  /**
   * Set once by the constructor; the factory has no other state.
   */
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  public GetPageInventoryUseCase_Factory(
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public GetPageInventoryUseCase get() {
    // Nothing is resolved when the factory is created; the repository is obtained only here.
    return newInstance(inventoryRepositoryProvider.get());
  }

  public static GetPageInventoryUseCase_Factory create(
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    // Keeps the given provider unchanged in a new factory.
    return new GetPageInventoryUseCase_Factory(inventoryRepositoryProvider);
  }

  public static GetPageInventoryUseCase_Factory create(
      javax.inject.Provider<InventoryRepository> inventoryRepositoryProvider) {
    // Same result as the Provider overload after Providers.asDaggerProvider adapts the argument.
    return new GetPageInventoryUseCase_Factory(Providers.asDaggerProvider(inventoryRepositoryProvider));
  }

  public static GetPageInventoryUseCase newInstance(InventoryRepository inventoryRepository) {
    // Direct construction for callers that already hold a repository.
    return new GetPageInventoryUseCase(inventoryRepository);
  }
}
