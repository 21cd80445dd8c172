package ixdavel.andriod.lanteza.core.data.network;

import com.squareup.moshi.Moshi;

import l6.c_2;
import l6.d_2;

/**
 * Needs no dependencies, so every caller gets the same lazily created factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideMoshiFactory implements d_2<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static NetworkModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return c_2.c(NetworkModule.INSTANCE.provideMoshi());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideMoshiFactory INSTANCE = new NetworkModule_ProvideMoshiFactory();
  }
}
