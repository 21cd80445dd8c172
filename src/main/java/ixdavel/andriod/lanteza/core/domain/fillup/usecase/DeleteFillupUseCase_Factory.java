/*
 * Builds DeleteFillupUseCase objects for Dagger, pulling a fill-up repository from its stored
 * provider each time get() runs. Whether successive use cases share one repository depends on that
 * provider, since this factory caches nothing.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;

public final class DeleteFillupUseCase_Factory implements Provider {
  private final Provider fillupRepositoryProvider;

  public DeleteFillupUseCase_Factory(Provider fillupRepositoryProvider) {
    this.fillupRepositoryProvider = fillupRepositoryProvider;
  }

  @Override
  public DeleteFillupUseCase get() {
    return newInstance((FillupRepository) fillupRepositoryProvider.get());
  }

  // Wraps the raw provider before building the factory.
  public static DeleteFillupUseCase_Factory create(
      javax.inject.Provider fillupRepositoryProvider) {
    return new DeleteFillupUseCase_Factory(Providers.asDaggerProvider(fillupRepositoryProvider));
  }

  /**
   * Keeps the Dagger provider as given, so no extra wrapper layer sits between get() and the
   * repository lookup.
   */
  public static DeleteFillupUseCase_Factory create(
      Provider fillupRepositoryProvider) {
    return new DeleteFillupUseCase_Factory(fillupRepositoryProvider);
  }

  public static DeleteFillupUseCase newInstance(FillupRepository fillupRepository) {
    return new DeleteFillupUseCase(fillupRepository);
  }
}
