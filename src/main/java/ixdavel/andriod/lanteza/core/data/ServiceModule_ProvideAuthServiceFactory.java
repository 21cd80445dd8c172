/*
 * Builds AuthService from Retrofit in two steps. get() asks retrofitProvider for a Retrofit, then
 * the static provideAuthService passes it to ServiceModule and checks that the result is not null.
 * The static method can also be called directly with a Retrofit in hand.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

import ixdavel.andriod.lanteza.core.data.auth.remote.AuthService;

/**
 * Supplies AuthService through ServiceModule, built from the Retrofit that its provider returns on
 * each get(); nothing is cached here.
 */
public final class ServiceModule_ProvideAuthServiceFactory implements Provider<AuthService> {
  /**
   * The only source of Retrofit for this factory; it is called once per get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAuthServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return provideAuthService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideAuthServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider before storing it.
    return new ServiceModule_ProvideAuthServiceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ServiceModule_ProvideAuthServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideAuthServiceFactory(retrofitProvider);
  }

  public static AuthService provideAuthService(Retrofit retrofit) {
    // A null service from ServiceModule fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAuthService(retrofit));
  }
}
