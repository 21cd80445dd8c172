package ixdavel.andriod.lanteza.core.data.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase;
import ixdavel.andriod.lanteza.core.domain.sync.repository.SyncQueueRepository;
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.SendRecordToServerUseCase;

import p6.a_2;

/**
 * Takes the Context and WorkerParameters per call, because they belong to one worker run and
 * cannot be held here.
 */
public final class SyncWorker_Factory {
  private final d_2 fetchAuthTokenUseCaseProvider;

  private final d_2 syncQueueRepositoryProvider;

  private final d_2 sendRecordToServerUseCaseProvider;

  /**
   * The three providers share the type d_2, so passing them in the wrong order compiles. The error
   * only appears as a ClassCastException in get().
   */
  public SyncWorker_Factory(d_2 fetchAuthTokenUseCaseProvider,
      d_2 syncQueueRepositoryProvider,
      d_2 sendRecordToServerUseCaseProvider) {
    this.fetchAuthTokenUseCaseProvider = fetchAuthTokenUseCaseProvider;
    this.syncQueueRepositoryProvider = syncQueueRepositoryProvider;
    this.sendRecordToServerUseCaseProvider = sendRecordToServerUseCaseProvider;
  }

  public SyncWorker get(Context appContext, WorkerParameters params) {
    // Reads all three providers on every call, so each SyncWorker gets whatever they yield at that
    // moment.
    return newInstance(appContext, params, (FetchAuthTokenUseCase) fetchAuthTokenUseCaseProvider.get(), (SyncQueueRepository) syncQueueRepositoryProvider.get(), (SendRecordToServerUseCase) sendRecordToServerUseCaseProvider.get());
  }

  public static SyncWorker_Factory create(
      a_2 fetchAuthTokenUseCaseProvider,
      a_2 syncQueueRepositoryProvider,
      a_2 sendRecordToServerUseCaseProvider) {
    // Wraps each argument with e_2.a, keeping the constructor's order.
    return new SyncWorker_Factory(e_2.a(fetchAuthTokenUseCaseProvider), e_2.a(syncQueueRepositoryProvider), e_2.a(sendRecordToServerUseCaseProvider));
  }

  public static SyncWorker_Factory create(
      d_2 fetchAuthTokenUseCaseProvider,
      d_2 syncQueueRepositoryProvider,
      d_2 sendRecordToServerUseCaseProvider) {
    return new SyncWorker_Factory(fetchAuthTokenUseCaseProvider, syncQueueRepositoryProvider, sendRecordToServerUseCaseProvider);
  }

  public static SyncWorker newInstance(Context appContext, WorkerParameters params,
      FetchAuthTokenUseCase fetchAuthTokenUseCase, SyncQueueRepository syncQueueRepository,
      SendRecordToServerUseCase sendRecordToServerUseCase) {
    return new SyncWorker(appContext, params, fetchAuthTokenUseCase, syncQueueRepository, sendRecordToServerUseCase);
  }
}
