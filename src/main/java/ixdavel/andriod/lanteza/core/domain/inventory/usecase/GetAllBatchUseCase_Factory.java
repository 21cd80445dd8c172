package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository;

import p6.a_2;

/**
 * Builds GetAllBatchUseCase from one BatchesRepository provider. It shares no state with other
 * factories.
 */
public final class GetAllBatchUseCase_Factory implements d_2<GetAllBatchUseCase> {
  private final d_2<BatchesRepository> batchesRepositoryProvider;

  public GetAllBatchUseCase_Factory(d_2<BatchesRepository> batchesRepositoryProvider) {
    this.batchesRepositoryProvider = batchesRepositoryProvider;
  }

  @Override
  public GetAllBatchUseCase get() {
    // The provider is queried per call, and a new use case wraps the result every time.
    return newInstance(batchesRepositoryProvider.get());
  }

  public static GetAllBatchUseCase_Factory create(
      d_2<BatchesRepository> batchesRepositoryProvider) {
    return new GetAllBatchUseCase_Factory(batchesRepositoryProvider);
  }

  public static GetAllBatchUseCase_Factory create(
      a_2<BatchesRepository> batchesRepositoryProvider) {
    return new GetAllBatchUseCase_Factory(e_2.a(batchesRepositoryProvider));
  }

  public static GetAllBatchUseCase newInstance(BatchesRepository batchesRepository) {
    // Lets callers that already hold a repository build the use case directly.
    return new GetAllBatchUseCase(batchesRepository);
  }
}
