/*
 * Produces a Retrofit object from an OkHttpClient and a Moshi instance via
 * NetworkModule.getInstanceV2; the factory stores both providers, and get() reads the client
 * first, then Moshi, before calling the static method that checks the result for null.
 */
package ixdavel.andriod.lanteza.core.data.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_GetInstanceV2Factory implements Provider<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_GetInstanceV2Factory(Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Both dependencies are requested anew on every call; whether they are shared objects depends
    // on how their providers are bound.
    return getInstanceV2(clientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_GetInstanceV2Factory create(
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<Moshi> moshiProvider) {
    return new NetworkModule_GetInstanceV2Factory(Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(moshiProvider));
  }

  public static NetworkModule_GetInstanceV2Factory create(Provider<OkHttpClient> clientProvider,
      Provider<Moshi> moshiProvider) {
    return new NetworkModule_GetInstanceV2Factory(clientProvider, moshiProvider);
  }

  public static Retrofit getInstanceV2(OkHttpClient client, Moshi moshi) {
    // Throws instead of returning null if NetworkModule gives back no Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getInstanceV2(client, moshi));
  }
}
