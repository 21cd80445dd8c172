package ixdavel.andriod.lanteza.core.domain.dashboard.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.dashboard.DashboardRepository;

import p6.a_2;

/**
 * Supplies UpdateKpiUseCase instances backed by the dashboard repository provider, one new
 * instance per get() call.
 */
public final class UpdateKpiUseCase_Factory implements d_2 {
  private final d_2 dashboardRepositoryProvider;

  public UpdateKpiUseCase_Factory(d_2 dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public UpdateKpiUseCase get() {
    return newInstance((DashboardRepository) dashboardRepositoryProvider.get());
  }

  /**
   * The a_2 form is routed through e_2.a. The d_2 form below stores the provider exactly as given.
   */
  public static UpdateKpiUseCase_Factory create(
      a_2 dashboardRepositoryProvider) {
    return new UpdateKpiUseCase_Factory(e_2.a(dashboardRepositoryProvider));
  }

  public static UpdateKpiUseCase_Factory create(
      d_2 dashboardRepositoryProvider) {
    return new UpdateKpiUseCase_Factory(dashboardRepositoryProvider);
  }

  public static UpdateKpiUseCase newInstance(DashboardRepository dashboardRepository) {
    return new UpdateKpiUseCase(dashboardRepository);
  }
}
