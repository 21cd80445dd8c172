package ixdavel.andriod.lanteza.core.domain.inspection.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;

/**
 * Builds GetInspectionSubmissionUseCase. The only field is final, so one factory always draws from
 * the same provider.
 */
public final class GetInspectionSubmissionUseCase_Factory implements Provider<GetInspectionSubmissionUseCase> {
  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  public GetInspectionSubmissionUseCase_Factory(
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public GetInspectionSubmissionUseCase get() {
    // Every call creates a new use case. Whether they share a repository depends on what the
    // provider returns.
    return newInstance(inspectionRepositoryProvider.get());
  }

  public static GetInspectionSubmissionUseCase_Factory create(
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    return new GetInspectionSubmissionUseCase_Factory(inspectionRepositoryProvider);
  }

  public static GetInspectionSubmissionUseCase_Factory create(
      javax.inject.Provider<InspectionRepository> inspectionRepositoryProvider) {
    // Same as the Provider overload once Providers.asDaggerProvider has adapted the argument.
    return new GetInspectionSubmissionUseCase_Factory(Providers.asDaggerProvider(inspectionRepositoryProvider));
  }

  public static GetInspectionSubmissionUseCase newInstance(
      InspectionRepository inspectionRepository) {
    return new GetInspectionSubmissionUseCase(inspectionRepository);
  }
}
