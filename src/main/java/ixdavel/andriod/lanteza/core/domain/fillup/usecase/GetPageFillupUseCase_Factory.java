/*
 * Supplies GetPageFillupUseCase objects to Dagger, pairing each new use case with the repository
 * the stored fill-up provider returns at that moment. The two create overloads accept either
 * provider type and end in the same constructor.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository;

public final class GetPageFillupUseCase_Factory implements Provider {
  private final Provider fillupRepositoryProvider;

  public GetPageFillupUseCase_Factory(Provider fillupRepositoryProvider) {
    this.fillupRepositoryProvider = fillupRepositoryProvider;
  }

  @Override
  public GetPageFillupUseCase get() {
    // A repository object that is not a FillupRepository fails here with ClassCastException; a
    // null one reaches the use case constructor as null.
    return newInstance((FillupRepository) fillupRepositoryProvider.get());
  }

  // Wraps the raw provider before building the factory.
  public static GetPageFillupUseCase_Factory create(
      javax.inject.Provider fillupRepositoryProvider) {
    return new GetPageFillupUseCase_Factory(
        Providers.asDaggerProvider(fillupRepositoryProvider));
  }

  public static GetPageFillupUseCase_Factory create(
      Provider fillupRepositoryProvider) {
    return new GetPageFillupUseCase_Factory(fillupRepositoryProvider);
  }

  public static GetPageFillupUseCase newInstance(FillupRepository fillupRepository) {
    return new GetPageFillupUseCase(fillupRepository);
  }
}
