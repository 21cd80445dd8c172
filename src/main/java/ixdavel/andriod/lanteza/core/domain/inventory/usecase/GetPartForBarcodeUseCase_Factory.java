package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;

import p6.a_2;

/**
 * Builds GetPartForBarcodeUseCase from a single InventoryRepository provider.
 */
public final class GetPartForBarcodeUseCase_Factory implements d_2<GetPartForBarcodeUseCase> {
  private final d_2<InventoryRepository> inventoryRepositoryProvider;

  public GetPartForBarcodeUseCase_Factory(
      d_2<InventoryRepository> inventoryRepositoryProvider) {
    // Stored unchecked. A null provider only fails once get() dereferences it.
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public GetPartForBarcodeUseCase get() {
    // A new use case per call, built from the repository the provider returns at that moment.
    return newInstance(inventoryRepositoryProvider.get());
  }

  public static GetPartForBarcodeUseCase_Factory create(
      d_2<InventoryRepository> inventoryRepositoryProvider) {
    return new GetPartForBarcodeUseCase_Factory(inventoryRepositoryProvider);
  }

  public static GetPartForBarcodeUseCase_Factory create(
      a_2<InventoryRepository> inventoryRepositoryProvider) {
    return new GetPartForBarcodeUseCase_Factory(e_2.a(inventoryRepositoryProvider));
  }

  public static GetPartForBarcodeUseCase newInstance(InventoryRepository inventoryRepository) {
    return new GetPartForBarcodeUseCase(inventoryRepository);
  }
}
