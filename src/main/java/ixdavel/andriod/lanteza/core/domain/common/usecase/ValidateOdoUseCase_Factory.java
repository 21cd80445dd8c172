/*
 * Provides ValidateOdoUseCase to Dagger by resolving a CommonRepository from the held provider at
 * request time and passing it to newInstance. The two create overloads accept either provider type
 * and end at the same constructor.
 */
package ixdavel.andriod.lanteza.core.domain.common.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.common.CommonRepository;

public final class ValidateOdoUseCase_Factory implements Provider<ValidateOdoUseCase> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  public ValidateOdoUseCase_Factory(Provider<CommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  public static ValidateOdoUseCase_Factory create(
      javax.inject.Provider<CommonRepository> commonRepositoryProvider) {
    return new ValidateOdoUseCase_Factory(Providers.asDaggerProvider(commonRepositoryProvider));
  }

  public static ValidateOdoUseCase_Factory create(
      Provider<CommonRepository> commonRepositoryProvider) {
    return new ValidateOdoUseCase_Factory(commonRepositoryProvider);
  }

  public static ValidateOdoUseCase newInstance(CommonRepository commonRepository) {
    // Direct construction path, used by get() and open to callers that already hold a repository.
    return new ValidateOdoUseCase(commonRepository);
  }

  @Override
  public ValidateOdoUseCase get() {
    // Each call produces a separate ValidateOdoUseCase.
    return newInstance(commonRepositoryProvider.get());
  }
}
