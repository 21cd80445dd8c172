package ixdavel.andriod.lanteza.core.data.network;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import l6.c_2;
import l6.d_2;
import l6.e_2;

import p6.a_2;

/**
 * Unlike the input-free factories, this one keeps a context source. Each get() builds the client
 * from the context that source returns at call time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideGoogleSignInClientFactory implements d_2<GoogleSignInClient> {
  private final d_2<Context> contextProvider;

  public AuthModule_ProvideGoogleSignInClientFactory(d_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleSignInClient get() {
    return provideGoogleSignInClient(contextProvider.get());
  }

  // This overload passes the a_2 source through e_2.a first, so the field always holds a d_2
  // whichever overload was used.
  public static AuthModule_ProvideGoogleSignInClientFactory create(
      a_2<Context> contextProvider) {
    return new AuthModule_ProvideGoogleSignInClientFactory(e_2.a(contextProvider));
  }

  public static AuthModule_ProvideGoogleSignInClientFactory create(
      d_2<Context> contextProvider) {
    return new AuthModule_ProvideGoogleSignInClientFactory(contextProvider);
  }

  public static GoogleSignInClient provideGoogleSignInClient(Context context) {
    return c_2.c(AuthModule.INSTANCE.provideGoogleSignInClient(context));
  }
}
