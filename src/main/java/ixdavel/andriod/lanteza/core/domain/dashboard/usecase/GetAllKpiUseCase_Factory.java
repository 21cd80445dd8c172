package ixdavel.andriod.lanteza.core.domain.dashboard.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.dashboard.DashboardRepository;

import p6.a_2;

/**
 * Builds a GetAllKpiUseCase from one dashboard repository provider, creating a new use case on
 * every get().
 */
public final class GetAllKpiUseCase_Factory implements d_2 {
  private final d_2 dashboardRepositoryProvider;

  public GetAllKpiUseCase_Factory(d_2 dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public GetAllKpiUseCase get() {
    return newInstance((DashboardRepository) dashboardRepositoryProvider.get());
  }

  /**
   * The a_2 argument is passed through e_2.a, whose result fills the d_2 field, so both create
   * forms end up storing a d_2.
   */
  public static GetAllKpiUseCase_Factory create(
      a_2 dashboardRepositoryProvider) {
    return new GetAllKpiUseCase_Factory(e_2.a(dashboardRepositoryProvider));
  }

  public static GetAllKpiUseCase_Factory create(
      d_2 dashboardRepositoryProvider) {
    return new GetAllKpiUseCase_Factory(dashboardRepositoryProvider);
  }

  /**
   * Static path that builds the use case from a repository already in hand, with no provider
   * involved.
   */
  public static GetAllKpiUseCase newInstance(DashboardRepository dashboardRepository) {
    return new GetAllKpiUseCase(dashboardRepository);
  }
}
