/*
 * Supplies GetAllKpiUseCase instances that depend on a single DashboardRepository. The provider
 * passed in at construction is kept and read afresh on every get(), and newInstance wraps the
 * plain constructor call for callers that already hold a repository.
 */
package ixdavel.andriod.lanteza.core.domain.dashboard.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.dashboard.DashboardRepository;

public final class GetAllKpiUseCase_Factory implements Provider {
  private final Provider dashboardRepositoryProvider;

  public GetAllKpiUseCase_Factory(Provider dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public GetAllKpiUseCase get() {
    // The raw Provider result is cast to DashboardRepository, so a provider of another type
    // surfaces only here, as a ClassCastException. Each call returns a distinct use case.
    return newInstance((DashboardRepository) dashboardRepositoryProvider.get());
  }

  /**
   * The javax.inject.Provider argument is passed through Providers.asDaggerProvider, whose result fills the Provider field, so both create
   * forms end up storing a Provider.
   */
  public static GetAllKpiUseCase_Factory create(
      javax.inject.Provider dashboardRepositoryProvider) {
    return new GetAllKpiUseCase_Factory(Providers.asDaggerProvider(dashboardRepositoryProvider));
  }

  public static GetAllKpiUseCase_Factory create(
      Provider dashboardRepositoryProvider) {
    return new GetAllKpiUseCase_Factory(dashboardRepositoryProvider);
  }

  public static GetAllKpiUseCase newInstance(DashboardRepository dashboardRepository) {
    return new GetAllKpiUseCase(dashboardRepository);
  }
}
