package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository;

import p6.a_2;

/**
 * Builds GetAllBatchLocationsUseCase. Its only dependency is a BatchesRepository provider.
 */
public final class GetAllBatchLocationsUseCase_Factory implements d_2<GetAllBatchLocationsUseCase> {
  private final d_2<BatchesRepository> batchesRepositoryProvider;

  public GetAllBatchLocationsUseCase_Factory(
      d_2<BatchesRepository> batchesRepositoryProvider) {
    this.batchesRepositoryProvider = batchesRepositoryProvider;
  }

  @Override
  public GetAllBatchLocationsUseCase get() {
    // No instance is cached, so each call produces a distinct use case from a fresh provider
    // lookup.
    return newInstance(batchesRepositoryProvider.get());
  }

  public static GetAllBatchLocationsUseCase_Factory create(
      d_2<BatchesRepository> batchesRepositoryProvider) {
    return new GetAllBatchLocationsUseCase_Factory(batchesRepositoryProvider);
  }

  public static GetAllBatchLocationsUseCase_Factory create(
      a_2<BatchesRepository> batchesRepositoryProvider) {
    // Adapts the a_2 argument through e_2.a before the shared constructor.
    return new GetAllBatchLocationsUseCase_Factory(e_2.a(batchesRepositoryProvider));
  }

  public static GetAllBatchLocationsUseCase newInstance(BatchesRepository batchesRepository) {
    return new GetAllBatchLocationsUseCase(batchesRepository);
  }
}
