package ixdavel.andriod.lanteza.core.data.network;

import android.content.Context;

import com.amazonaws.services.s3.AmazonS3Client;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import p6.a_2;

/**
 * Reads the context source on each get() and passes that context straight to
 * NetworkModule.provideS3Client.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideS3ClientFactory implements d_2<AmazonS3Client> {
  private final d_2<Context> contextProvider;

  public NetworkModule_ProvideS3ClientFactory(d_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AmazonS3Client get() {
    return provideS3Client(contextProvider.get());
  }

  // The a_2 source is routed through e_2.a, so both overloads leave the field as a d_2.
  public static NetworkModule_ProvideS3ClientFactory create(
      a_2<Context> contextProvider) {
    return new NetworkModule_ProvideS3ClientFactory(e_2.a(contextProvider));
  }

  public static NetworkModule_ProvideS3ClientFactory create(d_2<Context> contextProvider) {
    return new NetworkModule_ProvideS3ClientFactory(contextProvider);
  }

  public static AmazonS3Client provideS3Client(Context context) {
    return c_2.c(NetworkModule.INSTANCE.provideS3Client(context));
  }
}
