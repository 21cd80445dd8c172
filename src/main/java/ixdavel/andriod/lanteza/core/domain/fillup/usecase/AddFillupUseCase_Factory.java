/*
 * Produces AddFillupUseCase objects for Dagger from a fill-up repository provider kept in a final
 * field. Construction is lazy: the repository is resolved only when get() is called, once per
 * call.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;

public final class AddFillupUseCase_Factory implements Provider {
  private final Provider fillupRepositoryProvider;

  public AddFillupUseCase_Factory(Provider fillupRepositoryProvider) {
    this.fillupRepositoryProvider = fillupRepositoryProvider;
  }

  @Override
  public AddFillupUseCase get() {
    return newInstance((FillupRepository) fillupRepositoryProvider.get());
  }

  // Wraps the raw provider before building the factory.
  public static AddFillupUseCase_Factory create(
      javax.inject.Provider fillupRepositoryProvider) {
    return new AddFillupUseCase_Factory(Providers.asDaggerProvider(fillupRepositoryProvider));
  }

  public static AddFillupUseCase_Factory create(
      Provider fillupRepositoryProvider) {
    return new AddFillupUseCase_Factory(fillupRepositoryProvider);
  }

  /**
   * Static entry point that takes an already resolved repository; get() goes through it, so
   * changing how the use case is built here changes both paths.
   */
  public static AddFillupUseCase newInstance(FillupRepository fillupRepository) {
    return new AddFillupUseCase(fillupRepository);
  }
}
