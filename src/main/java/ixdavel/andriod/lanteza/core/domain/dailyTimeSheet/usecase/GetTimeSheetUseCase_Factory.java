/*
 * Supplies GetTimeSheetUseCase instances to Dagger, each given a DailyTimeSheetRepository resolved
 * from the stored provider at request time. Both create overloads lead to the same constructor,
 * and get() funnels through newInstance, which callers holding a repository can also use directly.
 */
package ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository;

public final class GetTimeSheetUseCase_Factory implements Provider<GetTimeSheetUseCase> {
  private final Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider;

  public GetTimeSheetUseCase_Factory(
      Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider) {
    this.dailyTimeSheetRepositoryProvider = dailyTimeSheetRepositoryProvider;
  }

  public static GetTimeSheetUseCase_Factory create(
      javax.inject.Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider) {
    // A javax.inject provider is adapted here, since the constructor takes only the Dagger
    // provider type.
    return new GetTimeSheetUseCase_Factory(Providers.asDaggerProvider(dailyTimeSheetRepositoryProvider));
  }

  public static GetTimeSheetUseCase_Factory create(
      Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider) {
    return new GetTimeSheetUseCase_Factory(dailyTimeSheetRepositoryProvider);
  }

  public static GetTimeSheetUseCase newInstance(DailyTimeSheetRepository dailyTimeSheetRepository) {
    return new GetTimeSheetUseCase(dailyTimeSheetRepository);
  }

  @Override
  public GetTimeSheetUseCase get() {
    // Each call looks up the repository again and returns a newly built GetTimeSheetUseCase.
    return newInstance(dailyTimeSheetRepositoryProvider.get());
  }
}
