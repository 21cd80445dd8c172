package ixdavel.andriod.lanteza.core.data.network;

import com.google.firebase.firestore.FirebaseFirestore;

import l6.c_2;
import l6.d_2;

/**
 * Stateless, so a single instance is enough. It is created lazily through the holder class the
 * first time create() runs, with the JVM guaranteeing one initialization.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideFirebaseFirestoreInstanceFactory implements d_2<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return provideFirebaseFirestoreInstance();
  }

  public static AuthModule_ProvideFirebaseFirestoreInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore provideFirebaseFirestoreInstance() {
    return c_2.c(AuthModule.INSTANCE.provideFirebaseFirestoreInstance());
  }

  private static final class InstanceHolder {
    static final AuthModule_ProvideFirebaseFirestoreInstanceFactory INSTANCE = new AuthModule_ProvideFirebaseFirestoreInstanceFactory();
  }
}
