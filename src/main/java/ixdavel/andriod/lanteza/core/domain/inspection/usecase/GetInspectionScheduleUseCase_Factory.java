package ixdavel.andriod.lanteza.core.domain.inspection.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;

import p6.a_2;

/**
 * Builds GetInspectionScheduleUseCase from a single InspectionRepository source and holds no other
 * state.
 */
public final class GetInspectionScheduleUseCase_Factory implements d_2<GetInspectionScheduleUseCase> {
  private final d_2<InspectionRepository> inspectionRepositoryProvider;

  /**
   * Only stores the provider. No repository is fetched until get(), so a null provider fails there
   * rather than here.
   */
  public GetInspectionScheduleUseCase_Factory(
      d_2<InspectionRepository> inspectionRepositoryProvider) {
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public GetInspectionScheduleUseCase get() {
    // Queries the provider again on every call, so each call returns a new use case.
    return newInstance(inspectionRepositoryProvider.get());
  }

  public static GetInspectionScheduleUseCase_Factory create(
      d_2<InspectionRepository> inspectionRepositoryProvider) {
    return new GetInspectionScheduleUseCase_Factory(inspectionRepositoryProvider);
  }

  public static GetInspectionScheduleUseCase_Factory create(
      a_2<InspectionRepository> inspectionRepositoryProvider) {
    return new GetInspectionScheduleUseCase_Factory(e_2.a(inspectionRepositoryProvider));
  }

  public static GetInspectionScheduleUseCase newInstance(
      InspectionRepository inspectionRepository) {
    return new GetInspectionScheduleUseCase(inspectionRepository);
  }
}
