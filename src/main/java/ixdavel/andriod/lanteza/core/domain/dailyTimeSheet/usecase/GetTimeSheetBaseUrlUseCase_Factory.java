/*
 * Creates GetTimeSheetBaseUrlUseCase objects for Dagger by resolving a DailyTimeSheetRepository
 * from the stored provider on each get() and passing it to newInstance. Both create overloads
 * reach the same constructor, the javax.inject one after adapting its argument to a Dagger
 * provider.
 */
package ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository;

public final class GetTimeSheetBaseUrlUseCase_Factory
    implements Provider<GetTimeSheetBaseUrlUseCase> {
  private final Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider;

  public GetTimeSheetBaseUrlUseCase_Factory(
      Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider) {
    this.dailyTimeSheetRepositoryProvider = dailyTimeSheetRepositoryProvider;
  }

  public static GetTimeSheetBaseUrlUseCase_Factory create(
      javax.inject.Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider) {
    return new GetTimeSheetBaseUrlUseCase_Factory(Providers.asDaggerProvider(dailyTimeSheetRepositoryProvider));
  }

  public static GetTimeSheetBaseUrlUseCase_Factory create(
      Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider) {
    return new GetTimeSheetBaseUrlUseCase_Factory(dailyTimeSheetRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository the caller already holds, with no provider
   * involved.
   */
  public static GetTimeSheetBaseUrlUseCase newInstance(
      DailyTimeSheetRepository dailyTimeSheetRepository) {
    return new GetTimeSheetBaseUrlUseCase(dailyTimeSheetRepository);
  }

  @Override
  public GetTimeSheetBaseUrlUseCase get() {
    // No instance survives between calls, so each call yields a new use case bound to whatever
    // repository the provider returns then.
    return newInstance(dailyTimeSheetRepositoryProvider.get());
  }
}
