package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;

import p6.a_2;

/**
 * Builds PartModificationUseCase from one InventoryRepository provider kept in a final field.
 */
public final class PartModificationUseCase_Factory implements d_2<PartModificationUseCase> {
  private final d_2<InventoryRepository> inventoryRepositoryProvider;

  public PartModificationUseCase_Factory(
      d_2<InventoryRepository> inventoryRepositoryProvider) {
    // Does not call or validate the provider. The first use of it is in get().
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public PartModificationUseCase get() {
    // No caching. A new use case is returned per call, built on whatever repository the provider
    // supplies.
    return newInstance(inventoryRepositoryProvider.get());
  }

  public static PartModificationUseCase_Factory create(
      d_2<InventoryRepository> inventoryRepositoryProvider) {
    return new PartModificationUseCase_Factory(inventoryRepositoryProvider);
  }

  public static PartModificationUseCase_Factory create(
      a_2<InventoryRepository> inventoryRepositoryProvider) {
    return new PartModificationUseCase_Factory(e_2.a(inventoryRepositoryProvider));
  }

  public static PartModificationUseCase newInstance(InventoryRepository inventoryRepository) {
    return new PartModificationUseCase(inventoryRepository);
  }
}
