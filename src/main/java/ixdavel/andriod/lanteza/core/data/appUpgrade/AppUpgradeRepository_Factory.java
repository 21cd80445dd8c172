package ixdavel.andriod.lanteza.core.data.appUpgrade;

import android.content.Context;

import com.squareup.moshi.Moshi;

import datastore.DataStore;

import injection.Provider;
import injection.ProviderHelper;

import ixdavel.andriod.lanteza.core.data.appUpgrade.remote.AppUpgradeService;

import provider.RawProvider;

/**
 * Builds AppUpgradeRepository from four providers. No instance is kept, so every get() constructs
 * a new repository.
 */
public final class AppUpgradeRepository_Factory implements Provider<AppUpgradeRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<AppUpgradeService> appUpgradeServiceProvider;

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
    // Each dependency is fetched from its provider at call time. A scoped provider hands back its
    // shared instance; an unscoped one creates a new one.
    return newInstance(contextProvider.get(), moshiProvider.get(), dataStoreProvider.get(), appUpgradeServiceProvider.get());
  }

  public static AppUpgradeRepository_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider, Provider<DataStore> dataStoreProvider,
      Provider<AppUpgradeService> appUpgradeServiceProvider) {
    return new AppUpgradeRepository_Factory(contextProvider, moshiProvider, dataStoreProvider, appUpgradeServiceProvider);
  }

  /**
   * Accepts RawProvider arguments and adapts each through ProviderHelper before storing, so the
   * fields only ever hold injection.Provider instances.
   */
  public static AppUpgradeRepository_Factory create(RawProvider<Context> contextProvider,
      RawProvider<Moshi> moshiProvider, RawProvider<DataStore> dataStoreProvider,
      RawProvider<AppUpgradeService> appUpgradeServiceProvider) {
    return new AppUpgradeRepository_Factory(ProviderHelper.asDaggerProvider(contextProvider), ProviderHelper.asDaggerProvider(moshiProvider), ProviderHelper.asDaggerProvider(dataStoreProvider), ProviderHelper.asDaggerProvider(appUpgradeServiceProvider));
  }

  /**
   * Builds the repository without going through providers. get() delegates here, so both paths
   * construct it identically.
   */
  public static AppUpgradeRepository newInstance(Context context, Moshi moshi,
      DataStore dataStore, AppUpgradeService appUpgradeService) {
    return new AppUpgradeRepository(context, moshi, dataStore, appUpgradeService);
  }
}
