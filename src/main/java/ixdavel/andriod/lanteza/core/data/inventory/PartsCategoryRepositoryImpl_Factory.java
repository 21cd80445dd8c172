/*
 * Builds PartsCategoryRepositoryImpl objects from six dependencies: a PartsCategoryDAO, a
 * GeneratePrimaryKeyUseCase, an EnqueueToSyncQueueUseCase, FirebaseAuth, SyncServiceV2 and
 * ErrorLoggerHelper. The constructor only stores one provider per dependency. Nothing is resolved
 * until get() asks each provider for a value and hands the values to newInstance, which calls the
 * repository constructor. The two create overloads build the factory from either javax.inject or
 * dagger providers, and both end in the same constructor.
 */
package ixdavel.andriod.lanteza.core.data.inventory;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;

public final class PartsCategoryRepositoryImpl_Factory implements Provider<PartsCategoryRepositoryImpl> {
  /**
   * Each of the six provider fields is final and set once in the constructor, but is read again on
   * every get(), so whether two repositories share a dependency depends on what the provider
   * returns, not on this class.
   */
  private final Provider<PartsCategoryDAO> partsCategoryDAOProvider;

  private final Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider;

  private final Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  public PartsCategoryRepositoryImpl_Factory(Provider<PartsCategoryDAO> partsCategoryDAOProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider) {
    // Providers are stored without null checks, so a null provider only fails later, with a
    // NullPointerException when get() reaches it.
    this.partsCategoryDAOProvider = partsCategoryDAOProvider;
    this.generatePrimaryKeyUseCaseProvider = generatePrimaryKeyUseCaseProvider;
    this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
  }

  @Override
  public PartsCategoryRepositoryImpl get() {
    // Resolves the dependencies left to right in constructor order and builds a new repository on
    // each call; for example, two calls make twelve provider lookups and produce two distinct
    // PartsCategoryRepositoryImpl objects.
    return newInstance(partsCategoryDAOProvider.get(), generatePrimaryKeyUseCaseProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), firebaseAuthProvider.get(), syncServiceV2Provider.get(), errorLoggerHelperProvider.get());
  }

  // Wraps each raw provider before building the factory.
  public static PartsCategoryRepositoryImpl_Factory create(
      javax.inject.Provider<PartsCategoryDAO> partsCategoryDAOProvider,
      javax.inject.Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider, javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider) {
    // After adapting, the resulting factory takes the same path as one built by the overload
    // below; the argument order must stay DAO, key use case, enqueue use case, auth, sync service,
    // logger to match the constructor.
    return new PartsCategoryRepositoryImpl_Factory(Providers.asDaggerProvider(partsCategoryDAOProvider), Providers.asDaggerProvider(generatePrimaryKeyUseCaseProvider), Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(errorLoggerHelperProvider));
  }

  /**
   * Overload for callers that already hold dagger providers; it passes them through unchanged,
   * with no adapting step.
   */
  public static PartsCategoryRepositoryImpl_Factory create(
      Provider<PartsCategoryDAO> partsCategoryDAOProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider) {
    return new PartsCategoryRepositoryImpl_Factory(partsCategoryDAOProvider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider, firebaseAuthProvider, syncServiceV2Provider, errorLoggerHelperProvider);
  }

  /**
   * Takes already resolved values and calls the repository constructor directly, so a caller
   * holding the six objects can build an instance without any providers.
   */
  public static PartsCategoryRepositoryImpl newInstance(PartsCategoryDAO partsCategoryDAO,
      GeneratePrimaryKeyUseCase generatePrimaryKeyUseCase,
      EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase, FirebaseAuth firebaseAuth,
      SyncServiceV2 syncServiceV2, ErrorLoggerHelper errorLoggerHelper) {
    return new PartsCategoryRepositoryImpl(partsCategoryDAO, generatePrimaryKeyUseCase, enqueueToSyncQueueUseCase, firebaseAuth, syncServiceV2, errorLoggerHelper);
  }
}
