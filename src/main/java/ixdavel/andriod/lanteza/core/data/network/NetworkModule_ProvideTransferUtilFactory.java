/*
 * Creates a TransferUtility from a Context and an AmazonS3Client through NetworkModule. The
 * factory keeps both providers and, on each get(), reads the Context first and the S3 client
 * second before calling the static provide method. The javax.inject create overload wraps each
 * source with Providers.asDaggerProvider, so both overloads yield the same field types.
 */
package ixdavel.andriod.lanteza.core.data.network;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideTransferUtilFactory implements Provider<TransferUtility> {
  private final Provider<Context> contextProvider;

  private final Provider<AmazonS3Client> s3ClientProvider;

  public NetworkModule_ProvideTransferUtilFactory(Provider<Context> contextProvider,
      Provider<AmazonS3Client> s3ClientProvider) {
    this.contextProvider = contextProvider;
    this.s3ClientProvider = s3ClientProvider;
  }

  @Override
  public TransferUtility get() {
    // Both arguments come from their providers at call time, so any change in what those providers
    // return shows up on the next get().
    return provideTransferUtil(contextProvider.get(), s3ClientProvider.get());
  }

  public static NetworkModule_ProvideTransferUtilFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AmazonS3Client> s3ClientProvider) {
    return new NetworkModule_ProvideTransferUtilFactory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(s3ClientProvider));
  }

  public static NetworkModule_ProvideTransferUtilFactory create(Provider<Context> contextProvider,
      Provider<AmazonS3Client> s3ClientProvider) {
    return new NetworkModule_ProvideTransferUtilFactory(contextProvider, s3ClientProvider);
  }

  public static TransferUtility provideTransferUtil(Context context, AmazonS3Client s3Client) {
    // Throws if NetworkModule returns null for the utility.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTransferUtil(context, s3Client));
  }
}
