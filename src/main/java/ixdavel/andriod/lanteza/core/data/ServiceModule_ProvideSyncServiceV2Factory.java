/*
 * Resolves SyncServiceV2. The constructor keeps a Retrofit provider, and get() draws one Retrofit
 * from it and passes it to provideSyncServiceV2. That method calls ServiceModule and refuses a
 * null result.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;

/**
 * Supplies SyncServiceV2 through ServiceModule, built from the Retrofit that its provider returns on
 * each get(); nothing is cached here.
 */
public final class ServiceModule_ProvideSyncServiceV2Factory implements Provider<SyncServiceV2> {
  /**
   * Queried each time get() is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideSyncServiceV2Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SyncServiceV2 get() {
    // The Retrofit is taken at call time, not at construction.
    return provideSyncServiceV2(retrofitProvider.get());
  }

  public static ServiceModule_ProvideSyncServiceV2Factory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // Providers.asDaggerProvider converts the javax.inject form before construction.
    return new ServiceModule_ProvideSyncServiceV2Factory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ServiceModule_ProvideSyncServiceV2Factory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideSyncServiceV2Factory(retrofitProvider);
  }

  public static SyncServiceV2 provideSyncServiceV2(Retrofit retrofit) {
    // A null from ServiceModule raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSyncServiceV2(retrofit));
  }
}
