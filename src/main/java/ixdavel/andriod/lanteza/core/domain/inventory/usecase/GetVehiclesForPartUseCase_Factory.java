/*
 * Supplies GetVehiclesForPartUseCase objects from an InventoryRepository provider. Each get()
 * resolves one repository and constructs a new use case with it via newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;

public final class GetVehiclesForPartUseCase_Factory implements Provider<GetVehiclesForPartUseCase> {
  /**
   * No null check is done here or in the constructor; a null provider fails on the first get().
   */
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  public GetVehiclesForPartUseCase_Factory(
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public GetVehiclesForPartUseCase get() {
    // The factory caches nothing, so repeated calls return distinct use cases.
    return newInstance(inventoryRepositoryProvider.get());
  }

  public static GetVehiclesForPartUseCase_Factory create(
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    return new GetVehiclesForPartUseCase_Factory(inventoryRepositoryProvider);
  }

  public static GetVehiclesForPartUseCase_Factory create(
      javax.inject.Provider<InventoryRepository> inventoryRepositoryProvider) {
    // Adapts the javax.inject.Provider with Providers.asDaggerProvider before reaching the shared
    // constructor.
    return new GetVehiclesForPartUseCase_Factory(Providers.asDaggerProvider(inventoryRepositoryProvider));
  }

  public static GetVehiclesForPartUseCase newInstance(InventoryRepository inventoryRepository) {
    return new GetVehiclesForPartUseCase(inventoryRepository);
  }
}
