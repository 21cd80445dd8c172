/*
 * Provides GetPreviousFillUpUseCase objects to Dagger using a fill-up repository provider held in
 * a final field. get() pulls a repository from it on every call and constructs a fresh use case
 * through newInstance, so any caching lies in the provider rather than here.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;

public final class GetPreviousFillUpUseCase_Factory implements Provider {
  private final Provider fillupRepositoryProvider;

  /**
   * Stores the provider without calling it, so building the factory never touches the repository.
   */
  public GetPreviousFillUpUseCase_Factory(Provider fillupRepositoryProvider) {
    this.fillupRepositoryProvider = fillupRepositoryProvider;
  }

  @Override
  public GetPreviousFillUpUseCase get() {
    return newInstance((FillupRepository) fillupRepositoryProvider.get());
  }

  // Wraps the raw provider before building the factory.
  public static GetPreviousFillUpUseCase_Factory create(
      javax.inject.Provider fillupRepositoryProvider) {
    return new GetPreviousFillUpUseCase_Factory(
        Providers.asDaggerProvider(fillupRepositoryProvider));
  }

  /**
   * Uses the provider exactly as given; only the javax.inject.Provider overload wraps.
   */
  public static GetPreviousFillUpUseCase_Factory create(
      Provider fillupRepositoryProvider) {
    return new GetPreviousFillUpUseCase_Factory(fillupRepositoryProvider);
  }

  public static GetPreviousFillUpUseCase newInstance(FillupRepository fillupRepository) {
    return new GetPreviousFillUpUseCase(fillupRepository);
  }
}
