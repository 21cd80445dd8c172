/*
 * Supplies DashboardKpiService by way of provideKpiService. get() fetches a Retrofit from the
 * stored provider, and that static method asks ServiceModule for the service and null-checks it.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

import ixdavel.andriod.lanteza.core.data.dashboard.remote.DashboardKpiService;

/**
 * Supplies DashboardKpiService through ServiceModule, built from the Retrofit that its provider returns on
 * each get(); nothing is cached here.
 */
public final class ServiceModule_ProvideKpiServiceFactory implements Provider<DashboardKpiService> {
  /**
   * Read on each get(); the factory keeps nothing else.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideKpiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DashboardKpiService get() {
    // Every get() reaches ServiceModule again, so any single shared instance must be arranged by
    // the caller.
    return provideKpiService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideKpiServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // Adapts a javax.inject.Provider; the overload below takes Dagger's Provider directly.
    return new ServiceModule_ProvideKpiServiceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ServiceModule_ProvideKpiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideKpiServiceFactory(retrofitProvider);
  }

  public static DashboardKpiService provideKpiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException on a null service.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideKpiService(retrofit));
  }
}
