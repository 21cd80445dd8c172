/*
 * Builds NotificationRepositoryImpl objects for Dagger from six dependencies: a Context, an
 * ErrorLoggerHelper, a SyncServiceV2, a GetUserUseCase, a FirebaseAuth and an
 * EnqueueToSyncQueueUseCase. The factory stores one provider per dependency at construction and
 * resolves none of them until get() runs. get() then reads each provider in the constructor's
 * parameter order and passes the values to newInstance, which calls the repository constructor.
 * The static newInstance can also be used directly when all six objects are already at hand,
 * bypassing the providers.
 */
package ixdavel.andriod.lanteza.core.data.notification;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationRepositoryImpl_Factory implements Provider<NotificationRepositoryImpl> {
  // All six provider fields are final and set once in the constructor; the factory adds no caching
  // over them.
  private final Provider<Context> contextProvider;

  private final Provider<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final Provider<SyncServiceV2> syncServiceV2Provider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  // Stores the providers without calling them, so constructing the factory has no side effect on
  // any dependency.
  public NotificationRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<SyncServiceV2> syncServiceV2Provider, Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // Order must match newInstance and the repository constructor: context, error logger, sync
    // service, user use case, auth, enqueue use case; each call re-reads every provider and
    // constructs a new repository.
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), syncServiceV2Provider.get(), getUserUseCaseProvider.get(), firebaseAuthProvider.get(), enqueueToSyncQueueUseCaseProvider.get());
  }

  // Each javax.inject.Provider source passes through Providers.asDaggerProvider before it is stored, so all six fields share one type
  // whichever overload is used.
  public static NotificationRepositoryImpl_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      javax.inject.Provider<SyncServiceV2> syncServiceV2Provider,
      javax.inject.Provider<GetUserUseCase> getUserUseCaseProvider,
      javax.inject.Provider<FirebaseAuth> firebaseAuthProvider,
      javax.inject.Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider) {
    return new NotificationRepositoryImpl_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(errorLoggerHelperProvider), Providers.asDaggerProvider(syncServiceV2Provider), Providers.asDaggerProvider(getUserUseCaseProvider), Providers.asDaggerProvider(firebaseAuthProvider), Providers.asDaggerProvider(enqueueToSyncQueueUseCaseProvider));
  }

  public static NotificationRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ErrorLoggerHelper> errorLoggerHelperProvider,
      Provider<SyncServiceV2> syncServiceV2Provider, Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider) {
    // Passes the providers through unchanged, since they already have the field type.
    return new NotificationRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, syncServiceV2Provider, getUserUseCaseProvider, firebaseAuthProvider, enqueueToSyncQueueUseCaseProvider);
  }

  public static NotificationRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, SyncServiceV2 syncServiceV2, GetUserUseCase getUserUseCase,
      FirebaseAuth firebaseAuth, EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase) {
    // No null check happens here; the arguments go to the constructor exactly as received.
    return new NotificationRepositoryImpl(context, errorLoggerHelper, syncServiceV2, getUserUseCase, firebaseAuth, enqueueToSyncQueueUseCase);
  }
}
