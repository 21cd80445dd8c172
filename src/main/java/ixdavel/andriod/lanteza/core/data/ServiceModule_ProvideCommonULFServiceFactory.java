/*
 * Resolves CommonULFService from a Retrofit. The factory holds only a Retrofit provider, and get()
 * reads from it. The static provideCommonULFService forwards that Retrofit to ServiceModule and
 * checks that a service came back.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

import ixdavel.andriod.lanteza.core.data.ulf.remote.CommonULFService;

/**
 * Supplies CommonULFService through ServiceModule, built from the Retrofit that its provider returns on
 * each get(); nothing is cached here.
 */
public final class ServiceModule_ProvideCommonULFServiceFactory implements Provider<CommonULFService> {
  /**
   * The sole dependency; it is read each time get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCommonULFServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonULFService get() {
    // The static helper is shared by get() and by any code that already holds a Retrofit.
    return provideCommonULFService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideCommonULFServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // Wraps the javax.inject.Provider with Providers.asDaggerProvider, then builds the factory the
    // same way the other overload does.
    return new ServiceModule_ProvideCommonULFServiceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ServiceModule_ProvideCommonULFServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCommonULFServiceFactory(retrofitProvider);
  }

  public static CommonULFService provideCommonULFService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when ServiceModule yields null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCommonULFService(retrofit));
  }
}
