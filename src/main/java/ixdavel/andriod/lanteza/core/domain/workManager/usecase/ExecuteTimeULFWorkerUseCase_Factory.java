package ixdavel.andriod.lanteza.core.domain.workManager.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository;

import p6.a_2;

/**
 * Every get() builds a new ExecuteTimeULFWorkerUseCase. The provider is queried once per call and
 * never cached here.
 */
public final class ExecuteTimeULFWorkerUseCase_Factory implements d_2 {
  private final d_2 workerRepositoryProvider;

  public ExecuteTimeULFWorkerUseCase_Factory(d_2 workerRepositoryProvider) {
    this.workerRepositoryProvider = workerRepositoryProvider;
  }

  @Override
  public ExecuteTimeULFWorkerUseCase get() {
    // A result that is not a WorkerRepository fails at this cast with ClassCastException. Null
    // passes the cast and reaches the constructor.
    return newInstance((WorkerRepository) workerRepositoryProvider.get());
  }

  public static ExecuteTimeULFWorkerUseCase_Factory create(
      a_2 workerRepositoryProvider) {
    return new ExecuteTimeULFWorkerUseCase_Factory(e_2.a(workerRepositoryProvider));
  }

  public static ExecuteTimeULFWorkerUseCase_Factory create(
      d_2 workerRepositoryProvider) {
    return new ExecuteTimeULFWorkerUseCase_Factory(workerRepositoryProvider);
  }

  public static ExecuteTimeULFWorkerUseCase newInstance(WorkerRepository workerRepository) {
    return new ExecuteTimeULFWorkerUseCase(workerRepository);
  }
}
