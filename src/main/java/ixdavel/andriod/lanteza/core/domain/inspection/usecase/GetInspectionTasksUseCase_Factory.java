/*
 * Supplies GetInspectionTasksUseCase instances. The static create methods wrap an
 * InspectionRepository provider in a factory, and get() turns one repository from it into a fresh
 * use case.
 */
package ixdavel.andriod.lanteza.core.domain.inspection.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;

public final class GetInspectionTasksUseCase_Factory implements Provider<GetInspectionTasksUseCase> {
  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  public GetInspectionTasksUseCase_Factory(
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public GetInspectionTasksUseCase get() {
    // Fetches the repository first, then constructs. Each call repeats both steps, so callers
    // holding this factory get a new use case per call.
    return newInstance(inspectionRepositoryProvider.get());
  }

  public static GetInspectionTasksUseCase_Factory create(
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    return new GetInspectionTasksUseCase_Factory(inspectionRepositoryProvider);
  }

  public static GetInspectionTasksUseCase_Factory create(
      javax.inject.Provider<InspectionRepository> inspectionRepositoryProvider) {
    return new GetInspectionTasksUseCase_Factory(Providers.asDaggerProvider(inspectionRepositoryProvider));
  }

  /**
   * Lets a caller that already has a repository build the use case directly, skipping the
   * provider.
   */
  public static GetInspectionTasksUseCase newInstance(InspectionRepository inspectionRepository) {
    return new GetInspectionTasksUseCase(inspectionRepository);
  }
}
