package ixdavel.andriod.lanteza.core.domain.workManager.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository;

import p6.a_2;

/**
 * Stores the provider without querying it. Each get() queries it again and builds a separate
 * ExecuteSyncWorkerUseCase.
 */
public final class ExecuteSyncWorkerUseCase_Factory implements d_2 {
  private final d_2 workerRepositoryProvider;

  public ExecuteSyncWorkerUseCase_Factory(d_2 workerRepositoryProvider) {
    this.workerRepositoryProvider = workerRepositoryProvider;
  }

  @Override
  public ExecuteSyncWorkerUseCase get() {
    return newInstance((WorkerRepository) workerRepositoryProvider.get());
  }

  public static ExecuteSyncWorkerUseCase_Factory create(
      a_2 workerRepositoryProvider) {
    return new ExecuteSyncWorkerUseCase_Factory(e_2.a(workerRepositoryProvider));
  }

  public static ExecuteSyncWorkerUseCase_Factory create(
      d_2 workerRepositoryProvider) {
    return new ExecuteSyncWorkerUseCase_Factory(workerRepositoryProvider);
  }

  /**
   * Skips the provider entirely. Each call builds a new use case from the repository given, so
   * nothing is shared between calls.
   */
  public static ExecuteSyncWorkerUseCase newInstance(WorkerRepository workerRepository) {
    return new ExecuteSyncWorkerUseCase(workerRepository);
  }
}
