/*
 * Supplies UpdateKpiUseCase instances, each wrapping the DashboardRepository that the stored
 * provider returns at the moment get() runs. The provider is captured once at construction and
 * never replaced, since the field is final, and newInstance is the single place the use case
 * constructor is called.
 */
package ixdavel.andriod.lanteza.core.domain.dashboard.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.dashboard.DashboardRepository;

public final class UpdateKpiUseCase_Factory implements Provider {
  private final Provider dashboardRepositoryProvider;

  public UpdateKpiUseCase_Factory(Provider dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public UpdateKpiUseCase get() {
    // Because the provider is resolved here rather than at construction, it is consulted once per
    // use case built, not once per factory.
    return newInstance((DashboardRepository) dashboardRepositoryProvider.get());
  }

  /**
   * The javax.inject.Provider form is routed through Providers.asDaggerProvider. The Provider form below stores the provider exactly as given.
   */
  public static UpdateKpiUseCase_Factory create(
      javax.inject.Provider dashboardRepositoryProvider) {
    return new UpdateKpiUseCase_Factory(Providers.asDaggerProvider(dashboardRepositoryProvider));
  }

  public static UpdateKpiUseCase_Factory create(
      Provider dashboardRepositoryProvider) {
    return new UpdateKpiUseCase_Factory(dashboardRepositoryProvider);
  }

  public static UpdateKpiUseCase newInstance(DashboardRepository dashboardRepository) {
    return new UpdateKpiUseCase(dashboardRepository);
  }
}
