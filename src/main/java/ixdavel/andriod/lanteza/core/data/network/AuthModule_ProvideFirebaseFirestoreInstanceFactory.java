/*
 * Supplies the FirebaseFirestore object from AuthModule to Dagger; the factory holds no state, so
 * create() shares one instance and get() simply forwards to the static provide method.
 */
package ixdavel.andriod.lanteza.core.data.network;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideFirebaseFirestoreInstanceFactory implements Provider<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return provideFirebaseFirestoreInstance();
  }

  public static AuthModule_ProvideFirebaseFirestoreInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore provideFirebaseFirestoreInstance() {
    // checkNotNullFromProvides fails fast when AuthModule yields null, instead of passing null on
    // to dependents.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideFirebaseFirestoreInstance());
  }

  private static final class InstanceHolder {
    static final AuthModule_ProvideFirebaseFirestoreInstanceFactory INSTANCE = new AuthModule_ProvideFirebaseFirestoreInstanceFactory();
  }
}
