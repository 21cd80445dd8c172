/*
 * Provides BatchModificationUseCase instances built from a BatchesRepository provider. get()
 * fetches a repository and constructs a new use case through newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository;

public final class BatchModificationUseCase_Factory implements Provider<BatchModificationUseCase> {
  /**
   * Read on every get() and never replaced after construction.
   */
  private final Provider<BatchesRepository> batchesRepositoryProvider;

  public BatchModificationUseCase_Factory(
      Provider<BatchesRepository> batchesRepositoryProvider) {
    this.batchesRepositoryProvider = batchesRepositoryProvider;
  }

  @Override
  public BatchModificationUseCase get() {
    // Returns a new use case per call; the factory holds no cache.
    return newInstance(batchesRepositoryProvider.get());
  }

  public static BatchModificationUseCase_Factory create(
      Provider<BatchesRepository> batchesRepositoryProvider) {
    return new BatchModificationUseCase_Factory(batchesRepositoryProvider);
  }

  public static BatchModificationUseCase_Factory create(
      javax.inject.Provider<BatchesRepository> batchesRepositoryProvider) {
    // The javax.inject.Provider is adapted with Providers.asDaggerProvider, so this overload ends
    // in the same constructor as the other.
    return new BatchModificationUseCase_Factory(Providers.asDaggerProvider(batchesRepositoryProvider));
  }

  public static BatchModificationUseCase newInstance(BatchesRepository batchesRepository) {
    return new BatchModificationUseCase(batchesRepository);
  }
}
