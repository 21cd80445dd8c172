/*
 * Creates GetMaxOdoByDateUseCase instances for Dagger, each bound to a CommonRepository obtained
 * from the stored provider when get() is invoked. The create overloads differ only in the provider
 * type they accept, and all construction passes through newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.common.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.common.CommonRepository;

public final class GetMaxOdoByDateUseCase_Factory implements Provider<GetMaxOdoByDateUseCase> {
  /**
   * Resolution is deferred, so the repository is not requested until a use case is actually
   * needed.
   */
  private final Provider<CommonRepository> commonRepositoryProvider;

  public GetMaxOdoByDateUseCase_Factory(Provider<CommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  public static GetMaxOdoByDateUseCase_Factory create(
      javax.inject.Provider<CommonRepository> commonRepositoryProvider) {
    return new GetMaxOdoByDateUseCase_Factory(Providers.asDaggerProvider(commonRepositoryProvider));
  }

  public static GetMaxOdoByDateUseCase_Factory create(
      Provider<CommonRepository> commonRepositoryProvider) {
    return new GetMaxOdoByDateUseCase_Factory(commonRepositoryProvider);
  }

  public static GetMaxOdoByDateUseCase newInstance(CommonRepository commonRepository) {
    return new GetMaxOdoByDateUseCase(commonRepository);
  }

  @Override
  public GetMaxOdoByDateUseCase get() {
    // A fresh use case results from each call, with the repository looked up anew every time.
    return newInstance(commonRepositoryProvider.get());
  }
}
