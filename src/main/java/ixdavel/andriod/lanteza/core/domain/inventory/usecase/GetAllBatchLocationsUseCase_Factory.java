/*
 * Holds a BatchesRepository provider for GetAllBatchLocationsUseCase. Each get() pulls a
 * repository from it and builds a fresh use case with newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository;

public final class GetAllBatchLocationsUseCase_Factory implements Provider<GetAllBatchLocationsUseCase> {
  /**
   * No null check is done; a null provider only fails when get() dereferences it.
   */
  private final Provider<BatchesRepository> batchesRepositoryProvider;

  public GetAllBatchLocationsUseCase_Factory(
      Provider<BatchesRepository> batchesRepositoryProvider) {
    this.batchesRepositoryProvider = batchesRepositoryProvider;
  }

  @Override
  public GetAllBatchLocationsUseCase get() {
    // The provider is asked again on every call, so whether repositories are shared depends on
    // that provider, not on this factory.
    return newInstance(batchesRepositoryProvider.get());
  }

  public static GetAllBatchLocationsUseCase_Factory create(
      Provider<BatchesRepository> batchesRepositoryProvider) {
    return new GetAllBatchLocationsUseCase_Factory(batchesRepositoryProvider);
  }

  public static GetAllBatchLocationsUseCase_Factory create(
      javax.inject.Provider<BatchesRepository> batchesRepositoryProvider) {
    // Adapts the javax.inject.Provider argument through Providers.asDaggerProvider before the shared constructor.
    return new GetAllBatchLocationsUseCase_Factory(Providers.asDaggerProvider(batchesRepositoryProvider));
  }

  public static GetAllBatchLocationsUseCase newInstance(BatchesRepository batchesRepository) {
    // Direct construction path that bypasses the provider entirely.
    return new GetAllBatchLocationsUseCase(batchesRepository);
  }
}
