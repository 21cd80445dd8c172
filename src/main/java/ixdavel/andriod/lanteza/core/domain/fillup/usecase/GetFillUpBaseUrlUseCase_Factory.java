/*
 * Creates GetFillUpBaseUrlUseCase objects for Dagger from a fill-up repository provider. Each
 * get() call resolves the repository anew through that provider and wraps it in a new use case via
 * newInstance; the factory keeps no other state.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;

public final class GetFillUpBaseUrlUseCase_Factory implements Provider {
  private final Provider fillupRepositoryProvider;

  public GetFillUpBaseUrlUseCase_Factory(Provider fillupRepositoryProvider) {
    this.fillupRepositoryProvider = fillupRepositoryProvider;
  }

  @Override
  public GetFillUpBaseUrlUseCase get() {
    // Resolving inside get() rather than in the constructor defers the repository lookup until a
    // use case is actually requested.
    return newInstance((FillupRepository) fillupRepositoryProvider.get());
  }

  // Wraps the raw provider before building the factory.
  public static GetFillUpBaseUrlUseCase_Factory create(
      javax.inject.Provider fillupRepositoryProvider) {
    return new GetFillUpBaseUrlUseCase_Factory(
        Providers.asDaggerProvider(fillupRepositoryProvider));
  }

  /**
   * Stores the given provider unchanged, unlike the javax.inject.Provider overload.
   */
  public static GetFillUpBaseUrlUseCase_Factory create(
      Provider fillupRepositoryProvider) {
    return new GetFillUpBaseUrlUseCase_Factory(fillupRepositoryProvider);
  }

  public static GetFillUpBaseUrlUseCase newInstance(FillupRepository fillupRepository) {
    return new GetFillUpBaseUrlUseCase(fillupRepository);
  }
}
