/*
 * Wraps an InspectionRepository provider so GetPageInspectionScheduleUseCase can be produced
 * lazily. Nothing is resolved when the factory is built, only when get() is called.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;

public final class GetPageInspectionScheduleUseCase_Factory implements Provider<GetPageInspectionScheduleUseCase> {
  /**
   * Final and set once in the constructor, so every get() on this factory draws from the same
   * provider.
   */
  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  public GetPageInspectionScheduleUseCase_Factory(
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public GetPageInspectionScheduleUseCase get() {
    // Resolves the repository at call time, then hands it to newInstance; two calls give two
    // distinct use case objects.
    return newInstance(inspectionRepositoryProvider.get());
  }

  /**
   * Plain static route to the constructor for callers that already hold this Provider type.
   */
  public static GetPageInspectionScheduleUseCase_Factory create(
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    return new GetPageInspectionScheduleUseCase_Factory(inspectionRepositoryProvider);
  }

  public static GetPageInspectionScheduleUseCase_Factory create(
      javax.inject.Provider<InspectionRepository> inspectionRepositoryProvider) {
    // Adapts the javax.inject.Provider argument through Providers.asDaggerProvider, then behaves exactly like the Provider overload.
    return new GetPageInspectionScheduleUseCase_Factory(Providers.asDaggerProvider(inspectionRepositoryProvider));
  }

  public static GetPageInspectionScheduleUseCase newInstance(
      InspectionRepository inspectionRepository) {
    return new GetPageInspectionScheduleUseCase(inspectionRepository);
  }
}
