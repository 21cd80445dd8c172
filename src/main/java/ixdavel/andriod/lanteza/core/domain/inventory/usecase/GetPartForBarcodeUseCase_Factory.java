/*
 * Produces GetPartForBarcodeUseCase objects from an InventoryRepository provider. create builds
 * the factory, and each get() fetches a repository and constructs a fresh use case.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;

public final class GetPartForBarcodeUseCase_Factory implements Provider<GetPartForBarcodeUseCase> {
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  public GetPartForBarcodeUseCase_Factory(
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public GetPartForBarcodeUseCase get() {
    // Exceptions from the provider propagate, and no use case is created in that case.
    return newInstance(inventoryRepositoryProvider.get());
  }

  public static GetPartForBarcodeUseCase_Factory create(
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    return new GetPartForBarcodeUseCase_Factory(inventoryRepositoryProvider);
  }

  public static GetPartForBarcodeUseCase_Factory create(
      javax.inject.Provider<InventoryRepository> inventoryRepositoryProvider) {
    // The javax.inject.Provider is converted by Providers.asDaggerProvider, so both create
    // overloads yield the same factory type.
    return new GetPartForBarcodeUseCase_Factory(Providers.asDaggerProvider(inventoryRepositoryProvider));
  }

  public static GetPartForBarcodeUseCase newInstance(InventoryRepository inventoryRepository) {
    // Static, so no factory or provider is needed to use it.
    return new GetPartForBarcodeUseCase(inventoryRepository);
  }
}
