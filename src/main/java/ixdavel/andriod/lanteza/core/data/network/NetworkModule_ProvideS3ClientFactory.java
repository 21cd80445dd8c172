/*
 * Creates an AmazonS3Client from a Context through NetworkModule; only the Context provider is
 * stored, and get() fetches a Context each time and passes it to the static provide method, which
 * rejects a null client.
 */
package ixdavel.andriod.lanteza.core.data.network;

import android.content.Context;

import com.amazonaws.services.s3.AmazonS3Client;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideS3ClientFactory implements Provider<AmazonS3Client> {
  // Read lazily in get(), not at construction, so building the factory does not require a Context
  // yet.
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideS3ClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AmazonS3Client get() {
    return provideS3Client(contextProvider.get());
  }

  // The javax.inject.Provider source is routed through Providers.asDaggerProvider, so both overloads leave the field as a Provider.
  public static NetworkModule_ProvideS3ClientFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new NetworkModule_ProvideS3ClientFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static NetworkModule_ProvideS3ClientFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideS3ClientFactory(contextProvider);
  }

  public static AmazonS3Client provideS3Client(Context context) {
    // Callers holding a Context can use this directly; the null check still applies.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideS3Client(context));
  }
}
