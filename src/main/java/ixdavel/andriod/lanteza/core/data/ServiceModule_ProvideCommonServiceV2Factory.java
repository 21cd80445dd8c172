/*
 * Produces CommonServiceV2 lazily: nothing happens until get(). That call draws a Retrofit from
 * the stored provider and routes it through provideCommonServiceV2 to ServiceModule, whose result
 * must not be null.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

import ixdavel.andriod.lanteza.core.data.common.remote.CommonServiceV2;

/**
 * Supplies CommonServiceV2 through ServiceModule, built from the Retrofit that its provider returns on
 * each get(); nothing is cached here.
 */
public final class ServiceModule_ProvideCommonServiceV2Factory implements Provider<CommonServiceV2> {
  /**
   * Final and set by the constructor; each get() calls it once.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideCommonServiceV2Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonServiceV2 get() {
    // Two get() calls make two ServiceModule calls, so any sharing of one instance has to come
    // from the caller.
    return provideCommonServiceV2(retrofitProvider.get());
  }

  public static ServiceModule_ProvideCommonServiceV2Factory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // The javax.inject overload only adds a Providers.asDaggerProvider wrap; otherwise it matches
    // the overload below.
    return new ServiceModule_ProvideCommonServiceV2Factory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ServiceModule_ProvideCommonServiceV2Factory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideCommonServiceV2Factory(retrofitProvider);
  }

  public static CommonServiceV2 provideCommonServiceV2(Retrofit retrofit) {
    // A null from ServiceModule becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCommonServiceV2(retrofit));
  }
}
