package ixdavel.andriod.lanteza.core.domain.workManager.usecase;

import l6.d_2;
import l6.e_2;

import ixdavel.andriod.lanteza.core.domain.workManager.WorkerRepository;

import p6.a_2;

/**
 * Every get() builds a new ExecuteDateULFWorkerUseCase, so nothing is shared between callers. The
 * provider is stored as given and queried on each call.
 */
public final class ExecuteDateULFWorkerUseCase_Factory implements d_2 {
  private final d_2 workerRepositoryProvider;

  public ExecuteDateULFWorkerUseCase_Factory(d_2 workerRepositoryProvider) {
    this.workerRepositoryProvider = workerRepositoryProvider;
  }

  @Override
  public ExecuteDateULFWorkerUseCase get() {
    return newInstance((WorkerRepository) workerRepositoryProvider.get());
  }

  /**
   * This overload wraps the argument with e_2.a before storing it. The d_2 overload below stores
   * its argument unchanged, so the two differ only in that wrapping.
   */
  public static ExecuteDateULFWorkerUseCase_Factory create(
      a_2 workerRepositoryProvider) {
    return new ExecuteDateULFWorkerUseCase_Factory(e_2.a(workerRepositoryProvider));
  }

  public static ExecuteDateULFWorkerUseCase_Factory create(
      d_2 workerRepositoryProvider) {
    return new ExecuteDateULFWorkerUseCase_Factory(workerRepositoryProvider);
  }

  public static ExecuteDateULFWorkerUseCase newInstance(WorkerRepository workerRepository) {
    return new ExecuteDateULFWorkerUseCase(workerRepository);
  }
}
