/*
 * Supplies GetFillupRecordUseCase objects to Dagger. It stores a provider for the fill-up
 * repository, asks it for a repository whenever get() is called, and builds a new use case from
 * the result, so no use case instance is shared between calls.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;

public final class GetFillupRecordUseCase_Factory implements Provider {
  private final Provider fillupRepositoryProvider;

  public GetFillupRecordUseCase_Factory(Provider fillupRepositoryProvider) {
    this.fillupRepositoryProvider = fillupRepositoryProvider;
  }

  @Override
  public GetFillupRecordUseCase get() {
    return newInstance((FillupRepository) fillupRepositoryProvider.get());
  }

  // Wraps the raw provider before building the factory.
  public static GetFillupRecordUseCase_Factory create(
      javax.inject.Provider fillupRepositoryProvider) {
    return new GetFillupRecordUseCase_Factory(
        Providers.asDaggerProvider(fillupRepositoryProvider));
  }

  public static GetFillupRecordUseCase_Factory create(
      Provider fillupRepositoryProvider) {
    return new GetFillupRecordUseCase_Factory(fillupRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository, skipping the provider entirely.
   */
  public static GetFillupRecordUseCase newInstance(FillupRepository fillupRepository) {
    return new GetFillupRecordUseCase(fillupRepository);
  }
}
