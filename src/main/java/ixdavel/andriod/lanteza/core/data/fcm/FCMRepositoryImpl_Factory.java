package ixdavel.andriod.lanteza.core.data.fcm;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import g2.h_2;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.fcm.remote.FCMService;

import p6.a_2;

/**
 * Builds FCMRepositoryImpl from four providers. Nothing is cached here, so every get() call
 * constructs a new repository.
 */
public final class FCMRepositoryImpl_Factory implements d_2 {
  private final d_2 dataStoreProvider;

  private final d_2 firebaseMessagingProvider;

  private final d_2 fcmServiceProvider;

  private final d_2 firebaseAuthProvider;

  public FCMRepositoryImpl_Factory(d_2 dataStoreProvider,
      d_2 firebaseMessagingProvider, d_2 fcmServiceProvider,
      d_2 firebaseAuthProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.fcmServiceProvider = fcmServiceProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  public static FCMRepositoryImpl_Factory create(a_2 dataStoreProvider,
      a_2 firebaseMessagingProvider, a_2 fcmServiceProvider,
      a_2 firebaseAuthProvider) {
    return new FCMRepositoryImpl_Factory(e_2.a(dataStoreProvider), e_2.a(firebaseMessagingProvider), e_2.a(fcmServiceProvider), e_2.a(firebaseAuthProvider));
  }

  public static FCMRepositoryImpl newInstance(h_2 dataStore,
      FirebaseMessaging firebaseMessaging, FCMService fcmService,
      FirebaseAuth firebaseAuth) {
    return new FCMRepositoryImpl(dataStore, firebaseMessaging, fcmService, firebaseAuth);
  }

  /**
   * The providers are stored as given. All four share type d_2, so swapped arguments compile and
   * only fail at get() with ClassCastException.
   */
  public static FCMRepositoryImpl_Factory create(d_2 dataStoreProvider,
      d_2 firebaseMessagingProvider, d_2 fcmServiceProvider,
      d_2 firebaseAuthProvider) {
    return new FCMRepositoryImpl_Factory(dataStoreProvider, firebaseMessagingProvider, fcmServiceProvider, firebaseAuthProvider);
  }

  @Override
  public FCMRepositoryImpl get() {
    // Each cast must match the type newInstance expects. A provider bound to anything else fails
    // here.
    return newInstance((h_2) dataStoreProvider.get(), (FirebaseMessaging) firebaseMessagingProvider.get(), (FCMService) fcmServiceProvider.get(), (FirebaseAuth) firebaseAuthProvider.get());
  }
}
