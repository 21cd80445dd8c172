/*
 * Maps a Retrofit to an AppUpgradeService on request. get() pulls one Retrofit from the stored
 * provider and hands it to provideAppUpgradeService, the static entry that defers to ServiceModule
 * and refuses null.
 */
package ixdavel.andriod.lanteza.core.data;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import retrofit2.Retrofit;

import ixdavel.andriod.lanteza.core.data.appUpgrade.remote.AppUpgradeService;

/**
 * Supplies AppUpgradeService through ServiceModule, built from the Retrofit that its provider returns on
 * each get(); nothing is cached here.
 */
public final class ServiceModule_ProvideAppUpgradeServiceFactory implements Provider<AppUpgradeService> {
  /**
   * Set once in the constructor and never replaced; every get() goes through it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAppUpgradeServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppUpgradeService get() {
    return provideAppUpgradeService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideAppUpgradeServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    // Either create overload gives the same kind of factory; this one first adapts a
    // javax.inject.Provider to Dagger's Provider.
    return new ServiceModule_ProvideAppUpgradeServiceFactory(Providers.asDaggerProvider(retrofitProvider));
  }

  public static ServiceModule_ProvideAppUpgradeServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideAppUpgradeServiceFactory(retrofitProvider);
  }

  public static AppUpgradeService provideAppUpgradeService(Retrofit retrofit) {
    // Throws NullPointerException if ServiceModule returns null, so callers of get() can rely on a
    // non-null service.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAppUpgradeService(retrofit));
  }
}
