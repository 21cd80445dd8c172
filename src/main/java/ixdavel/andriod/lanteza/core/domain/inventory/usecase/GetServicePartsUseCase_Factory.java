package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository;

import p6.a_2;

/**
 * Builds GetServicePartsUseCase. It holds only the InventoryRepository provider passed in.
 */
public final class GetServicePartsUseCase_Factory implements d_2<GetServicePartsUseCase> {
  private final d_2<InventoryRepository> inventoryRepositoryProvider;

  public GetServicePartsUseCase_Factory(
      d_2<InventoryRepository> inventoryRepositoryProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  @Override
  public GetServicePartsUseCase get() {
    // Each call repeats the provider lookup, so two calls give two different use case objects.
    return newInstance(inventoryRepositoryProvider.get());
  }

  public static GetServicePartsUseCase_Factory create(
      d_2<InventoryRepository> inventoryRepositoryProvider) {
    return new GetServicePartsUseCase_Factory(inventoryRepositoryProvider);
  }

  public static GetServicePartsUseCase_Factory create(
      a_2<InventoryRepository> inventoryRepositoryProvider) {
    // Adapts the a_2 argument via e_2.a, then delegates to the d_2-taking constructor.
    return new GetServicePartsUseCase_Factory(e_2.a(inventoryRepositoryProvider));
  }

  public static GetServicePartsUseCase newInstance(InventoryRepository inventoryRepository) {
    return new GetServicePartsUseCase(inventoryRepository);
  }
}
