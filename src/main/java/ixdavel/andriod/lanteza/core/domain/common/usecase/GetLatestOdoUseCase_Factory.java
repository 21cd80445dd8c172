/*
 * Supplies GetLatestOdoUseCase to Dagger by taking a CommonRepository from the held provider on
 * each get() and passing it to newInstance. The javax.inject form of create only wraps its
 * argument, after which both create overloads reach the one constructor.
 */
package ixdavel.andriod.lanteza.core.domain.common.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.common.CommonRepository;

public final class GetLatestOdoUseCase_Factory implements Provider<GetLatestOdoUseCase> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public GetLatestOdoUseCase_Factory(Provider<CommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  public static GetLatestOdoUseCase_Factory create(
      javax.inject.Provider<CommonRepository> commonRepositoryProvider) {
    return new GetLatestOdoUseCase_Factory(Providers.asDaggerProvider(commonRepositoryProvider));
  }

  public static GetLatestOdoUseCase_Factory create(
      Provider<CommonRepository> commonRepositoryProvider) {
    return new GetLatestOdoUseCase_Factory(commonRepositoryProvider);
  }

  /**
   * Builds the use case straight from a CommonRepository the caller already has, skipping
   * providers.
   */
  public static GetLatestOdoUseCase newInstance(CommonRepository commonRepository) {
    return new GetLatestOdoUseCase(commonRepository);
  }

  @Override
  public GetLatestOdoUseCase get() {
    // No instance is kept between calls, so every get() builds a new use case.
    return newInstance(commonRepositoryProvider.get());
  }
}
