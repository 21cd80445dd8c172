/*
 * Builds AppUpgradeRepository instances from four providers for a Context, a Moshi instance, a
 * DataStore and an AppUpgradeService. get() reads each provider once, in constructor order, and
 * passes the values to newInstance, which calls the constructor directly. create wraps providers
 * in a new factory, while newInstance can be called by itself when the four values are already at
 * hand.
 */
package ixdavel.andriod.lanteza.core.data.appUpgrade;

import android.content.Context;

import com.squareup.moshi.Moshi;

import androidx.datastore.core.DataStore;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.appUpgrade.remote.AppUpgradeService;

public final class AppUpgradeRepository_Factory implements Provider<AppUpgradeRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<AppUpgradeService> appUpgradeServiceProvider;

  /**
   * The constructor only stores the providers and resolves nothing, so creating the factory does
   * not touch the Context, Moshi, the DataStore or the service until get() runs.
   */
  public AppUpgradeRepository_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider, Provider<DataStore> dataStoreProvider,
      Provider<AppUpgradeService> appUpgradeServiceProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.appUpgradeServiceProvider = appUpgradeServiceProvider;
  }

  @Override
  public AppUpgradeRepository get() {
    // Each call resolves all four providers again and constructs a new repository, so two calls
    // always yield two distinct objects; argument order here must match newInstance.
    return newInstance(contextProvider.get(), moshiProvider.get(), dataStoreProvider.get(), appUpgradeServiceProvider.get());
  }

  public static AppUpgradeRepository_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider, Provider<DataStore> dataStoreProvider,
      Provider<AppUpgradeService> appUpgradeServiceProvider) {
    return new AppUpgradeRepository_Factory(contextProvider, moshiProvider, dataStoreProvider, appUpgradeServiceProvider);
  }

  /**
   * Accepts javax.inject.Provider arguments and adapts each through Providers before storing, so the
   * fields only ever hold Provider instances.
   */
  public static AppUpgradeRepository_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<DataStore> dataStoreProvider,
      javax.inject.Provider<AppUpgradeService> appUpgradeServiceProvider) {
    return new AppUpgradeRepository_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(appUpgradeServiceProvider));
  }

  public static AppUpgradeRepository newInstance(Context context, Moshi moshi,
      DataStore dataStore, AppUpgradeService appUpgradeService) {
    return new AppUpgradeRepository(context, moshi, dataStore, appUpgradeService);
  }
}
