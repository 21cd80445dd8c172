/*
 * Maps Retrofit to WorkOrderService. get() pulls a Retrofit from the stored provider and calls
 * provideWorkOrderService, which delegates to ServiceModule and throws if the result is null.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

import ixdavel.andriod.lanteza.core.data.workOrder.remote.WorkOrderService;

/**
 * Supplies WorkOrderService through ServiceModule, built from the Retrofit that its provider returns on
 * each get(); nothing is cached here.
 */
public final class ServiceModule_ProvideWorkOrderServiceFactory implements Provider<WorkOrderService> {
  /**
   * Final and set by the constructor; get() reads it on every call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideWorkOrderServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkOrderService get() {
    // Nothing is memoised, so each get() asks ServiceModule anew.
    return provideWorkOrderService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideWorkOrderServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // Wraps javax.inject.Provider into Dagger's Provider; otherwise the same as the overload
    // below.
    return new ServiceModule_ProvideWorkOrderServiceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ServiceModule_ProvideWorkOrderServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideWorkOrderServiceFactory(retrofitProvider);
  }

  public static WorkOrderService provideWorkOrderService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when ServiceModule returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideWorkOrderService(retrofit));
  }
}
