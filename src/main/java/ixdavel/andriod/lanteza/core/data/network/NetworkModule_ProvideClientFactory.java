/*
 * Exposes NetworkModule's OkHttpClient to Dagger through a factory with no fields, whose create()
 * returns one shared instance held in a lazily initialized holder class.
 */
package ixdavel.andriod.lanteza.core.data.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideClientFactory implements Provider<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideClient();
  }

  public static NetworkModule_ProvideClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideClient() {
    // A null client from NetworkModule causes an exception here instead of a null result.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideClient());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideClientFactory INSTANCE = new NetworkModule_ProvideClientFactory();
  }
}
