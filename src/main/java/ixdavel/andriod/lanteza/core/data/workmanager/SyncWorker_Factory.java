/*
 * Creates SyncWorker objects by joining each run's Context and WorkerParameters with a
 * FetchAuthTokenUseCase, a SyncQueueRepository and a SendRecordToServerUseCase taken from three
 * stored providers. get() pulls one value from each provider and hands everything to newInstance,
 * which calls the SyncWorker constructor. The two create overloads differ only in whether the
 * providers must first be adapted to Dagger's Provider type.
 */
package ixdavel.andriod.lanteza.core.data.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;
import dagger.internal.Providers;

import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.repository.SyncQueueRepository;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.SendRecordToServerUseCase;

public final class SyncWorker_Factory {
  private final Provider fetchAuthTokenUseCaseProvider;

  private final Provider syncQueueRepositoryProvider;

  private final Provider sendRecordToServerUseCaseProvider;

  /**
   * The three providers share the type Provider, so passing them in the wrong order compiles. The error
   * only appears as a ClassCastException in get().
   */
  public SyncWorker_Factory(Provider fetchAuthTokenUseCaseProvider,
      Provider syncQueueRepositoryProvider,
      Provider sendRecordToServerUseCaseProvider) {
    this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
    this.syncQueueRepositoryProvider = syncQueueRepositoryProvider;
    this.sendRecordToServerUseCaseProvider = sendRecordToServerUseCaseProvider;
  }

  public SyncWorker get(Context appContext, WorkerParameters params) {
    // Each call invokes all three providers anew, the auth token use case first. The worker
    // receives the objects exactly as returned, including null, since a cast never rejects null.
    return newInstance(appContext, params, (FetchAuthTokenUseCase) fetchAuthTokenUseCaseProvider.get(), (SyncQueueRepository) syncQueueRepositoryProvider.get(), (SendRecordToServerUseCase) sendRecordToServerUseCaseProvider.get());
  }

  public static SyncWorker_Factory create(
      javax.inject.Provider fetchAuthTokenUseCaseProvider,
      javax.inject.Provider syncQueueRepositoryProvider,
      javax.inject.Provider sendRecordToServerUseCaseProvider) {
    // Wraps each argument with Providers.asDaggerProvider, keeping the constructor's order.
    return new SyncWorker_Factory(Providers.asDaggerProvider(fetchAuthTokenUseCaseProvider), Providers.asDaggerProvider(syncQueueRepositoryProvider), Providers.asDaggerProvider(sendRecordToServerUseCaseProvider));
  }

  public static SyncWorker_Factory create(
      Provider fetchAuthTokenUseCaseProvider,
      Provider syncQueueRepositoryProvider,
      Provider sendRecordToServerUseCaseProvider) {
    // Stores the given Dagger providers as they are, in the same order as the constructor.
    return new SyncWorker_Factory(fetchAuthTokenUseCaseProvider, syncQueueRepositoryProvider, sendRecordToServerUseCaseProvider);
  }

  public static SyncWorker newInstance(Context appContext, WorkerParameters params,
      FetchAuthTokenUseCase fetchAuthTokenUseCase, SyncQueueRepository syncQueueRepository,
      SendRecordToServerUseCase sendRecordToServerUseCase) {
    // The direct construction path, which get() also uses; it is available to callers who already
    // hold the three dependencies.
    return new SyncWorker(appContext, params, fetchAuthTokenUseCase, syncQueueRepository, sendRecordToServerUseCase);
  }
}
