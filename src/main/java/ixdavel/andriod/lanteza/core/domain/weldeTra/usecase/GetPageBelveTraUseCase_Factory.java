package ixdavel.andriod.lanteza.core.domain.weldeTra.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.weldeTra.WeldeTraRepository;

/**
 * Builds a GetPageBelveTraUseCase from a document renewals repository provider,
 * constructing a new use case each time get() runs.
 */
public final class GetPageBelveTraUseCase_Factory implements Provider {
  private final Provider weldeTraRepositoryProvider;

  /**
   * The provider is kept without a null check. A null value fails only later, with a
   * NullPointerException in get().
   */
  public GetPageBelveTraUseCase_Factory(
      Provider weldeTraRepositoryProvider) {
    this.weldeTraRepositoryProvider = weldeTraRepositoryProvider;
  }

  @Override
  public GetPageBelveTraUseCase get() {
    return newInstance((WeldeTraRepository) weldeTraRepositoryProvider.get());
  }

  public static GetPageBelveTraUseCase_Factory create(
      javax.inject.Provider weldeTraRepositoryProvider) {
    return new GetPageBelveTraUseCase_Factory(Providers.asDaggerProvider(weldeTraRepositoryProvider));
  }

  public static GetPageBelveTraUseCase_Factory create(
      Provider weldeTraRepositoryProvider) {
    return new GetPageBelveTraUseCase_Factory(weldeTraRepositoryProvider);
  }

  public static GetPageBelveTraUseCase newInstance(
      WeldeTraRepository weldeTraRepository) {
    return new GetPageBelveTraUseCase(weldeTraRepository);
  }
}
