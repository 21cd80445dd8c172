/*
 * Builds FCMRepositoryImpl from four providers: a DataStore, FirebaseMessaging, the FCMService and
 * FirebaseAuth. get() calls each provider once, in that order, casts the results and passes them
 * to newInstance, so every call yields a new repository. The javax.inject overload of create wraps
 * each provider with Providers.asDaggerProvider before storing it.
 */
package ixdavel.andriod.lanteza.core.data.fcm;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.datastore.core.DataStore;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.fcm.remote.FCMService;

public final class FCMRepositoryImpl_Factory implements Provider {
  private final Provider dataStoreProvider;

  private final Provider firebaseMessagingProvider;

  private final Provider fcmServiceProvider;

  private final Provider firebaseAuthProvider;

  /**
   * Stores the providers only; no dependency is fetched until get().
   */
  public FCMRepositoryImpl_Factory(Provider dataStoreProvider,
      Provider firebaseMessagingProvider, Provider fcmServiceProvider,
      Provider firebaseAuthProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.fcmServiceProvider = fcmServiceProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  public static FCMRepositoryImpl_Factory create(javax.inject.Provider dataStoreProvider,
      javax.inject.Provider firebaseMessagingProvider, javax.inject.Provider fcmServiceProvider,
      javax.inject.Provider firebaseAuthProvider) {
    return new FCMRepositoryImpl_Factory(Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(firebaseMessagingProvider), Providers.asDaggerProvider(fcmServiceProvider), Providers.asDaggerProvider(firebaseAuthProvider));
  }

  /**
   * Calls the constructor directly, for callers that already have all four dependencies.
   */
  public static FCMRepositoryImpl newInstance(DataStore dataStore,
      FirebaseMessaging firebaseMessaging, FCMService fcmService,
      FirebaseAuth firebaseAuth) {
    return new FCMRepositoryImpl(dataStore, firebaseMessaging, fcmService, firebaseAuth);
  }

  /**
   * The providers are stored as given. All four share type Provider, so swapped arguments compile and
   * only fail at get() with ClassCastException.
   */
  public static FCMRepositoryImpl_Factory create(Provider dataStoreProvider,
      Provider firebaseMessagingProvider, Provider fcmServiceProvider,
      Provider firebaseAuthProvider) {
    return new FCMRepositoryImpl_Factory(dataStoreProvider, firebaseMessagingProvider, fcmServiceProvider, firebaseAuthProvider);
  }

  /**
   * Overrides the raw get(), which returns Object, with an FCMRepositoryImpl return type.
   */
  @Override
  public FCMRepositoryImpl get() {
    // A provider returning the wrong type throws ClassCastException at its cast, after the
    // providers to its left have already been called and before the constructor runs.
    return newInstance((DataStore) dataStoreProvider.get(), (FirebaseMessaging) firebaseMessagingProvider.get(), (FCMService) fcmServiceProvider.get(), (FirebaseAuth) firebaseAuthProvider.get());
  }
}
