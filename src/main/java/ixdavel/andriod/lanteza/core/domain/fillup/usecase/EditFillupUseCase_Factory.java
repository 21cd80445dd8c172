/*
 * Hands out EditFillupUseCase objects for Dagger. get() reads the fill-up repository from the
 * stored provider and forwards it to newInstance, so every call returns a distinct use case over
 * whatever repository the provider returns.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;

public final class EditFillupUseCase_Factory implements Provider {
  private final Provider fillupRepositoryProvider;

  /**
   * The provider is fixed for the factory's lifetime because the field is final; nothing is
   * resolved here.
   */
  public EditFillupUseCase_Factory(Provider fillupRepositoryProvider) {
    this.fillupRepositoryProvider = fillupRepositoryProvider;
  }

  @Override
  public EditFillupUseCase get() {
    return newInstance((FillupRepository) fillupRepositoryProvider.get());
  }

  // Wraps the raw provider before building the factory.
  public static EditFillupUseCase_Factory create(
      javax.inject.Provider fillupRepositoryProvider) {
    return new EditFillupUseCase_Factory(Providers.asDaggerProvider(fillupRepositoryProvider));
  }

  public static EditFillupUseCase_Factory create(
      Provider fillupRepositoryProvider) {
    return new EditFillupUseCase_Factory(fillupRepositoryProvider);
  }

  public static EditFillupUseCase newInstance(FillupRepository fillupRepository) {
    return new EditFillupUseCase(fillupRepository);
  }
}
