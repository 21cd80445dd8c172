/*
 * Builds a GoogleSignInClient from a Context by way of AuthModule; the factory keeps only the
 * Context provider, each get() pulls a Context from it and hands it to the static provide method,
 * and callers that already have a Context may call that method directly.
 */
package ixdavel.andriod.lanteza.core.data.network;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideGoogleSignInClientFactory implements Provider<GoogleSignInClient> {
  // Asked once per get() call; this class keeps no Context of its own between calls.
  private final Provider<Context> contextProvider;

  public AuthModule_ProvideGoogleSignInClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleSignInClient get() {
    return provideGoogleSignInClient(contextProvider.get());
  }

  // This overload passes the javax.inject.Provider source through Providers.asDaggerProvider first, so the field always holds a Provider
  // whichever overload was used.
  public static AuthModule_ProvideGoogleSignInClientFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AuthModule_ProvideGoogleSignInClientFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AuthModule_ProvideGoogleSignInClientFactory create(
      Provider<Context> contextProvider) {
    return new AuthModule_ProvideGoogleSignInClientFactory(contextProvider);
  }

  public static GoogleSignInClient provideGoogleSignInClient(Context context) {
    // A null return from AuthModule makes this throw rather than return.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideGoogleSignInClient(context));
  }
}
