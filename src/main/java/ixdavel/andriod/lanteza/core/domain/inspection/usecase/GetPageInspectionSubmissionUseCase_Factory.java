package ixdavel.andriod.lanteza.core.domain.inspection.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;

/**
 * Builds GetPageInspectionSubmissionUseCase from an InspectionRepository provider supplied at
 * construction.
 */
public final class GetPageInspectionSubmissionUseCase_Factory implements Provider<GetPageInspectionSubmissionUseCase> {
  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  public GetPageInspectionSubmissionUseCase_Factory(
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    // Stores the reference unchecked. Any failure from a null provider appears only when get() is
    // called.
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public GetPageInspectionSubmissionUseCase get() {
    // A fresh use case is created on every call, with a repository requested anew from the
    // provider.
    return newInstance(inspectionRepositoryProvider.get());
  }

  public static GetPageInspectionSubmissionUseCase_Factory create(
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    return new GetPageInspectionSubmissionUseCase_Factory(inspectionRepositoryProvider);
  }

  public static GetPageInspectionSubmissionUseCase_Factory create(
      javax.inject.Provider<InspectionRepository> inspectionRepositoryProvider) {
    return new GetPageInspectionSubmissionUseCase_Factory(Providers.asDaggerProvider(inspectionRepositoryProvider));
  }

  public static GetPageInspectionSubmissionUseCase newInstance(
      InspectionRepository inspectionRepository) {
    // Direct construction path, usable without any provider when the repository is already
    // available.
    return new GetPageInspectionSubmissionUseCase(inspectionRepository);
  }
}
