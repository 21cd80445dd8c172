package ixdavel.andriod.lanteza.core.data;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the preferences DataStore through DataStoreModule. Each get() makes a new one, so the
 * component must keep the result: one DataStore per file in a process.
 */
public final class DataStoreModule_GetDataStoreFactory implements Provider<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_GetDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return getDataStore(contextProvider.get());
  }

  public static DataStoreModule_GetDataStoreFactory create(javax.inject.Provider<Context> contextProvider) {
    return new DataStoreModule_GetDataStoreFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static DataStoreModule_GetDataStoreFactory create(Provider<Context> contextProvider) {
    return new DataStoreModule_GetDataStoreFactory(contextProvider);
  }

  public static DataStore<Preferences> getDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.getDataStore(context));
  }
}
