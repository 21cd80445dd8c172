package ixdavel.andriod.lanteza.core.data.network;

import com.squareup.moshi.Moshi;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import okhttp3.OkHttpClient;

import p6.a_2;

import retrofit2.Retrofit;

/**
 * The HTTP client and Moshi are read from their sources on each get(). The Retrofit returned
 * reflects whatever those sources hand back at that moment.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_GetInstanceV2Factory implements d_2<Retrofit> {
  private final d_2<OkHttpClient> clientProvider;

  private final d_2<Moshi> moshiProvider;

  public NetworkModule_GetInstanceV2Factory(d_2<OkHttpClient> clientProvider,
      d_2<Moshi> moshiProvider) {
    this.clientProvider = clientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    return getInstanceV2(clientProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_GetInstanceV2Factory create(
      a_2<OkHttpClient> clientProvider,
      a_2<Moshi> moshiProvider) {
    return new NetworkModule_GetInstanceV2Factory(e_2.a(clientProvider), e_2.a(moshiProvider));
  }

  public static NetworkModule_GetInstanceV2Factory create(d_2<OkHttpClient> clientProvider,
      d_2<Moshi> moshiProvider) {
    return new NetworkModule_GetInstanceV2Factory(clientProvider, moshiProvider);
  }

  // Argument order is client first, then Moshi, matching NetworkModule.getInstanceV2.
  public static Retrofit getInstanceV2(OkHttpClient client, Moshi moshi) {
    return c_2.c(NetworkModule.INSTANCE.getInstanceV2(client, moshi));
  }
}
