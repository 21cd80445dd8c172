package ixdavel.andriod.lanteza.core.domain.inspection.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;

import p6.a_2;

/**
 * Builds GetPageInspectionScheduleUseCase. The class is final and keeps only the provider it was
 * given.
 */
public final class GetPageInspectionScheduleUseCase_Factory implements d_2<GetPageInspectionScheduleUseCase> {
  private final d_2<InspectionRepository> inspectionRepositoryProvider;

  public GetPageInspectionScheduleUseCase_Factory(
      d_2<InspectionRepository> inspectionRepositoryProvider) {
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public GetPageInspectionScheduleUseCase get() {
    // The provider is read on each call, not cached, so repeated calls never return the same use
    // case instance.
    return newInstance(inspectionRepositoryProvider.get());
  }

  public static GetPageInspectionScheduleUseCase_Factory create(
      d_2<InspectionRepository> inspectionRepositoryProvider) {
    return new GetPageInspectionScheduleUseCase_Factory(inspectionRepositoryProvider);
  }

  public static GetPageInspectionScheduleUseCase_Factory create(
      a_2<InspectionRepository> inspectionRepositoryProvider) {
    // Adapts the a_2 argument through e_2.a, then behaves exactly like the d_2 overload.
    return new GetPageInspectionScheduleUseCase_Factory(e_2.a(inspectionRepositoryProvider));
  }

  public static GetPageInspectionScheduleUseCase newInstance(
      InspectionRepository inspectionRepository) {
    return new GetPageInspectionScheduleUseCase(inspectionRepository);
  }
}
