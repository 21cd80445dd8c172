/*
 * Builds UserRepositoryImpl objects for Dagger from 13 providers, one per constructor dependency.
 * A factory comes from one of the two create overloads: javax.inject providers are wrapped with
 * Providers.asDaggerProvider, and dagger.internal providers are kept as is. get() then reads every
 * provider in constructor order and passes the values to newInstance, which calls the
 * UserRepositoryImpl constructor. Nothing is cached here, so every get() call returns a separate
 * repository, and whether the injected dependencies are shared depends on the providers supplied.
 */
package ixdavel.andriod.lanteza.core.data.user;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.squareup.moshi.Moshi;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.common.remote.CommonServiceV2;
import ixdavel.andriod.lanteza.core.data.group.GroupDAO;
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase;
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.FileQueueRepository;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;

/**
 * Acts as the Provider binding for UserRepositoryImpl; its only state is the provider fields set
 * once at construction, so one factory serves any number of get() calls.
 */
public final class UserRepositoryImpl_Factory implements Provider<UserRepositoryImpl> {
  /**
   * The 13 provider fields follow the same order as the constructor parameters, the get() argument
   * list and the newInstance parameters; keeping that order identical in all four places is what
   * matches each provider to its constructor argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  private final Provider<CommonServiceV2> commonServiceV2Provider;

  private final Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider;

  private final Provider<FileQueueRepository> fileQueueRepositoryProvider;

  private final Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  private final Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider;

  private final Provider<GroupDAO> groupDAOProvider;

  /**
   * Only stores the providers; none is called here, so building the factory creates no dependency,
   * and a null provider is only noticed when get() first calls it.
   */
  public UserRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider, Provider<Moshi> moshiProvider,
      Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<CommonServiceV2> commonServiceV2Provider,
      Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<UserDAO> userDAOProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<GroupDAO> groupDAOProvider) {
    // One assignment per parameter in declaration order; the fields are final and are written
    // nowhere else.
    this.contextProvider = contextProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.moshiProvider = moshiProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.commonServiceV2Provider = commonServiceV2Provider;
    this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
    this.fileQueueRepositoryProvider = fileQueueRepositoryProvider;
    this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
    this.getOrganisationUseCaseProvider = getOrganisationUseCaseProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.userDAOProvider = userDAOProvider;
    this.getRootImageURLUseCaseProvider = getRootImageURLUseCaseProvider;
    this.groupDAOProvider = groupDAOProvider;
  }

  /**
   * Dagger calls this whenever a UserRepositoryImpl is requested.
   */
  @Override
  public UserRepositoryImpl get() {
    // Arguments are evaluated left to right: contextProvider.get() first and
    // groupDAOProvider.get() last, making 13 provider calls and then one constructor call. If
    // moshiProvider, the third, throws, the ten providers after it are skipped and no repository
    // is created.
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), moshiProvider.get(), syncServiceV2Provider.get(), commonServiceV2Provider.get(), fetchAuthTokenUseCaseProvider.get(), fileQueueRepositoryProvider.get(), enqueueToSyncQueueUseCaseProvider.get(), getOrganisationUseCaseProvider.get(), firebaseAuthProvider.get(), userDAOProvider.get(), getRootImageURLUseCaseProvider.get(), groupDAOProvider.get());
  }

  // Wraps each raw provider before building the factory.
  public static UserRepositoryImpl_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider, javax.inject.Provider<Moshi> moshiProvider,
      javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<CommonServiceV2> commonServiceV2Provider,
      javax.inject.Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      javax.inject.Provider<FileQueueRepository> fileQueueRepositoryProvider,
      javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      javax.inject.Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider, javax.inject.Provider<UserDAO> userDAOProvider,
      javax.inject.Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      javax.inject.Provider<GroupDAO> groupDAOProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider in constructor order. Keep this
    // list aligned with the Provider overload below.
    return new UserRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(moshiProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(commonServiceV2Provider), Providers.asDaggerProvider(fetchAuthTokenUseCaseProvider), Providers.asDaggerProvider(fileQueueRepositoryProvider), Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider), Providers.asDaggerProvider(getOrganisationUseCaseProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(userDAOProvider), Providers.asDaggerProvider(getRootImageURLUseCaseProvider), Providers.asDaggerProvider(groupDAOProvider));
  }

  /**
   * Chosen by overload resolution when the arguments are already dagger.internal.Provider values;
   * they are stored without wrapping, and the resulting factory behaves like one built through the
   * javax.inject overload.
   */
  public static UserRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider, Provider<Moshi> moshiProvider,
      Provider<SyncServiceV2> syncServiceV2Provider,
      Provider<CommonServiceV2> commonServiceV2Provider,
      Provider<FetchAuthTokenUseCase> fetchAuthTokenUseCaseProvider,
      Provider<FileQueueRepository> fileQueueRepositoryProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider,
      Provider<GetOrganisationUseCase> getOrganisationUseCaseProvider,
      Provider<FirebaseAuth> firebaseAuthProvider, Provider<UserDAO> userDAOProvider,
      Provider<GetRootImageURLUseCase> getRootImageURLUseCaseProvider,
      Provider<GroupDAO> groupDAOProvider) {
    // Hands the caller's providers to the constructor unchanged and in the shared order.
    return new UserRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, moshiProvider, syncServiceV2Provider, commonServiceV2Provider, fetchAuthTokenUseCaseProvider, fileQueueRepositoryProvider, enqueueToSyncQueueUseCaseProvider, getOrganisationUseCaseProvider, firebaseAuthProvider, userDAOProvider, getRootImageURLUseCaseProvider, groupDAOProvider);
  }

  /**
   * Builds the repository from values already resolved, without providers; get() also routes
   * through here, so this is the single place in this class that invokes the UserRepositoryImpl
   * constructor.
   */
  public static UserRepositoryImpl newInstance(Context context, ErrorLoggerHelper errorLoggerHelper,
      Moshi moshi, SyncServiceV2 syncServiceV2, CommonServiceV2 commonServiceV2,
      FetchAuthTokenUseCase fetchAuthTokenUseCase, FileQueueRepository fileQueueRepository,
      EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase,
      GetOrganisationUseCase getOrganisationUseCase, FirebaseAuth firebaseAuth, UserDAO userDAO,
      GetRootImageURLUseCase getRootImageURLUseCase, GroupDAO groupDAO) {
    // Forwards all 13 values in order, so each call produces a new UserRepositoryImpl; any
    // validation is left to that constructor.
    return new UserRepositoryImpl(context, errorLoggerHelper, moshi, syncServiceV2, commonServiceV2, fetchAuthTokenUseCase, fileQueueRepository, enqueueToSyncQueueUseCase, getOrganisationUseCase, firebaseAuth, userDAO, getRootImageURLUseCase, groupDAO);
  }
}
