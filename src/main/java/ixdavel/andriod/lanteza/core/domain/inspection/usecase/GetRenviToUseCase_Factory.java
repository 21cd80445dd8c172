package ixdavel.andriod.lanteza.core.domain.inspection.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.inspection.InspectionRepository;

/**
 * Builds GetRenviToUseCase. The only field is final, so one factory always draws from
 * the same provider.
 */
public final class GetRenviToUseCase_Factory implements Provider<GetRenviToUseCase> {
  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  public GetRenviToUseCase_Factory(
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public GetRenviToUseCase get() {
    // Every call creates a new use case. Whether they share a repository depends on what the
    // provider returns.
    return newInstance(inspectionRepositoryProvider.get());
  }

  public static GetRenviToUseCase_Factory create(
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    return new GetRenviToUseCase_Factory(inspectionRepositoryProvider);
  }

  public static GetRenviToUseCase_Factory create(
      javax.inject.Provider<InspectionRepository> inspectionRepositoryProvider) {
    // Same as the Provider overload once Providers.asDaggerProvider has adapted the argument.
    return new GetRenviToUseCase_Factory(Providers.asDaggerProvider(inspectionRepositoryProvider));
  }

  public static GetRenviToUseCase newInstance(
      InspectionRepository inspectionRepository) {
    return new GetRenviToUseCase(inspectionRepository);
  }
}
