package ixdavel.andriod.lanteza.core.data.notification;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper;
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2;
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase;
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase;

import p6.a_2;

/**
 * Builds a new NotificationRepositoryImpl on every get() from six sources, each queried again per
 * call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationRepositoryImpl_Factory implements d_2<NotificationRepositoryImpl> {
  private final d_2<Context> contextProvider;

  private final d_2<ErrorLoggerHelper> errorLoggerHelperProvider;

  private final d_2<SyncServiceV2> syncServiceV2Provider;

  private final d_2<GetUserUseCase> getUserUseCaseProvider;

  private final d_2<FirebaseAuth> firebaseAuthProvider;

  private final d_2<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider;

  // The field order mirrors the NotificationRepositoryImpl constructor. Every parameter has a
  // distinct type, so a slip in ordering fails to compile rather than silently swapping values.
  public NotificationRepositoryImpl_Factory(d_2<Context> contextProvider,
      d_2<ErrorLoggerHelper> errorLoggerHelperProvider,
      d_2<SyncServiceV2> syncServiceV2Provider, d_2<GetUserUseCase> getUserUseCaseProvider,
      d_2<FirebaseAuth> firebaseAuthProvider,
      d_2<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.errorLoggerHelperProvider = errorLoggerHelperProvider;
    this.syncServiceV2Provider = syncServiceV2Provider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.enqueueToSyncQueueUseCaseProvider = enqueueToSyncQueueUseCaseProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // Sources are read left to right in constructor order, so any side effect in one source
    // happens before the later sources are read.
    return newInstance(contextProvider.get(), errorLoggerHelperProvider.get(), syncServiceV2Provider.get(), getUserUseCaseProvider.get(), firebaseAuthProvider.get(), enqueueToSyncQueueUseCaseProvider.get());
  }

  // Each a_2 source passes through e_2.a before it is stored, so all six fields share one type
  // whichever overload is used.
  public static NotificationRepositoryImpl_Factory create(
      a_2<Context> contextProvider,
      a_2<ErrorLoggerHelper> errorLoggerHelperProvider,
      a_2<SyncServiceV2> syncServiceV2Provider,
      a_2<GetUserUseCase> getUserUseCaseProvider,
      a_2<FirebaseAuth> firebaseAuthProvider,
      a_2<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider) {
    return new NotificationRepositoryImpl_Factory(e_2.a(contextProvider), e_2.a(errorLoggerHelperProvider), e_2.a(syncServiceV2Provider), e_2.a(getUserUseCaseProvider), e_2.a(firebaseAuthProvider), e_2.a(enqueueToSyncQueueUseCaseProvider));
  }

  public static NotificationRepositoryImpl_Factory create(d_2<Context> contextProvider,
      d_2<ErrorLoggerHelper> errorLoggerHelperProvider,
      d_2<SyncServiceV2> syncServiceV2Provider, d_2<GetUserUseCase> getUserUseCaseProvider,
      d_2<FirebaseAuth> firebaseAuthProvider,
      d_2<EnqueueToSyncQueueUseCase> enqueueToSyncQueueUseCaseProvider) {
    return new NotificationRepositoryImpl_Factory(contextProvider, errorLoggerHelperProvider, syncServiceV2Provider, getUserUseCaseProvider, firebaseAuthProvider, enqueueToSyncQueueUseCaseProvider);
  }

  // Callers holding ready values can build the repository here without providers. Keep this
  // parameter list in step with the constructor.
  public static NotificationRepositoryImpl newInstance(Context context,
      ErrorLoggerHelper errorLoggerHelper, SyncServiceV2 syncServiceV2, GetUserUseCase getUserUseCase,
      FirebaseAuth firebaseAuth, EnqueueToSyncQueueUseCase enqueueToSyncQueueUseCase) {
    return new NotificationRepositoryImpl(context, errorLoggerHelper, syncServiceV2, getUserUseCase, firebaseAuth, enqueueToSyncQueueUseCase);
  }
}
