/*
 * Builds IncomeRepositoryImpl instances for Dagger from nine dependencies: an Android Context, an
 * ErrorLoggerHelper, the TripDAO, FirebaseAuth, SyncServiceV2 and four use cases. One of the
 * create overloads stores a provider for each dependency. get() then pulls one value from every
 * provider and hands them through newInstance to the repository constructor. The only state is the
 * nine final provider fields, which are set once and afterwards only read.
 */
package ixdavel.andriod.lanteza.core.data.trip;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;

public final class IncomeRepositoryImpl_Factory implements Provider<IncomeRepositoryImpl> {
  /**
   * Each provider field is read only in get(), never in the constructor, so a dependency is
   * resolved when a repository is requested rather than when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<TripDAO> tripDAOProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  private final Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider;

  private final Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  /**
   * Stores the providers without checking them, so a null provider is not detected here; it only
   * shows up as a NullPointerException the first time get() is called.
   */
  public IncomeRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider, Provider<TripDAO> tripDAOProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.tripDAOProvider = tripDAOProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.generatePrimaryKeyUseCaseProvider = generatePrimaryKeyUseCaseProvider;
    this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
  }

  /**
   * Every call constructs a new IncomeRepositoryImpl through newInstance; whether its dependencies
   * are shared between calls is decided by the providers, not here. Java evaluates the arguments
   * left to right, so the providers are queried in field order, from the context to the sync-queue
   * use case. If one throws, the later ones are never called and no repository is built.
   */
  @Override
  public IncomeRepositoryImpl get() {
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), tripDAOProvider.get(), firebaseAuthProvider.get(), syncServiceV2Provider.get(), getOrganisationUseCaseProvider.get(), getUserUseCaseProvider.get(), generatePrimaryKeyUseCaseProvider.get(), enqueueToSyncQueueUseCaseProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider, because the
   * constructor only takes dagger.internal.Provider. The wrapping happens once here, not on every
   * get().
   */
  public static IncomeRepositoryImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      javax.inject.Provider<TripDAO> tripDAOProvider, javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
      javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider,
      javax.inject.Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider) {
    return new IncomeRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(tripDAOProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(generatePrimaryKeyUseCaseProvider), Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider));
  }

  /**
   * Constructs the repository directly from ready-made objects, skipping the providers. The
   * argument order must match IncomeRepositoryImpl's constructor, and because all nine parameter
   * types differ, a swapped pair fails to compile instead of miswiring the repository.
   */
  public static IncomeRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, TripDAO tripDAO, FirebaseAuth firebaseAuth,
      SyncServiceV2 syncServiceV2, GetOrganisationUseCase getOrganisationUseCase,
      GetUserUseCase getUserUseCase, GeneratePrimaryKeyUseCase generatePrimaryKeyUseCase,
      EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase) {
    return new IncomeRepositoryImpl(context, errorLoggerHelper, tripDAO, firebaseAuth, syncServiceV2, getOrganisationUseCase, getUserUseCase, generatePrimaryKeyUseCase, enqueueToSyncQueueUseCase);
  }

  /**
   * Takes dagger.internal.Provider arguments and passes them through unwrapped; a call made with
   * such providers resolves to this overload rather than the javax.inject one.
   */
  public static IncomeRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider, Provider<TripDAO> tripDAOProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GeneratePrimaryKeyUseCase> generatePrimaryKeyUseCaseProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider) {
    return new IncomeRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, tripDAOProvider, firebaseAuthProvider, syncServiceV2Provider, getOrganisationUseCaseProvider, getUserUseCaseProvider, generatePrimaryKeyUseCaseProvider, enqueueToSyncQueueUseCaseProvider);
  }
}
