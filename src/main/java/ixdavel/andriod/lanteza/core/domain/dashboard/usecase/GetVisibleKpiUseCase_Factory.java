package ixdavel.andriod.lanteza.core.domain.dashboard.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.dashboard.DashboardRepository;

import p6.a_2;

/**
 * Builds a GetVisibleKpiUseCase from a single dashboard repository provider. No instance is kept,
 * so each get() yields a new use case.
 */
public final class GetVisibleKpiUseCase_Factory implements d_2 {
  private final d_2 dashboardRepositoryProvider;

  public GetVisibleKpiUseCase_Factory(d_2 dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public GetVisibleKpiUseCase get() {
    // This cast throws ClassCastException if the provider returns anything other than a
    // DashboardRepository.
    return newInstance((DashboardRepository) dashboardRepositoryProvider.get());
  }

  public static GetVisibleKpiUseCase_Factory create(
      a_2 dashboardRepositoryProvider) {
    return new GetVisibleKpiUseCase_Factory(e_2.a(dashboardRepositoryProvider));
  }

  public static GetVisibleKpiUseCase_Factory create(
      d_2 dashboardRepositoryProvider) {
    return new GetVisibleKpiUseCase_Factory(dashboardRepositoryProvider);
  }

  public static GetVisibleKpiUseCase newInstance(DashboardRepository dashboardRepository) {
    return new GetVisibleKpiUseCase(dashboardRepository);
  }
}
