/*
 * Supplies ULFService via provideDateULFService. get() takes a Retrofit from the stored provider
 * and passes it to that static method, which calls ServiceModule and rejects null.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

import ixdavel.andriod.lanteza.core.data.ulf.remote.ULFService;

/**
 * Supplies ULFService through ServiceModule, built from the Retrofit that its provider returns on
 * each get(); nothing is cached here.
 */
public final class ServiceModule_ProvideDateULFServiceFactory implements Provider<ULFService> {
  /**
   * Consulted once per get(); its result is not kept here.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideDateULFServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ULFService get() {
    // Each get() makes a fresh ServiceModule call, so any reuse depends on how the factory is
    // wrapped.
    return provideDateULFService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideDateULFServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // Providers.asDaggerProvider adapts the javax.inject form to the Provider type the constructor
    // takes.
    return new ServiceModule_ProvideDateULFServiceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ServiceModule_ProvideDateULFServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideDateULFServiceFactory(retrofitProvider);
  }

  public static ULFService provideDateULFService(Retrofit retrofit) {
    // Throws NullPointerException here when ServiceModule returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideDateULFService(retrofit));
  }
}
