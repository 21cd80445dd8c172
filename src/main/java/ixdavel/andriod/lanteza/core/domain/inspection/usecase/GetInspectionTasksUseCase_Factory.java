package ixdavel.andriod.lanteza.core.domain.inspection.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;

import p6.a_2;

/**
 * Builds GetInspectionTasksUseCase from one InspectionRepository provider.
 */
public final class GetInspectionTasksUseCase_Factory implements d_2<GetInspectionTasksUseCase> {
  private final d_2<InspectionRepository> inspectionRepositoryProvider;

  public GetInspectionTasksUseCase_Factory(
      d_2<InspectionRepository> inspectionRepositoryProvider) {
    // Nothing is checked or fetched here. A null provider surfaces as a NullPointerException on
    // the first get().
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public GetInspectionTasksUseCase get() {
    return newInstance(inspectionRepositoryProvider.get());
  }

  public static GetInspectionTasksUseCase_Factory create(
      d_2<InspectionRepository> inspectionRepositoryProvider) {
    return new GetInspectionTasksUseCase_Factory(inspectionRepositoryProvider);
  }

  public static GetInspectionTasksUseCase_Factory create(
      a_2<InspectionRepository> inspectionRepositoryProvider) {
    return new GetInspectionTasksUseCase_Factory(e_2.a(inspectionRepositoryProvider));
  }

  /**
   * Used by get(). It also lets a caller holding a repository skip the provider entirely.
   */
  public static GetInspectionTasksUseCase newInstance(InspectionRepository inspectionRepository) {
    return new GetInspectionTasksUseCase(inspectionRepository);
  }
}
