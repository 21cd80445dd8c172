package ixdavel.andriod.lanteza.core.domain.inspection.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;

import p6.a_2;

/**
 * Builds GetPageRenviToUseCase from an InspectionRepository provider supplied at
 * construction.
 */
public final class GetPageRenviToUseCase_Factory implements d_2<GetPageRenviToUseCase> {
  private final d_2<InspectionRepository> inspectionRepositoryProvider;

  public GetPageRenviToUseCase_Factory(
      d_2<InspectionRepository> inspectionRepositoryProvider) {
    // Stores the reference unchecked. Any failure from a null provider appears only when get() is
    // called.
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public GetPageRenviToUseCase get() {
    // A fresh use case is created on every call, with a repository requested anew from the
    // provider.
    return newInstance(inspectionRepositoryProvider.get());
  }

  public static GetPageRenviToUseCase_Factory create(
      d_2<InspectionRepository> inspectionRepositoryProvider) {
    return new GetPageRenviToUseCase_Factory(inspectionRepositoryProvider);
  }

  public static GetPageRenviToUseCase_Factory create(
      a_2<InspectionRepository> inspectionRepositoryProvider) {
    return new GetPageRenviToUseCase_Factory(e_2.a(inspectionRepositoryProvider));
  }

  public static GetPageRenviToUseCase newInstance(
      InspectionRepository inspectionRepository) {
    // Direct construction path, usable without any provider when the repository is already
    // available.
    return new GetPageRenviToUseCase(inspectionRepository);
  }
}
