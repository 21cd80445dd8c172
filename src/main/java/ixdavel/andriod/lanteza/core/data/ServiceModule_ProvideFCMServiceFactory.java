/*
 * Yields FCMService from Retrofit. get() asks the stored provider for a Retrofit and forwards it
 * to provideFCMService, which obtains the service from ServiceModule and fails on null.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

import ixdavel.andriod.lanteza.core.data.fcm.remote.FCMService;

/**
 * Supplies FCMService through ServiceModule, built from the Retrofit that its provider returns on
 * each get(); nothing is cached here.
 */
public final class ServiceModule_ProvideFCMServiceFactory implements Provider<FCMService> {
  /**
   * Read on every get(); the factory holds no Retrofit itself.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideFCMServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FCMService get() {
    // Because nothing is stored, two calls may return two different services.
    return provideFCMService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideFCMServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // This overload differs from the next one only by wrapping its argument with
    // Providers.asDaggerProvider.
    return new ServiceModule_ProvideFCMServiceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ServiceModule_ProvideFCMServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideFCMServiceFactory(retrofitProvider);
  }

  public static FCMService provideFCMService(Retrofit retrofit) {
    // Throws NullPointerException if ServiceModule gives null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFCMService(retrofit));
  }
}
