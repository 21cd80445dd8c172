/*
 * Builds GetInspectionScheduleUseCase objects on demand from a stored InspectionRepository
 * provider. get() asks that provider for a repository and passes it to newInstance, so each call
 * yields a new use case.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;

public final class GetInspectionScheduleUseCase_Factory implements Provider<GetInspectionScheduleUseCase> {
  /**
   * Kept for the factory's lifetime and read on every get(). No null check is done, so a null here
   * fails only when get() runs.
   */
  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  public GetInspectionScheduleUseCase_Factory(
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public GetInspectionScheduleUseCase get() {
    // The repository is whatever the provider returns at this moment; this line adds no caching of
    // its own.
    return newInstance(inspectionRepositoryProvider.get());
  }

  public static GetInspectionScheduleUseCase_Factory create(
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    return new GetInspectionScheduleUseCase_Factory(inspectionRepositoryProvider);
  }

  public static GetInspectionScheduleUseCase_Factory create(
      javax.inject.Provider<InspectionRepository> inspectionRepositoryProvider) {
    return new GetInspectionScheduleUseCase_Factory(Providers.asDaggerProvider(inspectionRepositoryProvider));
  }

  public static GetInspectionScheduleUseCase newInstance(
      InspectionRepository inspectionRepository) {
    return new GetInspectionScheduleUseCase(inspectionRepository);
  }
}
