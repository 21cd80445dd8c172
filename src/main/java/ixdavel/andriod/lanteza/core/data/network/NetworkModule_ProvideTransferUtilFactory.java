package ixdavel.andriod.lanteza.core.data.network;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import p6.a_2;

/**
 * Depends on both a context and an S3 client source. Each get() reads the context first, then the
 * S3 client.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideTransferUtilFactory implements d_2<TransferUtility> {
  private final d_2<Context> contextProvider;

  private final d_2<AmazonS3Client> s3ClientProvider;

  public NetworkModule_ProvideTransferUtilFactory(d_2<Context> contextProvider,
      d_2<AmazonS3Client> s3ClientProvider) {
    this.contextProvider = contextProvider;
    this.s3ClientProvider = s3ClientProvider;
  }

  @Override
  public TransferUtility get() {
    // The S3 client passed in is whichever one s3ClientProvider yields now, so the transfer
    // utility is built on that client.
    return provideTransferUtil(contextProvider.get(), s3ClientProvider.get());
  }

  public static NetworkModule_ProvideTransferUtilFactory create(
      a_2<Context> contextProvider,
      a_2<AmazonS3Client> s3ClientProvider) {
    return new NetworkModule_ProvideTransferUtilFactory(e_2.a(contextProvider), e_2.a(s3ClientProvider));
  }

  public static NetworkModule_ProvideTransferUtilFactory create(d_2<Context> contextProvider,
      d_2<AmazonS3Client> s3ClientProvider) {
    return new NetworkModule_ProvideTransferUtilFactory(contextProvider, s3ClientProvider);
  }

  public static TransferUtility provideTransferUtil(Context context, AmazonS3Client s3Client) {
    return c_2.c(NetworkModule.INSTANCE.provideTransferUtil(context, s3Client));
  }
}
