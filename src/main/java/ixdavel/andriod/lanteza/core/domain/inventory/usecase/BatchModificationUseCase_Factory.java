package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository;

import p6.a_2;

/**
 * Builds BatchModificationUseCase from a BatchesRepository provider held in a final field.
 */
public final class BatchModificationUseCase_Factory implements d_2<BatchModificationUseCase> {
  private final d_2<BatchesRepository> batchesRepositoryProvider;

  public BatchModificationUseCase_Factory(
      d_2<BatchesRepository> batchesRepositoryProvider) {
    // Stored as given. A null provider is not rejected here and only fails when get() runs.
    this.batchesRepositoryProvider = batchesRepositoryProvider;
  }

  @Override
  public BatchModificationUseCase get() {
    // Requests the repository on every call and returns a new use case each time.
    return newInstance(batchesRepositoryProvider.get());
  }

  public static BatchModificationUseCase_Factory create(
      d_2<BatchesRepository> batchesRepositoryProvider) {
    return new BatchModificationUseCase_Factory(batchesRepositoryProvider);
  }

  public static BatchModificationUseCase_Factory create(
      a_2<BatchesRepository> batchesRepositoryProvider) {
    return new BatchModificationUseCase_Factory(e_2.a(batchesRepositoryProvider));
  }

  public static BatchModificationUseCase newInstance(BatchesRepository batchesRepository) {
    return new BatchModificationUseCase(batchesRepository);
  }
}
