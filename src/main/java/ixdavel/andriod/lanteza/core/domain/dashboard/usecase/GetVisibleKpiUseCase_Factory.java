/*
 * Produces GetVisibleKpiUseCase objects backed by a DashboardRepository obtained from a stored
 * provider. Creation is deferred: the constructor and both create methods just record the
 * provider, and get() resolves it and delegates to newInstance.
 */
package ixdavel.andriod.lanteza.core.domain.dashboard.usecase;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.dashboard.DashboardRepository;

public final class GetVisibleKpiUseCase_Factory implements Provider {
  private final Provider dashboardRepositoryProvider;

  public GetVisibleKpiUseCase_Factory(Provider dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public GetVisibleKpiUseCase get() {
    // A fresh use case is built on every call. The repository cast fails with ClassCastException
    // if the provider yields another type.
    return newInstance((DashboardRepository) dashboardRepositoryProvider.get());
  }

  public static GetVisibleKpiUseCase_Factory create(
      javax.inject.Provider dashboardRepositoryProvider) {
    return new GetVisibleKpiUseCase_Factory(Providers.asDaggerProvider(dashboardRepositoryProvider));
  }

  public static GetVisibleKpiUseCase_Factory create(
      Provider dashboardRepositoryProvider) {
    return new GetVisibleKpiUseCase_Factory(dashboardRepositoryProvider);
  }

  public static GetVisibleKpiUseCase newInstance(DashboardRepository dashboardRepository) {
    return new GetVisibleKpiUseCase(dashboardRepository);
  }
}
