/*
 * Turns Retrofit into InventoryService. get() reads from the stored provider and hands the
 * Retrofit to provideInventoryService, whose call to ServiceModule must return a non-null service.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

import ixdavel.andriod.lanteza.core.data.inventory.remote.InventoryService;

/**
 * Supplies InventoryService through ServiceModule, built from the Retrofit that its provider returns on
 * each get(); nothing is cached here.
 */
public final class ServiceModule_ProvideInventoryServiceFactory implements Provider<InventoryService> {
  /**
   * The sole field; each get() calls it once.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideInventoryServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InventoryService get() {
    // The static provideInventoryService can be used on its own when a Retrofit is already at
    // hand.
    return provideInventoryService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideInventoryServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // Wraps with Providers.asDaggerProvider so the constructor gets Dagger's Provider type.
    return new ServiceModule_ProvideInventoryServiceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ServiceModule_ProvideInventoryServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideInventoryServiceFactory(retrofitProvider);
  }

  public static InventoryService provideInventoryService(Retrofit retrofit) {
    // Throws NullPointerException rather than return a null from ServiceModule.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideInventoryService(retrofit));
  }
}
