/*
 * Connects a Retrofit provider to ErrorLoggerService. The constructor stores the provider, and
 * get() fetches a Retrofit and calls provideErrorLoggerService. That static method delegates to
 * ServiceModule and verifies the result is present.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

import ixdavel.andriod.lanteza.core.data.network.remote.ErrorLoggerService;

/**
 * Supplies ErrorLoggerService through ServiceModule, built from the Retrofit that its provider returns on
 * each get(); nothing is cached here.
 */
public final class ServiceModule_ProvideErrorLoggerServiceFactory implements Provider<ErrorLoggerService> {
  /**
   * The factory's only state; get() reads it each time.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideErrorLoggerServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ErrorLoggerService get() {
    // No instance is held between calls; each get() goes back to ServiceModule.
    return provideErrorLoggerService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideErrorLoggerServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // Adapts a javax.inject.Provider before handing it to the constructor.
    return new ServiceModule_ProvideErrorLoggerServiceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ServiceModule_ProvideErrorLoggerServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideErrorLoggerServiceFactory(retrofitProvider);
  }

  public static ErrorLoggerService provideErrorLoggerService(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from ServiceModule into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideErrorLoggerService(retrofit));
  }
}
