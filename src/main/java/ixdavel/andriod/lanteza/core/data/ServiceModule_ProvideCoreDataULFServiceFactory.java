/*
 * Chains Retrofit to CoreDataULFService. A create overload stores the Retrofit provider, and get()
 * draws from it. provideCoreDataULFService then asks ServiceModule for the service and stops on a
 * null result.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

import ixdavel.andriod.lanteza.core.data.ulf.remote.CoreDataULFService;

/**
 * Supplies CoreDataULFService through ServiceModule, built from the Retrofit that its provider returns on
 * each get(); nothing is cached here.
 */
public final class ServiceModule_ProvideCoreDataULFServiceFactory implements Provider<CoreDataULFService> {
  /**
   * Kept for the factory's whole life; get() consults it on every call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCoreDataULFServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoreDataULFService get() {
    // The Retrofit is fetched here, at call time, not when the factory is built.
    return provideCoreDataULFService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideCoreDataULFServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // The javax.inject overload converts its argument to a Dagger Provider first; both overloads
    // then build the factory the same way.
    return new ServiceModule_ProvideCoreDataULFServiceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ServiceModule_ProvideCoreDataULFServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCoreDataULFServiceFactory(retrofitProvider);
  }

  public static CoreDataULFService provideCoreDataULFService(Retrofit retrofit) {
    // Throws NullPointerException if ServiceModule returns null, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCoreDataULFService(retrofit));
  }
}
