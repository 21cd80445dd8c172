/*
 * Builds GetServicePartsUseCase instances on request. The factory stores an InventoryRepository
 * provider, and get() resolves it and hands the repository to newInstance for construction.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;

public final class GetServicePartsUseCase_Factory implements Provider<GetServicePartsUseCase> {
  /**
   * Final, so all calls to get() use this same provider.
   */
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  public GetServicePartsUseCase_Factory(
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public GetServicePartsUseCase get() {
    // Returns a new use case per call; whether the repository is shared depends only on what the
    // provider returns.
    return newInstance(inventoryRepositoryProvider.get());
  }

  public static GetServicePartsUseCase_Factory create(
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    // Static entry point equivalent to the constructor.
    return new GetServicePartsUseCase_Factory(inventoryRepositoryProvider);
  }

  public static GetServicePartsUseCase_Factory create(
      javax.inject.Provider<InventoryRepository> inventoryRepositoryProvider) {
    // Adapts the javax.inject.Provider argument via Providers.asDaggerProvider, then delegates to the Provider-taking constructor.
    return new GetServicePartsUseCase_Factory(Providers.asDaggerProvider(inventoryRepositoryProvider));
  }

  public static GetServicePartsUseCase newInstance(InventoryRepository inventoryRepository) {
    // Usable directly when a repository has already been resolved.
    return new GetServicePartsUseCase(inventoryRepository);
  }
}
