package ixdavel.andriod.lanteza.core.domain.inspection.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;

import p6.a_2;

/**
 * Builds GetRenviToUseCase. The only field is final, so one factory always draws from
 * the same provider.
 */
public final class GetRenviToUseCase_Factory implements d_2<GetRenviToUseCase> {
  private final d_2<InspectionRepository> inspectionRepositoryProvider;

  public GetRenviToUseCase_Factory(
      d_2<InspectionRepository> inspectionRepositoryProvider) {
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public GetRenviToUseCase get() {
    // Every call creates a new use case. Whether they share a repository depends on what the
    // provider returns.
    return newInstance(inspectionRepositoryProvider.get());
  }

  public static GetRenviToUseCase_Factory create(
      d_2<InspectionRepository> inspectionRepositoryProvider) {
    return new GetRenviToUseCase_Factory(inspectionRepositoryProvider);
  }

  public static GetRenviToUseCase_Factory create(
      a_2<InspectionRepository> inspectionRepositoryProvider) {
    // Same as the d_2 overload once e_2.a has adapted the argument.
    return new GetRenviToUseCase_Factory(e_2.a(inspectionRepositoryProvider));
  }

  public static GetRenviToUseCase newInstance(
      InspectionRepository inspectionRepository) {
    return new GetRenviToUseCase(inspectionRepository);
  }
}
