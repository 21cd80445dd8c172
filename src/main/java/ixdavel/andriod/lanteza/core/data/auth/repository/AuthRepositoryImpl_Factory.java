/*
 * Creates AuthRepositoryImpl objects from eight providers for a Context, a DataStore,
 * FirebaseAuth, an AuthService, a DatabaseRepository, an SFDatabase, an OrganisationDAO and an
 * FCMRepository. Building the factory only stores the providers; get() resolves all eight in field
 * order and forwards the values to newInstance, which calls the constructor. The two create
 * overloads differ only in the provider type they accept, and the javax.inject one adapts each
 * argument first.
 */
package ixdavel.andriod.lanteza.core.data.auth.repository;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import androidx.datastore.core.DataStore;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.auth.remote.AuthService;
import ixdavel.andriod.lanteza.core.data.database.DatabaseRepository;
import ixdavel.andriod.lanteza.core.data.database.SFDatabase;
import ixdavel.andriod.lanteza.core.data.organisation.OrganisationDAO;
import ixdavel.andriod.lanteza.core.domain.fcm.repository.FCMRepository;

public final class AuthRepositoryImpl_Factory implements Provider<AuthRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<SFDatabase> sfDatabaseProvider;

  private final Provider<OrganisationDAO> organisationDAOProvider;

  private final Provider<FCMRepository> fcmRepositoryProvider;

  /**
   * The providers are kept as given and not checked for null; a null provider only shows up as a
   * NullPointerException once get() runs.
   */
  public AuthRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<DataStore> dataStoreProvider, Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<AuthService> authServiceProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<SFDatabase> sfDatabaseProvider, Provider<OrganisationDAO> organisationDAOProvider,
      Provider<FCMRepository> fcmRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.authServiceProvider = authServiceProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.sfDatabaseProvider = sfDatabaseProvider;
    this.organisationDAOProvider = organisationDAOProvider;
    this.fcmRepositoryProvider = fcmRepositoryProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Providers are called left to right on each invocation, and each invocation returns a newly
    // constructed AuthRepositoryImpl; if one provider throws, the later ones are not called and no
    // repository is built.
    return newInstance(contextProvider.get(), dataStoreProvider.get(), firebaseAuthProvider.get(), authServiceProvider.get(), databaseRepositoryProvider.get(), sfDatabaseProvider.get(), organisationDAOProvider.get(), fcmRepositoryProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<DataStore> dataStoreProvider, Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<AuthService> authServiceProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<SFDatabase> sfDatabaseProvider, Provider<OrganisationDAO> organisationDAOProvider,
      Provider<FCMRepository> fcmRepositoryProvider) {
    // Arguments pass straight through in constructor order, with no adaptation or wrapping.
    return new AuthRepositoryImpl_Factory(contextProvider, dataStoreProvider, firebaseAuthProvider, authServiceProvider, databaseRepositoryProvider, sfDatabaseProvider, organisationDAOProvider, fcmRepositoryProvider);
  }

  /**
   * javax.inject.Provider overload. Each argument is wrapped before storage, so get() deals with a single
   * provider type.
   */
  public static AuthRepositoryImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<DataStore> dataStoreProvider, javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
      javax.inject.Provider<AuthService> authServiceProvider,
      javax.inject.Provider<DatabaseRepository> databaseRepositoryProvider,
      javax.inject.Provider<SFDatabase> sfDatabaseProvider, javax.inject.Provider<OrganisationDAO> organisationDAOProvider,
      javax.inject.Provider<FCMRepository> fcmRepositoryProvider) {
    return new AuthRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(dataStoreProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(authServiceProvider), Providers.asDaggerProvider(databaseRepositoryProvider), Providers.asDaggerProvider(sfDatabaseProvider), Providers.asDaggerProvider(organisationDAOProvider), Providers.asDaggerProvider(fcmRepositoryProvider));
  }

  public static AuthRepositoryImpl newInstance(Context context, DataStore dataStore,
      FirebaseAuth firebaseAuth, AuthService authService,
      DatabaseRepository databaseRepository, SFDatabase sfDatabase,
      OrganisationDAO organisationDAO, FCMRepository fcmRepository) {
    // newInstance uses no factory state, so it can build a repository from values the caller
    // already holds without going through any provider.
    return new AuthRepositoryImpl(context, dataStore, firebaseAuth, authService, databaseRepository, sfDatabase, organisationDAO, fcmRepository);
  }
}
