/*
 * Produces IntegrationService on demand. A create overload builds the factory around a Retrofit
 * provider, and get() pulls a Retrofit from it. The static provideIntegrationService then calls
 * ServiceModule and checks for null.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

import ixdavel.andriod.lanteza.core.data.integration.remote.IntegrationService;

/**
 * Supplies IntegrationService through ServiceModule, built from the Retrofit that its provider returns on
 * each get(); nothing is cached here.
 */
public final class ServiceModule_ProvideIntegrationServiceFactory implements Provider<IntegrationService> {
  /**
   * A final reference set once; it is consulted on every get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideIntegrationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IntegrationService get() {
    // The Retrofit is looked up at call time, so a change in what the provider returns shows up on
    // the next get().
    return provideIntegrationService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideIntegrationServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // Converts javax.inject.Provider to Dagger's Provider, then behaves like the other overload.
    return new ServiceModule_ProvideIntegrationServiceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ServiceModule_ProvideIntegrationServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideIntegrationServiceFactory(retrofitProvider);
  }

  public static IntegrationService provideIntegrationService(Retrofit retrofit) {
    // A null from ServiceModule fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideIntegrationService(retrofit));
  }
}
