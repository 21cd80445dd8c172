/*
 * Hands AuthModule's FirebaseAuth to Dagger through a factory with no fields: get() and the static
 * provide method end in the same AuthModule call, and create() returns one shared factory.
 */
package ixdavel.andriod.lanteza.core.data.network;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideFirebaseAuthInstanceFactory implements Provider<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuthInstance();
  }

  public static AuthModule_ProvideFirebaseAuthInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuth provideFirebaseAuthInstance() {
    // Throws if AuthModule returns null, so no null FirebaseAuth reaches a dependent.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideFirebaseAuthInstance());
  }

  private static final class InstanceHolder {
    static final AuthModule_ProvideFirebaseAuthInstanceFactory INSTANCE = new AuthModule_ProvideFirebaseAuthInstanceFactory();
  }
}
