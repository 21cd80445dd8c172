/*
 * Builds GetAllBatchUseCase objects from a BatchesRepository provider. get() resolves the provider
 * and constructs a new use case each time.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inventory.BatchesRepository;

public final class GetAllBatchUseCase_Factory implements Provider<GetAllBatchUseCase> {
  private final Provider<BatchesRepository> batchesRepositoryProvider;

  public GetAllBatchUseCase_Factory(Provider<BatchesRepository> batchesRepositoryProvider) {
    this.batchesRepositoryProvider = batchesRepositoryProvider;
  }

  @Override
  public GetAllBatchUseCase get() {
    // Fetches and then constructs on every call; exceptions from the provider propagate unchanged.
    return newInstance(batchesRepositoryProvider.get());
  }

  public static GetAllBatchUseCase_Factory create(
      Provider<BatchesRepository> batchesRepositoryProvider) {
    return new GetAllBatchUseCase_Factory(batchesRepositoryProvider);
  }

  public static GetAllBatchUseCase_Factory create(
      javax.inject.Provider<BatchesRepository> batchesRepositoryProvider) {
    // Wraps the javax.inject.Provider with Providers.asDaggerProvider, giving the same factory the
    // other create overload would.
    return new GetAllBatchUseCase_Factory(Providers.asDaggerProvider(batchesRepositoryProvider));
  }

  public static GetAllBatchUseCase newInstance(BatchesRepository batchesRepository) {
    // Usable without a factory when a repository is already at hand.
    return new GetAllBatchUseCase(batchesRepository);
  }
}
