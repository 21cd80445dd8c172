package ixdavel.andriod.lanteza.core.domain.workManager.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository;

import p6.a_2;

/**
 * Every get() builds a new ExecuteFileWorkerUseCase. The provider is queried afresh each time and
 * never cached by this factory.
 */
public final class ExecuteFileWorkerUseCase_Factory implements d_2 {
  private final d_2 workerRepositoryProvider;

  public ExecuteFileWorkerUseCase_Factory(d_2 workerRepositoryProvider) {
    this.workerRepositoryProvider = workerRepositoryProvider;
  }

  @Override
  public ExecuteFileWorkerUseCase get() {
    // A provider result that is not a WorkerRepository throws ClassCastException here. A null
    // result passes the cast and reaches the constructor.
    return newInstance((WorkerRepository) workerRepositoryProvider.get());
  }

  public static ExecuteFileWorkerUseCase_Factory create(
      a_2 workerRepositoryProvider) {
    return new ExecuteFileWorkerUseCase_Factory(e_2.a(workerRepositoryProvider));
  }

  public static ExecuteFileWorkerUseCase_Factory create(
      d_2 workerRepositoryProvider) {
    return new ExecuteFileWorkerUseCase_Factory(workerRepositoryProvider);
  }

  public static ExecuteFileWorkerUseCase newInstance(WorkerRepository workerRepository) {
    return new ExecuteFileWorkerUseCase(workerRepository);
  }
}
