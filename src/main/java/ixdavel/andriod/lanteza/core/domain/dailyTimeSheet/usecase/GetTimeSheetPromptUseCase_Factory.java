/*
 * Provides GetTimeSheetPromptUseCase to Dagger, building each one around a
 * DailyTimeSheetRepository drawn from the held provider when get() is invoked. The two create
 * overloads accept either provider type and converge on one constructor, while get() delegates to
 * newInstance so construction is written only once.
 */
package ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository;

public final class GetTimeSheetPromptUseCase_Factory
    implements Provider<GetTimeSheetPromptUseCase> {
  /**
   * The repository stays behind a provider, deferring its lookup until a use case is requested.
   */
  private final Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider;

  public GetTimeSheetPromptUseCase_Factory(
      Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider) {
    this.dailyTimeSheetRepositoryProvider = dailyTimeSheetRepositoryProvider;
  }

  public static GetTimeSheetPromptUseCase_Factory create(
      javax.inject.Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider) {
    return new GetTimeSheetPromptUseCase_Factory(Providers.asDaggerProvider(dailyTimeSheetRepositoryProvider));
  }

  public static GetTimeSheetPromptUseCase_Factory create(
      Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider) {
    return new GetTimeSheetPromptUseCase_Factory(dailyTimeSheetRepositoryProvider);
  }

  public static GetTimeSheetPromptUseCase newInstance(
      DailyTimeSheetRepository dailyTimeSheetRepository) {
    return new GetTimeSheetPromptUseCase(dailyTimeSheetRepository);
  }

  @Override
  public GetTimeSheetPromptUseCase get() {
    // Constructs a separate use case on every call instead of returning an earlier one.
    return newInstance(dailyTimeSheetRepositoryProvider.get());
  }
}
