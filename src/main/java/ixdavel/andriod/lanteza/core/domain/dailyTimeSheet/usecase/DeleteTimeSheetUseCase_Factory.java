/*
 * Supplies DeleteTimeSheetUseCase instances to Dagger, each wrapping a DailyTimeSheetRepository
 * fetched from the held provider at the time get() runs. The create overloads differ only in
 * whether the incoming provider needs adapting from javax.inject, and every construction passes
 * through newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository;

public final class DeleteTimeSheetUseCase_Factory implements Provider<DeleteTimeSheetUseCase> {
  private final Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider;

  public DeleteTimeSheetUseCase_Factory(
      Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider) {
    this.dailyTimeSheetRepositoryProvider = dailyTimeSheetRepositoryProvider;
  }

  public static DeleteTimeSheetUseCase_Factory create(
      javax.inject.Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider) {
    // Wrapping is needed because the constructor accepts only a Dagger provider.
    return new DeleteTimeSheetUseCase_Factory(Providers.asDaggerProvider(dailyTimeSheetRepositoryProvider));
  }

  public static DeleteTimeSheetUseCase_Factory create(
      Provider<DailyTimeSheetRepository> dailyTimeSheetRepositoryProvider) {
    return new DeleteTimeSheetUseCase_Factory(dailyTimeSheetRepositoryProvider);
  }

  public static DeleteTimeSheetUseCase newInstance(
      DailyTimeSheetRepository dailyTimeSheetRepository) {
    return new DeleteTimeSheetUseCase(dailyTimeSheetRepository);
  }

  @Override
  public DeleteTimeSheetUseCase get() {
    // The repository is requested again and a separate use case built each time this is called.
    return newInstance(dailyTimeSheetRepositoryProvider.get());
  }
}
