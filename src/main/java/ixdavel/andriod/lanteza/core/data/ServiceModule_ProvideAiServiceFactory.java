/*
 * Chains a Retrofit provider to an AIService. create stores the provider, and get() fetches a
 * Retrofit and passes it to the static provideAiService. That method asks ServiceModule for the
 * service and null-checks it.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

import ixdavel.andriod.lanteza.core.data.sfAI.AIService;

/**
 * Supplies AIService through ServiceModule, built from the Retrofit that its provider returns on
 * each get(); nothing is cached here.
 */
public final class ServiceModule_ProvideAiServiceFactory implements Provider<AIService> {
  /**
   * Read anew on each get(); the factory holds no Retrofit of its own.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AIService get() {
    return provideAiService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideAiServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // Wraps the javax.inject form into Dagger's Provider; the other overload takes that form as
    // is.
    return new ServiceModule_ProvideAiServiceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ServiceModule_ProvideAiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideAiServiceFactory(retrofitProvider);
  }

  public static AIService provideAiService(Retrofit retrofit) {
    // A null from ServiceModule throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAiService(retrofit));
  }
}
