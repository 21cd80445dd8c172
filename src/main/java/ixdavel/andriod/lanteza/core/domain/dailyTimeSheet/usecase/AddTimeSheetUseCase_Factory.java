/*
 * Builds AddTimeSheetUseCase objects for Dagger, each given a DailyTimeSheetRepository taken from
 * the stored provider only when get() is called. Both create overloads lead to the same
 * constructor, one after wrapping a javax.inject provider, and get() routes through newInstance so
 * construction lives in one method.
 */
package ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository;

public final class AddTimeSheetUseCase_Factory implements Provider<AddTimeSheetUseCase> {
  /**
   * Stored as a provider so that the repository is resolved per request rather than once at
   * factory creation.
   */
  private final Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider;

  public AddTimeSheetUseCase_Factory(
      Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider) {
    this.dailyTimeSheetRepositoryProvider = dailyTimeSheetRepositoryProvider;
  }

  public static AddTimeSheetUseCase_Factory create(
      javax.inject.Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider) {
    return new AddTimeSheetUseCase_Factory(Providers.asDaggerProvider(dailyTimeSheetRepositoryProvider));
  }

  public static AddTimeSheetUseCase_Factory create(
      Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider) {
    return new AddTimeSheetUseCase_Factory(dailyTimeSheetRepositoryProvider);
  }

  public static AddTimeSheetUseCase newInstance(
      DailyTimeSheetRepository dailyTimeSheetRepository) {
    return new AddTimeSheetUseCase(dailyTimeSheetRepository);
  }

  @Override
  public AddTimeSheetUseCase get() {
    // Returns a newly constructed use case on every call.
    return newInstance(dailyTimeSheetRepositoryProvider.get());
  }
}
